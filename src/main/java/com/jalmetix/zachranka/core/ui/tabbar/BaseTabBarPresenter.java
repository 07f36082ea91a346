/*
 * Drives the tab bar: keeps the current route, and each navigation calls the view's showRoute and
 * then the subclass's refreshTabs. attach registers the presenter on EventBus, requests location
 * permission and shows the starting route taken from the injected pendingRoute; onResumed handles
 * the pending deep link (alarm activation, maintenance check, chat or notification detail) once
 * and otherwise refreshes tabs. EventBus messages on the main thread trigger tab refreshes, alarm
 * and locator rebuilds, navigation, chat opening or a maintenance relaunch. A maintenance check
 * shows a loading HUD, waits 500 ms, then queries enabled requests and reports success only when
 * the default region is present.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import app.areas.IntraUser;
import app.areas.LocalNotification;
import app.message.BooleanMessage;
import app.message.DefaultMessage;
import app.message.LocationMessage;
import events.LocatorRefreshMessage;
import events.MaintenanceMessage;
import app.message.StringMessageH;
import app.model3.AlertType;
import app.model3.AppRegion;
import app.model3.AppRegionSettings;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import callback.ApiCallback;

import tabs.TabBarView;

import preferences.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import location2.LocationTracker;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BasePresenter;

import com.tbruyelle.rxpermissions3.RxPermissions;

import app.auth2.SyncRequestManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BaseTabBarPresenter extends BasePresenter<TabBarView>
{
/* ------------------------------ Injects */
    @Inject
    LocationTracker locationTracker;
    @Inject
    AppPreferences preferences;
    @Inject
    AppRegionSettings regionStore;
    @Inject
    SyncRequestManager regionRepository;

    /**
     * Parameters of the deep link that opened the screen; read in attach and again on every
     * handlePendingRoute call.
     */
    @Inject
    HashMap<DeepLinkParam, Object> routeParams;

    @Inject
    DeepLinkTarget pendingRoute;

    /**
     * Built in attach from the view's activity and used for the location permission request.
     */
    protected RxPermissions navigationHelper;

    /**
     * Reset on every resume; stops a chat event from opening a second chat once one was opened
     * since then.
     */
    protected boolean chatOpened;
/* ------------------------------ Class methods */
    private Boolean handlePendingRoute()
    {
        // Checks run in a fixed order and the first match wins. Example: pendingRoute CHAT with a
        // URL opens the chat on the first resume and returns true, so onResumed sets routeHandled;
        // every later resume returns false here and refreshes tabs instead.
        if (routeHandled)
        {
            return false;
        }

        if (activateAlarm)
        {
            // A pending alarm activation is consumed here without opening anything else.
            activateAlarm = false;
            return true;
        }

        AlertType alertType = (AlertType) routeParams.get(DeepLinkParam.NOTIFICATION_TYPE);

        // The maintenance check does not depend on pendingRoute, only on the NOTIFICATION_TYPE
        // parameter.
        if (isViewAttached() && alertType == AlertType.MAINTENANCE)
        {
            showMaintenance();
            return true;
        }

        String chatUrl = (String) routeParams.get(DeepLinkParam.URL);

        if (isViewAttached() && pendingRoute == DeepLinkTarget.CHAT && chatUrl != null)
        {
            getView().openChat(chatUrl);
            chatOpened = true;
            return true;
        }

        LocalNotification notification = (LocalNotification) routeParams.get(DeepLinkParam.NOTIFICATION);

        if (isViewAttached() && pendingRoute == DeepLinkTarget.NOTIFICATION_DETAIL && notification != null)
        {
            getView().openNotificationDetail(notification);
            return true;
        }

        return false;
    }

    private void checkMaintenance()
    {
        // With subscribeOn and no observeOn, both callbacks run on an io thread; the view moves
        // the HUD work to the UI thread.
        regionRepository.getEnabledRequests().subscribeOn(Schedulers.io()).subscribe(new ApiCallback<Map<AppRegion, IntraUser>>()
        {
            @Override
            public void onSuccess(Map<AppRegion, IntraUser> t)
            {
                if (!isViewAttached()) return;

                // Success only when the result has an entry for the default region; any other
                // result counts as an error.
                if (t.get(AppRegion.getDefault()) != null)
                {
                    getView().onMaintenanceSuccess();
                }
                else
                {
                    getView().onMaintenanceError();
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);

                if (isViewAttached())
                {
                    getView().onMaintenanceError();
                }
            }
        });
    }

    private void openChatFromEvent(StringMessageH event)
    {
        // No chat opens while detached, after one was already opened since the last resume, or
        // while an alarm activation is pending.
        if (isViewAttached() && !chatOpened && !activateAlarm)
        {
            getView().openChat(event.text);
            chatOpened = true;
        }
    }

    private void updatePoiRegion()
    {
        // The region comes from the tracked country's sort order code and is null when the country
        // or its sort order is missing.
        AppRegion locatorRegion = locationTracker.getCountry() != null && locationTracker.getCountry().getSortOrder() != null ? AppRegion.fromCode(locationTracker.getCountry().getSortOrder().getCode()) : null;
        if (locatorRegion != null && !preferences.get("com.jalmetix.zachranka.hu.locator.poiAppRegionSetup", false))
        {
            if (locatorRegion != preferences.get("com.jalmetix.zachranka.hu.locator.poiAppRegion", AppRegion.getDefault()))
            {
                // if available area then update
                if (AppRegionSettings.availableRegions.contains(locatorRegion))
                {
                    regionStore.setAppRegion(locatorRegion);
                }
            }

            // The flag is set even when no switch happened, so the automatic region switch is
            // tried at most once for these preferences.
            preferences.put("com.jalmetix.zachranka.hu.locator.poiAppRegionSetup", true);
        }

        // Runs on every call: a stored region that is not available is reset to the default.
        if (!AppRegionSettings.availableRegions.contains(preferences.get("com.jalmetix.zachranka.hu.locator.poiAppRegion", AppRegion.getDefault())))
        {
            regionStore.setAppRegion(AppRegion.getDefault());
        }
    }

/* ------------------------------ Class members */
    protected DeepLinkTarget currentRoute;

    protected boolean reloadNeeded = false;
    /**
     * Once true, handlePendingRoute returns false for the rest of this presenter's life.
     */
    protected boolean routeHandled = false;
    /**
     * Passed to showRoute on every navigation until handlePendingRoute clears it.
     */
    protected boolean activateAlarm = false;

/* ------------------------------ Base class Implementations */
    @Override
    public void detachView()
    {
        // Unregistering first stops EventBus messages from reaching the presenter after the view
        // is detached.
        EventBus.getDefault().unregister(this);

        super.detachView();
    }

/* ------------------------------ Interface Implementations */

    public void attach(TabBarView view)
    {
        super.attachView(view);

        // Registered after attachView, so subscriber handlers find the view attached.
        EventBus.getDefault().register(this);

        this.navigationHelper = new RxPermissions(view.getBaseActivity());

        // The ApiCallback overrides nothing, so the permission result is left to ApiCallback's own
        // handling.
        locationTracker.requestPermissions(navigationHelper).subscribe(new ApiCallback<Boolean>()
        {
        });

        // Re-shows the last route; on the first attach that is the injected route (the detail route
        // shows the default tab, and onResumed opens the detail).
        if (currentRoute == null) setRoute(pendingRoute == DeepLinkTarget.NOTIFICATION_DETAIL ? DeepLinkTarget.getDefault() : pendingRoute, routeParams);
        navigateTo(currentRoute);
    }

    public void showMaintenance()
    {
        if (!isViewAttached()) return;
        getView().showMaintenanceLoading();

        // Waits 500 ms after the loading HUD appears before checkMaintenance starts the request.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::checkMaintenance, 500);
    }

    protected void setRoute(DeepLinkTarget route, HashMap<DeepLinkParam, Object> params)
    {
        currentRoute = route;

        // Set alarm route's activate params
        activateAlarm = (route == DeepLinkTarget.ALARM && params.get(DeepLinkParam.ACTIVATE) == Boolean.TRUE);
    }

    public void selectAlarm()
    {
        // Tapping the current tab does nothing; the same rule holds for the other select methods.
        if (currentRoute != DeepLinkTarget.ALARM)
        {
            navigateTo(DeepLinkTarget.ALARM);
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BooleanMessage msg)
    {
        // A true flag refreshes the tabs; the badge is refreshed for every message, even with no
        // view attached.
        if (isViewAttached() && msg.flag)
        {
            reloadNeeded = false;
            refreshTabs();
        }
        refreshBadge();
    }

    public void selectInfo()
    {
        if (currentRoute != DeepLinkTarget.INFO)
        {
            navigateTo(DeepLinkTarget.INFO);
        }
    }

    public void selectLocator()
    {
        if (currentRoute != DeepLinkTarget.LOCATOR)
        {
            navigateTo(DeepLinkTarget.LOCATOR);
        }
    }

    public void selectProfile()
    {
        if (currentRoute != DeepLinkTarget.PROFILE)
        {
            navigateTo(DeepLinkTarget.PROFILE);
        }
    }

    public void onResumed()
    {
        // These flags are reset before the pending route is checked, so a chat route can open
        // again after the screen resumes.
        chatOpened = false;
        reloadNeeded = false;
        refreshBadge();

        if (handlePendingRoute())
        {
            routeHandled = true;
        }
        else
        {
            refreshTabs();
        }
    }

    protected void navigateTo(DeepLinkTarget route)
    {
        if (!isViewAttached()) return;

        if (route == DeepLinkTarget.LOCATOR)
        {
            // Runs before showRoute, so any region change is made before the locator tab is shown.
            updatePoiRegion();
        }

        currentRoute = route;
        getView().showRoute(route, activateAlarm);
        reloadNeeded = false;
        refreshTabs();
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DefaultMessage msg)
    {
        if (!isViewAttached()) return;
            // Every DefaultMessage asks for the alarm fragment to be rebuilt as visible.
            getView().onAlarmVisibilityChanged(true);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocatorRefreshMessage msg)
    {
        if (!isViewAttached()) return;
            // The flag tells the view whether to rebuild the locator now or only drop its cached
            // entry.
            getView().refreshLocator(currentRoute == DeepLinkTarget.LOCATOR);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationMessage msg)
    {
        // navigateTo itself returns early when no view is attached.
        navigateTo(msg.location);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringMessageH msg)
    {
        if (msg.text != null)
        {
            // Messages with null text are ignored; others open the chat after 250 ms, subject to
            // openChatFromEvent's guards.
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(() ->
            {
                openChatFromEvent(msg);
            }, 250);
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MaintenanceMessage msg)
    {
        if (!isViewAttached()) return;

        // The view relaunches the activity with the maintenance parameter, which leads back to
        // showMaintenance through onNewIntent.
        getView().openMaintenance();
    }

/* ------------------------------ Class interface */
    protected abstract void refreshBadge();

    /**
     * Called after every navigation, on resume when no pending route was handled, and on a true
     * BooleanMessage.
     */
    protected abstract void refreshTabs();
}
