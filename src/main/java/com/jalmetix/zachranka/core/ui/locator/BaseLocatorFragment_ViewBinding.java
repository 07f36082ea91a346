/*
 * Connects BaseLocatorFragment to its inflated layout: it sets the headline, coordinates, address,
 * flag button, loading indicator and scroll view fields and wires the flag button and my-position
 * row to their click methods. The two clickable views are kept so that unbind can remove their
 * listeners. unbind releases all six fields and both listeners, and a second call throws.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class BaseLocatorFragment_ViewBinding implements Unbinder {

    private BaseLocatorFragment target;

    private View appRegionPickerView;
    private View myPositionView;

    public BaseLocatorFragment_ViewBinding(final BaseLocatorFragment target, final View source) {
        this.target = target;

        View view;
        target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_locator_headline, "field 'headlineTextView'", TextView.class);
        target.myPositionCoordinatesTextView = Utils.findRequiredViewAsType(source, R.id.textview_locator_coordinates, "field 'myPositionCoordinatesTextView'", TextView.class);
        target.myPositionAddressTextView = Utils.findRequiredViewAsType(source, R.id.textview_locator_address, "field 'myPositionAddressTextView'", TextView.class);
        // One lookup serves both the field and the click: castView then checks that the same view
        // is an AutoImageView.
        view = Utils.findRequiredView(source, R.id.button_locator_appregionpicker, "field 'appRegionPickerButton' and method 'onAppRegionPicker'");
        target.appRegionPickerButton = Utils.castView(view, R.id.button_locator_appregionpicker, "field 'appRegionPickerButton'", AutoImageView.class);
        appRegionPickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onAppRegionPicker();
            }
        });
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_locator_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_locator_content, "field 'contentScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.layout_locator_myposition, "method 'onMyPosition'");
        myPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onMyPosition();
            }
        });
    }

    @Override
    public void unbind() {
        final BaseLocatorFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of releasing
        // views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are set to null so the fragment does not keep views from a destroyed layout.
        target.headlineTextView = null;
        target.myPositionCoordinatesTextView = null;
        target.myPositionAddressTextView = null;
        target.appRegionPickerButton = null;
        target.loadingIndicator = null;
        target.contentScrollView = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous classes.
        appRegionPickerView.setOnClickListener(null);
        appRegionPickerView = null;
        myPositionView.setOnClickListener(null);
        myPositionView = null;
    }

}
