/*
 * Shows a list of areas with checkboxes and passes every user action to
 * WarningAlertsAreasPresenter, which answers through the WarningAlertsAreasView methods. Those
 * callbacks fill the list, switch between the loading indicator and the list, show or hide the
 * clear button, report a failed save, or end the screen with the chosen area ids. The presenter is
 * attached in onCreate after the list is wired and detached in onDestroy. Both the system back
 * gesture and the on-screen back view go to presenter.onBack rather than closing the screen
 * directly.
 */
package com.jalmetix.zachranka.core.ui.warningalerts.areas;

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

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.ProviderMembersInjector;
import selection.SelectableItem;
import app.report.DialogFactory;
import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.AppComponentHolder;
import hu.mentok.eletmento.R;
import resources.ResourceProvider;
import presenter.WarningAlertsAreasPresenter;
import presenter.WarningAlertsAreasView;
import base.BaseActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WarningAlertsAreasActivity extends BaseActivity implements WarningAlertsAreasView, CheckboxRecyclerViewAdapter.OnItemChangeListener {
    /**
     * These three fields are filled by WarningAlertsAreasActivityInjector and must be set before
     * onCreate calls setupList and attachView.
     */
    WarningAlertsAreasPresenter presenter;
    ResourceProvider resourceProvider;
    CheckboxRecyclerViewAdapter adapter;
    /**
     * The four view fields are assigned by WarningAlertsAreasActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.recycler_warningalertsareas)
    RecyclerView recycler;
    @BindView(R.id.textview_warningalertsareas_title)
    TextView titleTextView;
    @BindView(R.id.button_warningalertsareas_clear)
    AutoImageView clearButton;
    @BindView(R.id.layout_warningalertsareas_loadingindicator)
    AVLoadingIndicatorView loadingIndicator;

    public static Intent createIntent(Context context) {
        return new Intent(context, WarningAlertsAreasActivity.class);
    }

    @Override
    public void updateClearButton(HashSet<Area> selectedAreas) {
        // The button follows the selection, so it hides once clearing or toggling leaves no area
        // selected.
        if (selectedAreas.isEmpty()) {
            clearButton.setVisibility(View.INVISIBLE);
        }
        else {
            clearButton.setVisibility(View.VISIBLE);
        }
        // The button's word shows and hides with it.
        findViewById(R.id.textview_warningalertsareas_clear).setVisibility(clearButton.getVisibility());
    }

    @Override
    public void onSaveFailed() {
        // The save-error dialog is skipped when the screen is not active; runOnUiThread moves it
        // to the main thread, so the failure may be reported from any thread.
        if (isActive) {
            runOnUiThread(this::showSaveError);
        }
    }

    private void showSaveError() {
        DialogFactory.createDialog(this)
                .title(R.string.warningalerts_alertsaveerror)
                .content(R.string.warningalerts_alertsaveerrormessage)
                .positiveText(R.string.general_alertactionok)
                .show();
    }

    @Override
    public void returnSelectedAreas(Set<Integer> areas) {
        Intent result = new Intent();
        // The Set must really be a HashSet, or this cast throws ClassCastException; the caller
        // reads the ids from the "areas" extra of the RESULT_OK intent.
        result.putExtra("areas", (HashSet<Integer>)areas);
        setResult(RESULT_OK, result);
        finishAfterTransition();
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // The title size is the normal toolbar size capped by the maximum divided by the font
        // scale, for example title 20px, max 24px and fontScale 1.5 give min(20, 16) = 16px.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_title),
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_warningalertsareas;
    }

    @Override
    public void showItems(List<SelectableItem> items) {
        adapter.setItems(items);
        // Here the button follows whether the list has items at all, so it appears even when
        // nothing is selected until updateClearButton is called.
        if (items.isEmpty()) {
            clearButton.setVisibility(View.INVISIBLE);
        }
        else {
            clearButton.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.textview_warningalertsareas_clear).setVisibility(clearButton.getVisibility());
    }

    @Override
    public void injectDependencies() {
        ProviderMembersInjector<WarningAlertsAreasActivity> component = AppComponentHolder.getInstance().getAppComponent().createWarningAreas(new WarningAlertsAreasActivityComponent.WarningAlertsAreasActivityModule(this));
        component.injectProvider(this);
        // The component is kept in the base class's activityComponent field after injecting this
        // instance.
        activityComponent = component;
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of both views, so the layout does not
            // jump when loading ends.
            recycler.setVisibility(View.INVISIBLE);
        }
        else {
            loadingIndicator.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    protected void setupList() {
        // An enabled callback takes over system back, so the screen only closes when the presenter
        // decides, for example by calling returnSelectedAreas.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.onBack();
            }
        });

        adapter.setListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    public void onItemChanged(CheckboxRecyclerViewAdapter adapter, SelectableItem item) {
        // Events from any other adapter, and items whose option is not an Area, are ignored.
        if (adapter == this.adapter) {
            if (item.getOption() instanceof Area) {
                Area area = (Area) item.getOption();
                presenter.toggleArea(area);
            }
        }
    }

    @OnClick
    public void onBack() {
        // The on-screen back view goes through the dispatcher, so it reaches the same callback and
        // presenter.onBack as the system back gesture.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick
    public void onClear() {
        presenter.clearAreas();
    }

    private void focusTitle() {
        if (titleTextView != null) {
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.warningalertsareas_title);

        // The list gets its adapter and listener before attachView, so items the presenter shows
        // on attach land in a wired adapter.
        setupList();
        presenter.attachView(this);
        // After 750 ms the title gets an accessibility focus event; the handler uses the calling
        // thread's looper and falls back to the main looper if that thread has none.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::focusTitle, 750L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into the destroyed screen.
        presenter.detachView();
    }
}
