/*
 * Binds the activity's views with ButterKnife. The pager and the back view are required, while the
 * toolbar and title view are optional, and a debounced click on the back view calls onBack. unbind
 * clears everything once and throws if it is called again.
 */
package com.jalmetix.zachranka.core.ui.verification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class BaseVerificationActivity_ViewBinding implements Unbinder {

    private BaseVerificationActivity target;

    private View backView;

    public BaseVerificationActivity_ViewBinding(final BaseVerificationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the view is missing from the layout, so the activity can
        // rely on pager while bound.
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager_verification, "field 'pager'", ViewPager2.class);
        // Optional lookups leave the field null when the layout has no such view, which is why the
        // activity checks toolbar and titleTextView before using them.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.layout_verification_toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findOptionalViewAsType(source, R.id.textview_verification_title, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_verification_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        BaseVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's pager is null, which is what the pager checks in its animation
        // callbacks guard against.
        target.pager = null;
        target.toolbar = null;
        target.titleTextView = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
