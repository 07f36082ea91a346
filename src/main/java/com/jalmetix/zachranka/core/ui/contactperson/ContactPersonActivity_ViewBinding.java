/*
 * Finds each view of the contact-person layout by id, stores it in the activity's matching field
 * and wires its click or touch listener to the activity's handler method; unbind undoes all of it.
 * Every view is required, and each description string names the field and method for the error
 * raised when its id is missing. The View fields keep the views that have listeners, so unbind can
 * detach those listeners after clearing the activity's own fields.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;

import hu.mentok.eletmento.R;

public class ContactPersonActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind call throws.
     */
    private ContactPersonActivity target;

    private View formLayoutView;

    private View saveButtonView;

    private View deleteButtonView;

    private View chooseAddressBookView;

    private View pickerButtonView;

    /**
     * The back control has no activity field, so this is the only reference kept to it.
     */
    private View backButtonView;

    /**
     * The touch listener forwards events without calling performClick, hence the suppressed lint
     * warning.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ContactPersonActivity_ViewBinding(ContactPersonActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_contactperson_title, "field 'titleTextView'", TextView.class);
        // formLayout gets a touch listener rather than a click listener, so onBackgroundTouch
        // receives the raw MotionEvent and can act on ACTION_DOWN.
        View view = Utils.findRequiredView(source, R.id.layout_contactperson, "field 'formLayout' and method 'onBackgroundTouch'");
        target.formLayout = Utils.castView(view, R.id.layout_contactperson, "field 'formLayout'", LinearLayout.class);
        formLayoutView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onBackgroundTouch(v, event);
            }
        });
        target.nameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_contactperson_name, "field 'nameEditTextLayout'", EditTextLayout.class);
        target.phoneEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_contactperson_phone, "field 'phoneEditTextLayout'", EditTextLayout.class);
        target.emailEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_contactperson_email, "field 'emailEditTextLayout'", EditTextLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.button_contactperson_save, "field 'saveButton' and method 'onSave'");
        target.saveButton = Utils.castView(view2, R.id.button_contactperson_save, "field 'saveButton'", AutoBackgroundButton.class);
        saveButtonView = view2;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap does not run onSave twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSave();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button_contactperson_delete, "field 'deleteButton' and method 'onDelete'");
        target.deleteButton = Utils.castView(view3, R.id.button_contactperson_delete, "field 'deleteButton'", AutoBackgroundButton.class);
        deleteButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelete();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.button_contactperson_chooseaddressbook, "field 'chooseAddressBookButton' and method 'onAddressBookChoose'");
        target.chooseAddressBookButton = Utils.castView(view4, R.id.button_contactperson_chooseaddressbook, "field 'chooseAddressBookButton'", AutoBackgroundButton.class);
        chooseAddressBookView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressBookChoose();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.button_contactperson_nokpicker, "field 'pickerButton' and method 'onNextOfKinContactPicker'");
        target.pickerButton = Utils.castView(view5, R.id.button_contactperson_nokpicker, "field 'pickerButton'", AutoBackgroundButton.class);
        pickerButtonView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextOfKinContactPicker();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.layout_contactperson_back, "method 'onBack'");
        backButtonView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Because this clears the activity's view fields, activity code that may run late, such as
        // the delayed title announcement, has to check for null.
        ContactPersonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleTextView = null;
            target.formLayout = null;
            target.nameEditTextLayout = null;
            target.phoneEditTextLayout = null;
            target.emailEditTextLayout = null;
            target.saveButton = null;
            target.deleteButton = null;
            target.chooseAddressBookButton = null;
            target.pickerButton = null;

            // The listeners are removed because their anonymous classes hold the activity as
            // target.
            formLayoutView.setOnTouchListener(null);
            formLayoutView = null;

            saveButtonView.setOnClickListener(null);
            saveButtonView = null;

            deleteButtonView.setOnClickListener(null);
            deleteButtonView = null;

            chooseAddressBookView.setOnClickListener(null);
            chooseAddressBookView = null;

            pickerButtonView.setOnClickListener(null);
            pickerButtonView = null;

            backButtonView.setOnClickListener(null);
            backButtonView = null;
        }
    }
}
