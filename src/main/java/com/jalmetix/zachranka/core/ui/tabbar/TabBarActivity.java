/*
 * Hosts the five-tab bottom bar: it reads the deep-link route from its launch intent, builds the
 * DI graph that injects it, and swaps one fragment per tab into the container. showRoute clears
 * every tab's selection, gets the fragment from createTabFragment, marks the matching tab and
 * commits a replace. First aid, locator, info and profile fragments are cached in the inherited
 * fragments map, while alarm and chat get a new fragment on every call. applyConfiguration resizes
 * labels, icons and bar heights against the font scale.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.jalmetix.zachranka.core.data.model.ui.info.BaseInfoFragment;
import com.jalmetix.zachranka.core.ui.alarm.BaseAlarmFragment;
import com.jalmetix.zachranka.core.ui.firstaid.BaseFirstAidFragment;
import com.jalmetix.zachranka.core.ui.profile.ProfileFragment;

import app.AppComponentHolder;
import hu.mentok.eletmento.R;
import app.injection.ProviderMembersInjector;
import maintenance.MaintenanceConfig;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;
import resources.ResourceProvider;

import java.util.HashMap;
import java.util.List;

public class TabBarActivity extends BaseTabBarActivity {

    @BindView(R.id.linearlayout_tabbar_main)
    LinearLayout tabBar;
    @BindView(R.id.linearlayout_tabbar_firstaid)
    LinearLayout firstAid;
    @BindView(R.id.linearlayout_tabbar_locator)
    LinearLayout locator;
    @BindView(R.id.linearlayout_tabbar_alarm)
    LinearLayout alarm;
    @BindView(R.id.linearlayout_tabbar_info)
    LinearLayout info;
    @BindView(R.id.linearlayout_tabbar_profile)
    LinearLayout profile;

    @BindView(R.id.textview_tabbar_firstaid)
    AppCompatTextView firstAidLabel;
    @BindView(R.id.textview_tabbar_locator)
    AppCompatTextView locatorLabel;
    @BindView(R.id.textview_tabbar_alarm)
    AppCompatTextView alarmLabel;
    @BindView(R.id.textview_tabbar_info)
    AppCompatTextView infoLabel;
    @BindView(R.id.textview_tabbar_profile)
    AppCompatTextView profileLabel;

    @BindView(R.id.imageview_tabbar_profile)
    ImageView profileImageView;
    @BindView(R.id.imageview_tabbar_locator)
    ImageView locatorImageView;
    @BindView(R.id.imageview_tabbar_alarm)
    ImageView alarmImageView;
    @BindView(R.id.imageview_tabbar_info)
    ImageView infoImageView;
    @BindView(R.id.imageview_tabbar_firstaid)
    ImageView firstAidImageView;

    /**
     * The same five tab containers as the single fields, in bar order; showRoute iterates this
     * list to clear the selection.
     */
    @BindViews({R.id.linearlayout_tabbar_firstaid, R.id.linearlayout_tabbar_locator, R.id.linearlayout_tabbar_alarm,
            R.id.linearlayout_tabbar_info, R.id.linearlayout_tabbar_profile})
    List<LinearLayout> tabs;

    MaintenanceConfig screenHelper;
    ResourceProvider dimensions;

    //region LifeCycle
    @Override
    public void injectDependencies() {
        DeepLinkTarget route = (DeepLinkTarget) getIntent().getSerializableExtra("route");
        if (route == null) route = DeepLinkTarget.getDefault();
        // This may be null; TabBarActivityModule replaces null with an empty map, so no check is
        // needed here.
        HashMap<DeepLinkParam, Object> routeParams = (HashMap<DeepLinkParam, Object>) getIntent().getSerializableExtra("routeParams");

        // The module captures this activity and both extras, so it must exist before the component
        // that reads them is created.
        TabBarActivityComponent.TabBarActivityModule module = new TabBarActivityComponent.TabBarActivityModule(this, route, routeParams);
        ProviderMembersInjector component = AppComponentHolder.getInstance().getAppComponent().createTabBar(module);

        // Fields used later, such as presenter, fragmentManager and dimensions, are only usable
        // once this injection has run.
        component.injectProvider(this);
        this.activityComponent = component;
    }

    @Override
    public void showRoute(DeepLinkTarget deepLinkTarget, boolean forceRefresh) {
        // Every tab loses its selection first, so after the switch exactly one tab is selected, or
        // none for a target the switch does not list.
        ViewCollections.run(tabs, (LinearLayout tab, int indexInList) -> deselectTab(tab, indexInList));
        // For alarm and chat this builds a new fragment carrying forceRefresh; other targets may
        // come from the cache.
        Fragment fragment = createTabFragment(deepLinkTarget, forceRefresh);

        switch (deepLinkTarget) {
            case FIRST_AID:
                firstAid.setSelected(true);
                break;
            case LOCATOR:
                locator.setSelected(true);
                break;
            // CHAT has no tab of its own and highlights the alarm tab, matching createTabFragment,
            // which gives both targets an alarm fragment.
            case CHAT:
            case ALARM:
                alarm.setSelected(true);
                break;
            case INFO:
                info.setSelected(true);
                break;
            case PROFILE:
                profile.setSelected(true);
                break;
        }

        // replace removes whatever fragment the container held and adds this one; commit schedules
        // the transaction rather than running it at once.
        fragmentManager.beginTransaction()
                .replace(R.id.framelayout_tabbar_container, fragment).commit();
    }

    /**
     * Adapter for ViewCollections.run, which passes each view with its list index; clearing the
     * selection does not need the index.
     */
    private static void deselectTab(LinearLayout tab, int indexInList) {
        tab.setSelected(false);
    }
    //endregion

    //region TabSelection
    @OnClick(R.id.linearlayout_tabbar_firstaid)
    public void onTabFirstAid() {
        presenter.onFirstAidTabSelected();
    }
    //endregion

    @Override
    protected Fragment createTabFragment(DeepLinkTarget deepLinkTarget, boolean forceRefresh) {
        // Alarm and chat are rebuilt on every call, overwriting any cached entry, so forceRefresh
        // always reaches a fresh BaseAlarmFragment; the first argument is always false.
        if (deepLinkTarget == DeepLinkTarget.ALARM || deepLinkTarget == DeepLinkTarget.CHAT) {
            fragments.put(deepLinkTarget, BaseAlarmFragment.newInstance(false, forceRefresh));
        } else {
            // Other tabs are created once and then reused, so forceRefresh has no effect on them;
            // a second PROFILE route returns the same ProfileFragment instance.
            if (!fragments.containsKey(deepLinkTarget)) {
                switch (deepLinkTarget) {
                    case FIRST_AID:
                        fragments.put(deepLinkTarget, BaseFirstAidFragment.newInstance());
                        break;
                    case LOCATOR:
                        // The region is read only when this entry is first created; while it stays
                        // cached, later calls do not read it again.
                        fragments.put(deepLinkTarget, createLocatorFragment(regionStore.getAppRegion()));
                        break;
                    case INFO:
                        fragments.put(deepLinkTarget, BaseInfoFragment.createHelper());
                        break;
                    case PROFILE:
                        fragments.put(deepLinkTarget, ProfileFragment.newInstance());
                        break;
                }
            }
        }

        return fragments.get(deepLinkTarget);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Dividing by the font scale shrinks the bound as the user's scale grows: a 20 px minimum
        // at fontScale 1.25 becomes round(16.0) = 16.
        int textsizeMin = Math.round(dimensions.getDimension(R.dimen.textsize_tabbar_tabtitlemin) / newConfig.fontScale);
        // The scaled maximum is capped by the normal title size: a 40 px maximum and a 30 px title
        // at fontScale 1.25 give min(32, 30) = 30.
        int textsizeMax = Math.round(Math.min(dimensions.getDimension(R.dimen.textsize_tabbar_tabtitlemax) / newConfig.fontScale,
                dimensions.getDimension(R.dimen.textsize_tabbar_tabtitle)));
        // Auto-sizing needs a strict range; with min below max the labels size in 1 px steps
        // between them, otherwise each label gets the fixed size textsizeMax.
        if (textsizeMin < textsizeMax) {
            firstAidLabel.setAutoSizeTextTypeUniformWithConfiguration(textsizeMin, textsizeMax, 1, TypedValue.COMPLEX_UNIT_PX);
            locatorLabel.setAutoSizeTextTypeUniformWithConfiguration(textsizeMin, textsizeMax, 1, TypedValue.COMPLEX_UNIT_PX);
            alarmLabel.setAutoSizeTextTypeUniformWithConfiguration(textsizeMin, textsizeMax, 1, TypedValue.COMPLEX_UNIT_PX);
            infoLabel.setAutoSizeTextTypeUniformWithConfiguration(textsizeMin, textsizeMax, 1, TypedValue.COMPLEX_UNIT_PX);
            profileLabel.setAutoSizeTextTypeUniformWithConfiguration(textsizeMin, textsizeMax, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            firstAidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizeMax);
            locatorLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizeMax);
            alarmLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizeMax);
            infoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizeMax);
            profileLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizeMax);
        }

        // This branch reads the font scale from dimensions, not from newConfig, and only scales
        // above 1 change icon and bar heights.
        if (dimensions.getFontScale() > 1) {
            // Only half of the extra scale is applied: fontScale 1.4 gives 1 + 0.4 / 2 = 1.2, so a
            // 60 px height becomes (int) 50.0 = 50.
            float scale = 1.0f + (dimensions.getFontScale() - 1.0f) / 2;

            profileImageView.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_tabimage) / scale);
            locatorImageView.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_tabimage) / scale);
            // The alarm tab uses the separate center dimensions for its icon and container, and
            // the whole bar takes the center height as well.
            alarmImageView.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_tabimagecenter) / scale);
            infoImageView.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_tabimage) / scale);
            firstAidImageView.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_tabimage) / scale);

            profile.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar) / scale);
            locator.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar) / scale);
            alarm.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_center) / scale);
            info.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar) / scale);
            firstAid.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar) / scale);

            tabBar.getLayoutParams().height = (int) (dimensions.getDimension(R.dimen.height_tabbar_center) / scale);

            // Fresh RelativeLayout params are built from the container's current ones and given a
            // bottom margin equal to the scaled standard tab height.
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(viewContainer.getLayoutParams());
            params.setMargins(0, 0, 0, (int) (dimensions.getDimension(R.dimen.height_tabbar) / scale));
            viewContainer.setLayoutParams(params);
        }
    }
}
