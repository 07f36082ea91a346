/*
 * Drives the info screen. On attach it registers on the event bus, shows the loader's items at
 * once, and shows the newest active warning alert. On resume it reloads items through the loader's
 * async execute. When the alert store says an update is due, it also fetches regions on an io
 * thread and, once they arrive on the main thread, reloads items again. A BooleanMessage on the
 * bus recomputes the alert tile, and detachView undoes the registration and disposes the loader.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import app.areas.Region;

import androidx.annotation.Keep;

import callback.ApiCallback;

import app.message.BooleanMessage;

import items.InfoListItem;

import java.util.Arrays;
import java.util.List;

import info.InfoItemsLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.StyledPresenter;

import app.alerts.IntraListRepository;
import app.alerts.NotificationRepository;
import app.areas.LocalNotification;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.model3.AlertType;
import app.timeutil.DateUtils;

import org.threeten.bp.LocalDateTime;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.info.di.InfoView;

public class InfoPresenter extends StyledPresenter<InfoView> {
  InfoItemsLoader infoDataSource;
  IntraListRepository alertStore;
  NotificationRepository categoryStore;

  /**
   * The region list itself is unused; its arrival only triggers a new load of the info items. The
   * throws clause lets this method serve as the doOnSuccess consumer.
   */
  private void onAlertsLoaded(List<Region> items) throws Throwable {
    loadInfoItems();
  }

  private void loadInfoItems() {
    if (isViewAttached()) {
      // Attachment is checked when the load starts, not when the result arrives in onSuccess.
      infoDataSource.execute(new ApiCallback<List<InfoListItem>>() {
        @Override
        public void onSuccess(List<InfoListItem> infoItems) {
          super.onSuccess(infoItems);
          InfoPresenter.this.getView().showItems(infoItems);
        }
      });
    }
  }

  private void subscribeToAlerts() {
    // Results are observed on the main thread, so the follow-up load and any view calls run there.
    alertStore.loadItems(false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(this::onAlertsLoaded)
        .subscribe(new ApiCallback<List<Region>>() {});
  }

  @Keep
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BooleanMessage event) {
    refreshWarningAlerts();
  }

  private void refreshWarningAlerts() {
    // Only these three alert types count toward the tile.
    List<AlertType> alertTypeList = Arrays.asList(AlertType.GLOBAL, AlertType.WARNING_ALERT,
        AlertType.MOUNTAIN_RESCUE);
    LocalNotification newest = null;
    for (LocalNotification alert : categoryStore.findNotificationsByType(alertTypeList)) {
      // The alerts come newest first; one is active from when it fires until a day later, ends
      // included (the alarm badge's day, without the badge's 5 minutes, which the dialog covers).
      LocalDateTime fireDate = DateUtils.fromDate(alert.getFireDate());
      // Example: with now at 09:00, an alert fired at 10:00 yesterday ends at 10:00 today and is
      // active. One fired at 08:00 yesterday ended at 08:00 today and is skipped, as is one firing
      // later than now.
      if (!fireDate.isAfter(DateUtils.now()) && !fireDate.plusSeconds(86400L).isBefore(DateUtils.now())) {
        newest = alert;
        break;
      }
    }
    if (isViewAttached()) {
      // The newest active alert is shown; null, when there is none, shows the empty tile.
      getView().showInfo(newest);
    }
  }

  @Override
  public void detachView() {
    // Pairs with the register in attachView; EventBus throws if the same subscriber registers
    // twice without unregistering.
    EventBus.getDefault().unregister(this);
    infoDataSource.dispose();
    super.detachView();
  }

  public void attachView(InfoView mvpView) {
    super.attachView(mvpView);
    EventBus.getDefault().register(this);
    // Items are shown synchronously from loadInfoItems, before any async refresh; the reload in
    // onViewResumed replaces them later.
    mvpView.showItems(infoDataSource.loadInfoItems());
    refreshWarningAlerts();
  }

  public void onInfoClicked(InfoListItem infoItem) {
    if (isViewAttached()) {
      // Items with a URL open through showDialog, and the rest show their display item through
      // showDetail.
      if (infoItem.getUrl() != null) {
        getView().showDialog(infoItem.getUrl(), infoItem.getName());
      } else {
        getView().showDetail(infoItem.getDisplayItem());
      }
    }
  }

  public void onViewResumed() {
    loadInfoItems();
    // Items reload on every resume, alerts only when the store reports an update due; both paths
    // end in showItems.
    if (alertStore.isUpdateDue()) {
      subscribeToAlerts();
    }
  }
}
