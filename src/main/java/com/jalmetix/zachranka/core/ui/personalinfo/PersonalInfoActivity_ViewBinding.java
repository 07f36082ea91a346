/*
 * Looks up the personal info screen's views in a given root and writes them into the activity's
 * fields. It attaches a touch listener to the form, and debounced click listeners to the back row
 * and the warning alerts button, each forwarding to an activity method. The three views that carry
 * listeners are also kept here so unbind can detach them. unbind then clears the activity's view
 * fields, and a second call throws IllegalStateException.
 */
package com.jalmetix.zachranka.core.ui.personalinfo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;

import hu.mentok.eletmento.R;

/**
 * Binds the views and listeners of PersonalInfoActivity and releases them.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards, which marks the binding as cleared.
     */
    private PersonalInfoActivity target;

    /**
     * Kept only so unbind can remove the touch listener; the activity gets its own typed reference
     * in formLayout.
     */
    private View formLayoutView;

    private View backView;

    private View warningAlertsView;

    /**
     * The lint suppression covers setting a touch listener on the form layout without a matching
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description if the id is missing from
        // source or the view has another type, so a layout change fails here instead of leaving a
        // null field.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_personalinfo_title, "field 'titleTextView'", TextView.class);
        // One lookup serves both the field and the listener; castView checks the type separately,
        // so the untyped view can still be kept in formLayoutView.
        View view = Utils.findRequiredView(source, R.id.layout_personalinfo, "field 'formLayout' and method 'onBackgroundTouch'");
        target.formLayout = Utils.castView(view, R.id.layout_personalinfo, "field 'formLayout'", LinearLayout.class);
        formLayoutView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The activity's return value is passed back; true consumes the touch, so the
                // layout gets no further handling of that event.
                return target.onBackgroundTouch(v, event);
            }
        });
        target.birthYearEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_birthyear, "field 'birthYearEditTextLayout'", EditTextLayout.class);
        target.weightEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_weight, "field 'weightEditTextLayout'", EditTextLayout.class);
        target.heightEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_height, "field 'heightEditTextLayout'", EditTextLayout.class);
        target.emailEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_email, "field 'emailEditTextLayout'", EditTextLayout.class);
        target.identificationNumberEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_identificationnumber, "field 'identificationNumberEditTextLayout'", EditTextLayout.class);
        target.preferredLanguageEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_preferredlanguage, "field 'preferredLanguageEditTextLayout'", EditTextLayout.class);
        target.permanentResidenceEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_personalinfo_permanentresidence, "field 'permanentResidenceEditTextLayout'", EditTextLayout.class);
        // view is reused for the next two lookups; neither button is stored on the activity, only
        // in this binding.
        view = Utils.findRequiredView(source, R.id.layout_personalinfo_back, "method 'onBack'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
        // double tap does not call onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_personalinfo_warningalerts, "method 'onWarningAlerts'");
        warningAlertsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWarningAlerts();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Checked before anything is cleared, so a second unbind fails with a clear message
        // instead of reaching the already nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity holds no views after unbinding.
        target.titleTextView = null;
        target.formLayout = null;
        target.birthYearEditTextLayout = null;
        target.weightEditTextLayout = null;
        target.heightEditTextLayout = null;
        target.emailEditTextLayout = null;
        target.identificationNumberEditTextLayout = null;
        target.preferredLanguageEditTextLayout = null;
        target.permanentResidenceEditTextLayout = null;

        // The listeners are removed too, because the anonymous listeners reach the activity
        // through target.
        formLayoutView.setOnTouchListener(null);
        formLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        warningAlertsView.setOnClickListener(null);
        warningAlertsView = null;
    }
}
