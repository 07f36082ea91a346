/*
 * Shows a list of regions passed in by the caller, lets the user pick one and returns it as the
 * activity result. The caller builds the launch intent with createIntent, and injectDependencies
 * reads the current region and the options back out of its extras and hands them to a picker
 * module, which injects the presenter, resource provider and adapter. onCreate relies on those
 * fields being set by the time super.onCreate returns; it then wires the adapter into the recycler
 * and starts the presenter. The presenter drives the screen through showOptions, showLoading,
 * setSaveEnabled and finishWithRegion, while row taps and Save flow back to it.
 */
package com.jalmetix.zachranka.core.ui.appregionpicker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.AppComponentHolder;
import base.BaseActivity;
import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.wang.avi.AVLoadingIndicatorView;
import app.injection.ProviderMembersInjector;
import hu.mentok.eletmento.R;
import app.model3.AppRegion;
import regionpicker.AppRegionPickerPresenter;
import regionpicker.AppRegionPickerView;
import resources.ResourceProvider;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class AppRegionPickerActivity
        extends BaseActivity
        implements AppRegionPickerView, RadioButtonRecyclerViewAdapter.OnItemSelectListener {

    /**
     * The "region" and "options" keys must match the ones injectDependencies reads with
     * getSerializableExtra. The list is typed as ArrayList so it can travel as a Serializable
     * extra.
     */
    public static Intent createIntent(Context context, AppRegion currentRegion, ArrayList<AppRegion> regions) {
        Intent intent = new Intent(context, AppRegionPickerActivity.class);
        intent.putExtra("region", currentRegion);
        intent.putExtra("options", regions);
        return intent;
    }

    /**
     * Filled from the layout by the view binding class and set back to null when it unbinds.
     */
    @BindView(R.id.textview_appregionpicker_title) TextView titleTextView;
    @BindView(R.id.recycler_appregionpicker) RecyclerView recycler;
    @BindView(R.id.layout_appregionpicker_loadingindicator) AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.button_appregionpicker_save) AutoBackgroundButton saveButton;

    /**
     * Set by AppRegionPickerActivity_MembersInjector rather than built here.
     */
    AppRegionPickerPresenter presenter;
    ResourceProvider resourceProvider;
    RadioButtonRecyclerViewAdapter adapter;

    /**
     * The presenter decides which region to return. Whether Save can be pressed is controlled
     * through setSaveEnabled.
     */
    @OnClick public void onSave() { presenter.save(); }
    /**
     * Routed through the dispatcher so any registered back callbacks run exactly as they do for
     * the system back button.
     */
    @OnClick public void onBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_appregionpicker;
    }

    /*
    ###############################################################################################
    ## from BaseActivity
    ###############################################################################################
    */

    @Override public void injectDependencies() {
        // noinspection unchecked
        ArrayList<AppRegion> options = (ArrayList<AppRegion>)getIntent().getSerializableExtra("options");
        // Both casts assume the extras were written by createIntent. A missing extra comes back as
        // null, and the region or options factory then throws when the module is asked for it.
        AppRegion currentRegion = (AppRegion)getIntent().getSerializableExtra("region");

        ProviderMembersInjector pickerComponent = AppComponentHolder.getInstance().getAppComponent()
                .createAppRegionPicker(new AppRegionPickerSubcomponent.AppRegionPickerModule(this, currentRegion, options));
        pickerComponent.injectProvider(this);
        // Keeps the picker component in the inherited field after this activity has been injected
        // from it.
        activityComponent = pickerComponent;
    }

    /**
     * Worked example of the title size: with a normal size of 20 px, a maximum of 24 px and
     * fontScale 1.5, the cap is 24 / 1.5 = 16, so the title is set to 16 px. At fontScale 1.0 the
     * cap is 24 and the normal 20 px wins.
     */
    @Override protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Math.min(
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_title),
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }

    /*
    ###############################################################################################
    ## Accessibility
    ###############################################################################################
    */

    private void announceTitle() {
        // This runs 750 ms after creation, possibly after unbinding has nulled the field, so it is
        // skipped in that case.
        if (null != titleTextView) {
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /*
    ###############################################################################################
    ## from AppCompatActivity
    ###############################################################################################
    */

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.appregionpicker_title);
        adapter.setListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        presenter.start(this);

        // Uses the current thread's looper, or the main looper if the thread has none. Sending a
        // focus event 750 ms later makes accessibility services read out the title.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                .postDelayed(this::announceTitle, 750);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Detaching after the base teardown stops the presenter from calling back into a destroyed
        // view.
        presenter.detachView();
    }

    /*
    ###############################################################################################
    ## from AppRegionPickerView
    ###############################################################################################
    */


    @Override
    public void showOptions(List<SelectableItem> items) {
        // The presenter supplies already-wrapped SelectableItems; the adapter only renders them
        // and reports taps.
        adapter.setItems(items);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps both views in the layout, so swapping them does not
        // shift the surrounding views.
        if (isLoading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.INVISIBLE);
        } else {
            loadingIndicator.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    @Override
    public void finishWithRegion(AppRegion selectedRegion) {
        // The selection goes back under the same "region" key used for the input, with RESULT_OK.
        Intent i = new Intent();
        i.putExtra("region", selectedRegion);
        setResult(RESULT_OK, i);
        finishAfterTransition();
    }

    /*
    ###############################################################################################
    ## from RadioButtonRecyclerViewAdapter.OnItemSelectListener
    ###############################################################################################
    */

    @Override
    public void onItemSelected(RadioButtonRecyclerViewAdapter adapter, SelectableItem item) {
        // Taps from any other adapter, or from items whose option is not an AppRegion, are
        // ignored. This includes null options, which fail the instanceof check.
        if (adapter == this.adapter && item.getOption() instanceof AppRegion) {
            presenter.selectRegion((AppRegion)item.getOption());
        }
    }
}
