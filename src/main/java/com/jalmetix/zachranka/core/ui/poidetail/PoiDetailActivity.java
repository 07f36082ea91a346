/*
 * Shows one place's details as a list and lets the presenter open dialogs, external apps and a
 * map. newIntent puts the place id and its language field into extras, and injectDependencies
 * hands them to PoiDetailModule. The injected presenter then drives the screen through
 * PoiDetailView callbacks such as showItems, showTitle and navigateToMap. The views belong to the
 * activity, while the presenter, adapter and helpers come from PoiDetailMembersInjector.
 */
package com.jalmetix.zachranka.core.ui.poidetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import app.injection.ProviderMembersInjector;
import app.model2.Place;
import app.model3.AppRegion;
import app.poidetail.PoiDetailItem;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.ui.poidetail.adapter.PoiDetailAdapter;
import app.AppComponentHolder;
import hu.mentok.eletmento.R;
import resources.ResourceProvider;
import intents.EmailIntentFactory;
import detail.PoiDetailRepository;
import detail.PoiDetailView;
import base.BaseActivity;

public class PoiDetailActivity extends BaseActivity implements PoiDetailView {

    ResourceProvider resourceProvider;

    EmailIntentFactory mapNavigator;

    PoiDetailRepository presenter;

    PoiDetailAdapter adapter;

    @BindView(R.id.recycler_poidetail)
    RecyclerView recycler;

    @BindView(R.id.textview_poidetail_title)
    TextView titleTextView;

    /**
     * poi.language is stored under the key region, and injectDependencies reads it back as an
     * AppRegion.
     */
    public static Intent newIntent(Context context, Place poi) {
        Intent intent = new Intent(context, PoiDetailActivity.class);
        intent.putExtra("poiId", poi.getId());
        intent.putExtra("region", poi.language);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_poidetail;
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void injectDependencies() {
        // A missing poiId extra gives 0. A missing region gives null, which PoiDetailRegionFactory
        // rejects when the region is provided.
        int poiId = getIntent().getIntExtra("poiId", 0);
        AppRegion region = (AppRegion)getIntent().getSerializableExtra("region");

        ProviderMembersInjector injector = AppComponentHolder.getInstance().getAppComponent()
                .createPoiDetail(new PoiDetailSubcomponent.PoiDetailModule(this, poiId, region));
        injector.injectProvider(this);
        activityComponent = injector;
    }

    @Override
    public void showItems(List<PoiDetailItem> items) {

        adapter.setItems(items);
    }

    @Override
    public void showDialog(MaterialDialog.Builder poiDialogBuilder) {
        // The presenter supplies a configured builder, and show() builds and displays the dialog.
        poiDialogBuilder.show();
    }

    @Override
    public void startExternalActivity(Intent intent) {

        // A null intent is ignored instead of being passed to startActivity.
        if (null != intent) startActivity(intent);
    }

    @Override
    public void navigateToMap(String address, double latitude, double longitude) {

        try {

            // The arguments are reordered, since createMapIntent takes latitude and longitude
            // first. When no app can handle the intent, ActivityNotFoundException is caught and
            // nothing happens.
            startActivity(mapNavigator.createMapIntent(latitude, longitude, address));
        } catch (ActivityNotFoundException ignored) {}
    }

    @OnClick(R.id.layout_poidetail_back)
    public void onBack() {

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void showTitle(String title) {
        titleTextView.setText(title);
        // Each new title schedules its own focus event 750 ms later, so repeated showTitle calls
        // send one event each.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(() -> sendTitleAccessibilityEvent(), 750);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The view is attached after the adapter is set. If items arrive during attachView, they
        // reach a wired list.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {

        // Example for the size below: an 18 px normal size and a 27 px maximum at fontScale 1.0
        // give min(18, 27) = 18 px. At fontScale 1.8 they give min(18, 15) = 15 px.
        super.applyConfiguration(newConfig);

        // a feliratot normal nagysagura akarjuk, de hogy zoom eseten ne legyen cut-off, ezert max ennyit
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title), resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }

    // moves accessibility focus to the title
    private void sendTitleAccessibilityEvent() {
        // The delayed post can run after unbind has set the field to null, which is why the field
        // is checked.
        if (titleTextView != null) {
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
