/*
 * Extends the base binding with the privacy-policy click listener. The constructor binds the base
 * views first and then this one. unbind releases its own listener before handing over to the base
 * unbind.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class ImportantInfoActivity_ViewBinding extends BaseImportantInfoActivity_ViewBinding {

    private ImportantInfoActivity target;

    private View privacyPolicyView;

    public ImportantInfoActivity_ViewBinding(final ImportantInfoActivity target, final View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_importantinfo_privacypolicy, "method 'onPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onPrivacyPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        // This class's own target check makes a second unbind throw before super.unbind runs, so
        // the base fields are not released twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;

        // Called last, so the base title field and base listeners are released after the subclass
        // listener.
        super.unbind();
    }

}
