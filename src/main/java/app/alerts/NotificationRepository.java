package app.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.areas.LocalNotification;
import app.listing.NotificationListTask;
import app.message.BooleanMessage;
import app.model3.AlertType;
import app.model3.AppRegion;
import app.notification.AlarmCanceller;
import app.realm2.IntraRealmSource;

import callback.ApiCallback;
import callback.ArrayCallback;

import errors.ErrorReporter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

/**
 * The alerts (local notifications) of each region, stored in that region's intra Realm. Alerts
 * arrive by push and are persisted one by one; the server's list fills a region that holds none.
 * Everything returned is an unmanaged copy, newest first. After each store a BooleanMessage tells
 * the open screens (true: the alerts changed; false: only which were displayed), and an alert
 * stored as displayed, one that arrived while the app is open, is posted itself for the tab bar's
 * dialog. LOCAL alerts are scheduled as they are stored; a copy that a new one replaces takes its
 * alarms along.
 */
@Singleton
public class NotificationRepository {

    /**
     * Large pages keep the number of requests per refresh small.
     */
    private static final int PAGE_SIZE = 1000;

    private final IntraRealmSource realmSource;
    private final Context context;
    private final AlarmCanceller alarmCanceller;

    @Inject
    public NotificationRepository(IntraRealmSource realmSource, Context context, AlarmCanceller alarmCanceller) {
        this.realmSource = realmSource;
        this.context = context;
        this.alarmCanceller = alarmCanceller;
    }

    /**
     * The region's stored alerts, each tagged with the region; empty when it cannot be read.
     */
    private List<LocalNotification> getStoredNotifications(AppRegion region) {
        Realm realm = null;
        try {
            realm = realmSource.createRealm(region);
            RealmResults<LocalNotification> results = realm.where(LocalNotification.class).findAll();
            List<LocalNotification> notifications = new ArrayList<>();
            // The copies stay usable after the Realm closes in finally.
            for (LocalNotification notification : realm.copyFromRealm(results)) {
                notification.withRegion(region);
                notification.generatePrimaryKey();
                notifications.add(notification);
            }
            return notifications;
        } catch (Throwable throwable) {
            // A region that cannot be read is reported and contributes no alerts.
            ErrorReporter.report(context, throwable);
            return new ArrayList<>();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static void sortNewestFirst(List<LocalNotification> notifications) {
        Collections.sort(notifications, new Comparator<LocalNotification>() {
            @Override
            public int compare(LocalNotification lhs, LocalNotification rhs) {
                // Comparing rhs to lhs sorts in descending order, newest first.
                return rhs.getFireDate().compareTo(lhs.getFireDate());
            }
        });
    }

    /**
     * The alerts of every region.
     */
    public List<LocalNotification> getAllNotifications() {
        List<LocalNotification> notifications = new ArrayList<>();
        // Each region's Realm is opened and closed on its own.
        for (AppRegion region : AppRegion.values()) {
            notifications.addAll(getStoredNotifications(region));
        }
        sortNewestFirst(notifications);
        return notifications;
    }

    /**
     * The alerts of every region whose type is one of the given types.
     */
    public List<LocalNotification> findNotificationsByType(List<AlertType> types) {
        List<LocalNotification> notifications = new ArrayList<>();
        for (LocalNotification notification : getAllNotifications()) {
            if (types.contains(notification.getNotificationType())) {
                notifications.add(notification);
            }
        }
        return notifications;
    }

    /**
     * The stored alert with the primary key ("id-type") in the region, or null.
     */
    public LocalNotification findNotificationByKey(String primaryKey, AppRegion region) {
        for (LocalNotification notification : getStoredNotifications(region)) {
            if (notification.getPrimaryKey().equals(primaryKey)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Stores the alert in the region with the displayed flag; with replace, a stored alert of the
     * same id and type gives way to it. Runs on the io scheduler.
     */
    public Completable persistNotificationAsync(LocalNotification notification, boolean wasDisplayed, boolean replace, AppRegion region) {
        return Completable.fromAction(() -> {
            // The flag is set on the given object itself before it is written.
            notification.setWasDisplayed(wasDisplayed);
            writeNotifications(Collections.singletonList(notification), replace, region);
        }).subscribeOn(Schedulers.io()).doOnComplete(() -> {
            // Runs after the write completes, on the io thread.
            EventBus.getDefault().post(new BooleanMessage(true));
            if (wasDisplayed) {
                EventBus.getDefault().post(notification);
            }
        });
    }

    /**
     * The badges count the stored alerts not yet displayed; a reset stores them all as displayed.
     */
    public BadgeCounter getBadgeCounter() {
        // Resetting stores every alert of every region as displayed.
        return () -> markDisplayed(getAllNotifications());
    }

    public interface BadgeCounter {
        /**
         * Clears the badges' count; runs on the io scheduler and refreshes the badges when done.
         */
        void reset();
    }

    /**
     * Stores those of the alerts not yet displayed as displayed, on the io scheduler.
     */
    public void markDisplayed(List<LocalNotification> notifications) {
        markDisplayed(notifications, true);
    }

    /**
     * Stores the displayed flag of those of the alerts whose flag differs, on the io scheduler. Only
     * the stored record's flag is set, so a newer copy stored meanwhile (the list's refresh) stays.
     */
    public void markDisplayed(List<LocalNotification> notifications, boolean wasDisplayed) {
        Completable.fromAction(() -> {
            for (LocalNotification notification : notifications) {
                // Alerts whose flag already matches get no transaction.
                if (notification.isWasDisplayed() != wasDisplayed) {
                    // Relies on region being set on the alert, as getStoredNotifications does.
                    Realm realm = realmSource.createRealm(notification.region);
                    try {
                        realm.executeTransaction(r -> {
                            for (LocalNotification stored : findStored(r, notification)) {
                                stored.setWasDisplayed(wasDisplayed);
                            }
                        });
                    } finally {
                        realm.close();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).doOnComplete(() -> EventBus.getDefault().post(new BooleanMessage(false)))
                .subscribe(new ArrayCallback());
    }

    private void writeNotifications(List<LocalNotification> notifications, boolean replace, AppRegion region) throws Throwable {
        Realm realm = realmSource.createRealm(region);
        try {
            realm.executeTransaction(r -> {
                for (LocalNotification notification : notifications) {
                    if (replace) {
                        RealmResults<LocalNotification> stored = findStored(r, notification);
                        // An alert once displayed stays so when a new copy (the server's) replaces it.
                        notification.setWasDisplayed(notification.isWasDisplayed() || (!stored.isEmpty() && stored.get(0).isWasDisplayed()));
                        // The stored copy's alarms go with it; the new copy sets its own below.
                        for (LocalNotification old : stored) {
                            // The region is set as scheduleAlarms sets it, so that AlarmCanceller
                            // rebuilds the intents that were scheduled.
                            old.region = region;
                            alarmCanceller.cancelAlarms(old);
                        }
                        // Deleted only after the alarms are cancelled, because cancelling reads
                        // the stored records.
                        stored.deleteAllFromRealm();
                    }
                    // insert leaves the given object unmanaged, so it can still be used after the
                    // transaction.
                    r.insert(notification);
                }
            });
        } finally {
            realm.close();
        }
        // Alarms are set only after the transaction has committed. If the write throws, none are
        // scheduled.
        for (LocalNotification notification : notifications) {
            scheduleAlarms(notification, region);
        }
    }

    /**
     * The stored records of the alert: those of the same id and type.
     */
    private static RealmResults<LocalNotification> findStored(Realm realm, LocalNotification notification) {
        return realm.where(LocalNotification.class)
                .equalTo("id", notification.getId())
                .equalTo("notificationType", notification.getNotificationTypeCode())
                .findAll();
    }

    /**
     * Sets an alarm for each key of a LOCAL alert whose time is still ahead: the first at the fire
     * date, each repeat repeat_interval seconds after the one before. Request codes and intents are
     * the ones AlarmCanceller rebuilds to cancel them; NotificationLocalReceiver gets the broadcast.
     */
    private void scheduleAlarms(LocalNotification notification, AppRegion region) {
        if (notification.getNotificationType() != AlertType.LOCAL) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notification.region = region;
        List<String> keys = notification.getAllKeys();
        for (int i = 0; i < keys.size(); i++) {
            // For example, with the fire date at T, repeat_interval 60 and three keys, the alarms
            // are at T, T+60 s and T+120 s.
            long time = notification.getFireDate().getTime() + i * notification.getRepeatInterval() * 1000L;
            // Times already past are skipped; the later repeats may still be set.
            if (time > System.currentTimeMillis()) {
                // The request code comes from the key, and FLAG_UPDATE_CURRENT lets a repeat
                // schedule for the same key replace the earlier one. Recent Android versions
                // require a mutability flag such as FLAG_IMMUTABLE.
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(context, notification.hashOf(keys.get(i)),
                        notification.createIntent(context, keys.get(i)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }

    /**
     * The region's alerts. With forceRefresh, or when the region holds none yet, the server's
     * list is fetched and stored first; if that fails the stored alerts are emitted.
     */
    public Single<List<LocalNotification>> getNotifications(AppRegion region, boolean forceRefresh) {
        // Deferred, so the stored alerts are read when subscribed, not when called.
        return Single.defer(() -> {
            List<LocalNotification> stored = getStoredNotifications(region);
            if (!forceRefresh && !stored.isEmpty()) {
                sortNewestFirst(stored);
                return Single.just(stored);
            }
            // Pages are numbered from 1.
            return Single.<List<LocalNotification>>create(emitter -> fetchPage(region, 1, new ArrayList<>(), emitter))
                    .subscribeOn(Schedulers.io())
                    .map(items -> {
                        // replace is true, so the server's copies replace the stored ones and keep
                        // their displayed flag.
                        writeNotifications(items, true, region);
                        EventBus.getDefault().post(new BooleanMessage(true));
                        List<LocalNotification> refreshed = getStoredNotifications(region);
                        sortNewestFirst(refreshed);
                        return refreshed;
                    })
                    .onErrorReturnItem(stored);
        });
    }

    /**
     * Fetches the pages one after another, carrying the items forward; emits once after the last
     * page or the first empty one.
     */
    private void fetchPage(AppRegion region, int page, List<LocalNotification> items, SingleEmitter<List<LocalNotification>> emitter) {
        new NotificationListTask(region, page, PAGE_SIZE)
                .execute(new ApiCallback<IntraListResponse<LocalNotification>>() {
                    @Override
                    public void onSuccess(IntraListResponse<LocalNotification> response) {
                        super.onSuccess(response);
                        // Each page gets a new list, so the list handed in is never changed.
                        List<LocalNotification> list = new ArrayList<>(items);
                        list.addAll(response.items());
                        // Stops at the first empty page or at the last page, for example page 3 of
                        // 3.
                        if (!response.items().isEmpty()
                                && response.pagination().getPage() < response.pagination().getPageCount()) {
                            fetchPage(region, page + 1, list, emitter);
                        } else if (!emitter.isDisposed()) {
                            emitter.onSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (!emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }
                });
    }
}
