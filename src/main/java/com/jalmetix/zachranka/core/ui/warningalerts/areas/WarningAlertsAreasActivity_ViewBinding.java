/*
 * Connects the areas activity to its layout by looking up four views into its fields and sending
 * clicks on the clear and back views to onClear and onBack. The constructor does all binding;
 * unbind reverses it exactly once, nulling the fields and removing both click listeners. The clear
 * and back views are kept in fields so unbind can still reach them after the target is released.
 */
package com.jalmetix.zachranka.core.ui.warningalerts.areas;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class WarningAlertsAreasActivity_ViewBinding implements Unbinder {
    private WarningAlertsAreasActivity target;

    private View clearButtonView;

    private View backView;

    public WarningAlertsAreasActivity_ViewBinding(final WarningAlertsAreasActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_warningalertsareas, "field 'recycler'", RecyclerView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_warningalertsareas_title, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_warningalertsareas_clear, "field 'clearButton' and method 'onClear'");
        target.clearButton = Utils.castView(view, R.id.button_warningalertsareas_clear, "field 'clearButton'", AutoImageView.class);
        // The same view is both the clearButton field and the onClear click target, so it is
        // looked up once and cast separately.
        clearButtonView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one is
        // handled, so a quick double tap calls onClear once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClear();
            }
        });
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_warningalertsareas_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.layout_warningalertsareas_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        WarningAlertsAreasActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.titleTextView = null;
        target.clearButton = null;
        target.loadingIndicator = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
