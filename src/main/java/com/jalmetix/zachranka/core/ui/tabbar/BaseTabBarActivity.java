/*
 * Hosts a four-tab screen whose tab clicks go to the injected TabBarPresenter, which calls back
 * through the TabBarView methods to swap fragments in the container, show notification dialogs,
 * open other screens or show maintenance progress HUDs. onCreate attaches the presenter and builds
 * the HUDs, onResume lets the presenter handle any pending deep link, and onDestroy detaches it.
 * Deep links arrive as intents built by the static factories; a relaunch reaches the running
 * instance through onNewIntent, where only the maintenance parameter is acted on. Subclasses
 * decide which fragment each tab shows through createTabFragment.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.jalmetix.zachranka.core.helpers.ui.BadgeView;
import com.jalmetix.zachranka.core.ui.chat.ChatActivity;
import com.jalmetix.zachranka.core.ui.locator.LocatorCzechiaFragment;
import com.jalmetix.zachranka.core.ui.locator.LocatorHungaryFragment;
import com.jalmetix.zachranka.core.ui.locator.LocatorSlovakiaMountainRescueFragment;
import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailActivity;
import com.jalmetix.zachranka.core.ui.poicategory.BasePoiCategoryFragment;
import com.wang.avi.AVLoadingIndicatorView;

import presentation.TabBarPresenter;
import tabs.TabBarView;

import hu.mentok.eletmento.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.areas.LocalNotification;
import app.model3.AlertType;
import app.model3.AppRegion;
import app.model3.AppRegionSettings;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;
import rescue.regions.Country;
import intents.EmailIntentFactory;
import resources.ResourceProvider;
import poi.PoiCategory;
import base.BaseActivity;

public abstract class BaseTabBarActivity extends BaseActivity implements TabBarView
{
    /**
     * Delegates with null params, so the intent carries only the "route" extra.
     */
    public static Intent createIntent(Context context, DeepLinkTarget route)
    {
        return createIntentWithParams(context, route, null);
    }

    public static Intent createIntentWithParams(Context context, DeepLinkTarget route, HashMap<DeepLinkParam, Object> params)
    {
        // CLEAR_TOP together with SINGLE_TOP means that, when an instance is already in the task,
        // the activities above it are cleared and that instance gets the intent in onNewIntent
        // instead of being recreated.
        Intent intent = new Intent(context, TabBarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("route", route);
        // The map is stored as a Serializable extra, so its keys and values must be serializable
        // too; with no params, handleRouteParams finds no "routeParams" and does nothing.
        if (params != null)
        {
            intent.putExtra("routeParams", params);
        }
        return intent;
    }


/* ------------------------------ Injects */
    @Inject
    AppRegionSettings regionStore;

    @Inject
    FragmentManager fragmentManager;

    @Inject
    TabBarPresenter presenter;

    @Inject
    EmailIntentFactory settingsHelper;

    @Inject
    ResourceProvider resourceProvider;

/* ------------------------------ Base class Implementations */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // attach navigates to the current route, which calls back into this view, so the presenter
        // must already be injected here.
        presenter.attach(this);
        // The HUDs are built before onResume, where the presenter may handle a pending maintenance
        // route that shows them.
        initLoadingHuds();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Only the "routeParams" extra of the new intent is read; its "route" extra is not used
        // here.
        handleRouteParams(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        presenter.onResumed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

/* ------------------------------ Interface Implementations */

    @Override
    public BaseActivity getBaseActivity()
    {
        return this;
    }


    /* TabBarView */

    @Override
    public void openNotificationDetail(LocalNotification notification)
    {
        startActivity(NotificationDetailActivity.createIntent(getBaseActivity(), notification.getPrimaryKey(), notification.region));
    }

    @Override
    public void refreshLocator(boolean onTabLocator)
    {
        // Removes the cached locator entry; the fragment is rebuilt at once only while the locator
        // tab is showing.
        fragments.remove(DeepLinkTarget.LOCATOR);
        if (onTabLocator)
        {
            // Posts to the current thread's looper, or to the main looper when the thread has
            // none, so the fragment transaction runs after the current event dispatch returns.
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).post(this::replaceLocatorFragment);
        }
    }

    @Override
    public void onAlarmVisibilityChanged(boolean visible)
    {
        // The visible flag is handed to createTabFragment as activateEmergencyOnly for a freshly
        // built alarm fragment.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).post(() ->
        {
            replaceAlarmFragment(visible);
        });
    }

    @Override
    public boolean onNotificationReceived(LocalNotification notification)
    {
        // Returns false without showing anything while the activity is inactive; true means only
        // that the dialog was posted to the UI thread.
        if (isActive)
        {
            runOnUiThread(() -> showNotification(notification));
            return true;
        }
        return false;
    }

    @Override
    public void showTitle(String title)
    {
        // A null title hides the badge and leaves its previous text in place.
        infoBadge.setVisibility(title == null ? View.GONE : View.VISIBLE);
        if (title != null)
        {
            infoBadge.setTitle(title);
        }
    }

    @Override
    public void showMaintenanceLoading()
    {
        // The presenter's maintenance request is subscribed on an io scheduler with no observeOn,
        // so these callbacks can arrive off the main thread and are moved to it here.
        runOnUiThread(this::showLoadingHud);
    }

    @Override
    public void onMaintenanceSuccess()
    {
        runOnUiThread(this::showSuccessHud);
    }

    @Override
    public void onMaintenanceError()
    {
        runOnUiThread(this::showErrorHud);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_tabbar;
    }

    @Override
    public void openMaintenance()
    {
        // Relaunches this activity with a MAINTENANCE notification type; the existing instance
        // receives it in onNewIntent, and handleRouteParams then calls presenter.showMaintenance.
        HashMap<DeepLinkParam, Object> params = new HashMap<>();
        params.put(DeepLinkParam.NOTIFICATION_TYPE, AlertType.MAINTENANCE);

        Intent intent = BaseTabBarActivity.createIntentWithParams(this, DeepLinkTarget.getDefault(), params);
        startActivity(intent);
    }

    @Override
    public void openChat(String url)
    {
        startActivity(ChatActivity.createIntent(this, url), getLaunchOptions().toBundle());
    }


/* ------------------------------ Class members */
    @BindView(R.id.badgeview_tabbar_info)
    BadgeView infoBadge;

    @BindView(R.id.framelayout_tabbar_container)
    FrameLayout viewContainer;

    private KProgressHUD loadingHud;
    private KProgressHUD successHud;
    private KProgressHUD errorHud;

    /**
     * Fragments keyed by tab route; this class only removes the LOCATOR and ALARM entries so those
     * tabs are built again.
     */
    protected final Map<DeepLinkTarget, Fragment> fragments = new HashMap<>();
    protected Country tabBarNavigator;
    protected boolean loaderShown = false;
    protected boolean successShown = false;

    private void hideErrorHud()
    {
        errorHud.dismiss();
    }

    private void showErrorHud()
    {
        // Showing a dialog on an inactive or finishing activity is skipped; otherwise the loading
        // HUD is swapped for the error HUD, which a posted task hides 3000 ms later.
        if (isActive && !isFinishing())
        {
            loadingHud.dismiss();
            errorHud.show();
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(()->{
                hideErrorHud();
            }, 3000);
        }
    }

    private void showLoadingHud()
    {
        // The loading HUD stays until the success or error HUD replaces it or prepareForModal
        // dismisses it.
        if (isActive && !isFinishing())
        {
            loadingHud.show();
        }
    }

    private void hideSuccessHud()
    {
        successHud.dismiss();
    }

    private void showSuccessHud()
    {
        // Same flow as showErrorHud: the loading HUD is dismissed and the success HUD is hidden
        // again after 3000 ms.
        if (isActive && !isFinishing())
        {
            loadingHud.dismiss();
            successHud.show();
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(()->{
                hideSuccessHud();
            }, 3000);

        }
    }

    private void showNotification(LocalNotification notification)
    {
        // The dialog's two actions are forwarded unchanged to the presenter.
        notification.buildDialog(this, new LocalNotification.Listener()
        {
            @Override
            public void onPrimaryAction(LocalNotification notification)
            {
                presenter.onNotificationPrimaryAction(notification);
            }

            @Override
            public void onSecondaryAction(LocalNotification notification)
            {
                presenter.onNotificationSecondaryAction(notification);
            }
        }).show();
    }

    private void replaceAlarmFragment(boolean visible)
    {
        // The cached alarm entry is dropped so that a fragment is built with the new visible flag
        // instead of reusing the old one.
        fragments.remove(DeepLinkTarget.ALARM);
        Fragment fragment = createTabFragment(DeepLinkTarget.ALARM, visible);
        fragmentManager.beginTransaction().replace(R.id.framelayout_tabbar_container, fragment).commit();
    }

    private void replaceLocatorFragment()
    {
        // The locator entry was already removed in refreshLocator before this was posted.
        Fragment fragment = createTabFragment(DeepLinkTarget.LOCATOR, false);
        fragmentManager.beginTransaction().replace(R.id.framelayout_tabbar_container, fragment).commit();
    }

    /**
     * Maps a region to its locator screen: Hungary, Slovak mountain rescue and Lower Austria (AED
     * points of interest) get their own fragments; any other region, null included, falls through
     * to LocatorCzechiaFragment.
     */
    protected Fragment createLocatorFragment(AppRegion region)
    {
        if (region == AppRegion.HUNGARY)
        {
            return LocatorHungaryFragment.newInstance();
        }
        else if (region == AppRegion.SLOVAKIA_MOUNTAIN_RESCUE)
        {
            return LocatorSlovakiaMountainRescueFragment.newInstance();
        }
        else if (region == AppRegion.LOWER_AUSTRIA)
        {
            return BasePoiCategoryFragment.newInstanceFromCategory(PoiCategory.AED);
        }
        return LocatorCzechiaFragment.newInstance();
    }

    /**
     * The locator path always passes false for activateEmergencyOnly; the alarm path passes its
     * visibility flag.
     */
    protected abstract Fragment createTabFragment(DeepLinkTarget route, boolean activateEmergencyOnly);

    /**
     * Intents with no extras, no "routeParams" map, or a notification type other than MAINTENANCE
     * leave the screen unchanged.
     */
    private void handleRouteParams(Intent intent)
    {
        if (intent.getExtras() != null)
        {
            HashMap<DeepLinkParam, Object> params = (HashMap<DeepLinkParam, Object>) intent.getSerializableExtra("routeParams");

            if (params != null)
            {
                if (params.containsKey(DeepLinkParam.NOTIFICATION_TYPE))
                {
                    AlertType alertType = (AlertType) params.get(DeepLinkParam.NOTIFICATION_TYPE);
                    if (alertType == AlertType.MAINTENANCE)
                    {
                        presenter.showMaintenance();
                    }
                }

            }
        }
    }

    /**
     * initViews and setupLayout run before the HUDs are built, so the HUD views inflate against the
     * set-up activity.
     */
    protected void initLoadingHuds()
    {
        initViews();
        setupLayout();

        // Inflating with a null parent drops the root's layout_ attributes; each view is handed to
        // one HUD as its custom view.
        AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) LayoutInflater.from(this).inflate(R.layout.layout_general_indicatorview, null, false);

        ImageView successView = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_general_indicatorviewsuccess, null, false);
        ImageView errorView = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_general_indicatorviewerror, null, false);

        // Each HUD is created once here with its label and reused on every show.
        loadingHud = KProgressHUD.create(this).
                setLabel(resourceProvider.getString(R.string.tabbar_activityindicatormaintenanceloading)).
                setCustomView(avLoadingIndicatorView);

        successHud = KProgressHUD.create(this)
                .setLabel(resourceProvider.getString(R.string.tabbar_activityindicatormaintenancesuccess)).
                setCustomView(successView);

        errorHud = KProgressHUD.create(this)
                .setLabel(resourceProvider.getString(R.string.tabbar_activityindicatormaintenanceerror)).
                setCustomView(errorView);
    }

    /**
     * Dismisses the maintenance HUDs, so none stays over a screen started from a tab.
     */
    public void prepareForModal()
    {
        loadingHud.dismiss();
        successHud.dismiss();
        errorHud.dismiss();
    }

    public void setTabBarNavigator(Country tabBarNavigator)
    {
        this.tabBarNavigator = tabBarNavigator;
    }

    public boolean isLoaderShown()
    {
        return loaderShown;
    }

    public void setLoaderShown(boolean loaderShown)
    {
        this.loaderShown = loaderShown;
    }

    public boolean isSuccessShown()
    {
        return successShown;
    }

    public void setSuccessShown(boolean successShown)
    {
        this.successShown = successShown;
    }

    public Country getTabBarNavigator()
    {
        return tabBarNavigator;
    }

    /**
     * The click ids for these handlers are wired in BaseTabBarActivity_ViewBinding, which maps
     * each tab's layout to one of these methods.
     */
    @OnClick
    public void onTabLocator()
    {
        // The presenter ignores a tap on the tab that is already current.
        presenter.selectLocator();
    }

    @OnClick
    public void onTabAlarm()
    {
        presenter.selectAlarm();
    }

    @OnClick
    public void onTabInfo()
    {
        presenter.selectInfo();
    }

    @OnClick
    public void onTabProfile()
    {
        presenter.selectProfile();
    }
}
