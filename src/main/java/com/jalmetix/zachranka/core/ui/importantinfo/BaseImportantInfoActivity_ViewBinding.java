/*
 * Connects BaseImportantInfoActivity to its inflated layout: it sets the title field and gives the
 * back, terms and registered-info views click listeners that call the matching activity methods.
 * Each clickable view is kept in a field so that unbind can remove its listener. unbind releases
 * the title field and all three listeners, and a second call throws.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class BaseImportantInfoActivity_ViewBinding implements Unbinder {

    private BaseImportantInfoActivity target;

    private View backView;
    private View termsAndConditionsView;
    private View registeredInfoView;

    public BaseImportantInfoActivity_ViewBinding(final BaseImportantInfoActivity target, final View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id or the view is not a TextView; the quoted
        // text only names the field in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_importantinfo_title, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_importantinfo_back, "method 'onBack'");
        backView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before the first one
        // is handled, so a quick double tap calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_importantinfo_termsandconditions, "method 'onTermsAndConditions'");
        termsAndConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onTermsAndConditions();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_importantinfo_registeredinfo, "method 'onRegisteredInfo'");
        registeredInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onRegisteredInfo();
            }
        });
    }

    @Override
    public void unbind() {
        final BaseImportantInfoActivity target = this.target;
        // A null target means unbind already ran, so calling it again fails instead of touching
        // views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        backView.setOnClickListener(null);
        backView = null;
        termsAndConditionsView.setOnClickListener(null);
        termsAndConditionsView = null;
        registeredInfoView.setOnClickListener(null);
        registeredInfoView = null;
    }

}
