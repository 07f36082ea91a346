package com.jalmetix.zachranka.core.helpers.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailActivity;
import com.jalmetix.zachranka.core.ui.notifications.NotificationListTest;
import com.jalmetix.zachranka.core.ui.settings.SettingsActivity;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.hu.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.NotificationRepository;
import app.areas.LocalNotification;
import app.di4.GsonBuilderProvider;
import app.di4.GsonProvider;
import app.model3.AppRegion;
import app.notification.AlarmCancellerFactory;
import app.realm2.IntraRealmSourceFactory;
import app.timeutil.DateParser;
import app.timeutil.DateUtils;
import events.MaintenanceMessage;
import hu.mentok.eletmento.R;
import io.realm.RealmList;
import standin.StandInServer;
import standin.StandInServers;

/** Push messages as Firebase hands them to the app's messaging service, as a registered user. */
@RunWith(RobolectricTestRunner.class)
public class WarningAlertMessageTest {
    /**
     * A flat list of key and value pairs, read two at a time, so its length must stay even; an odd
     * length makes the pair loops read past the end.
     */
    public static final String[] WARNING = {"id", "41", "type", "2", "region", "HU", "title", "Storm warning", "body", "Strong wind expected"};
    private StandInServer server;
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        // Stored before any screen or service is built, so each test starts as a registered user.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Four rounds of a real 150 ms sleep and one second of main-looper time. The sleep lets
     * background threads post their results, and the idle runs them. Repeating catches work that
     * posts further work.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(150);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private NotificationRepository repository() {
        // A fresh repository over the app's own Realm source and alarm canceller, so it reads and
        // writes what the app itself stored.
        return new NotificationRepository(IntraRealmSourceFactory.create(() -> app).get(), app, AlarmCancellerFactory.create(() -> app).get());
    }

    /** What the app's own alert store holds. */
    private List<LocalNotification> stored() throws Exception {
        return repository().getAllNotifications();
    }

    /** Starts each screen the previous one starts until the wanted one is up. */
    private static Activity follow(Intent intent, Class<? extends Activity> target) throws InterruptedException {
        // A screen that is already the target is returned without settling. If a screen starts
        // nothing, next is null and classOf fails with a NullPointerException.
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        while (!target.isInstance(screen)) {
            settle();
            Intent next = nextStarted(screen);
            // Prints the route taken, one hop per line.
            System.out.println(screen.getClass().getSimpleName() + " -> " + (next == null ? null : next.getComponent().getClassName()));
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        return screen;
    }

    /** The next screen that the screen started, past permission requests. */
    private static Intent nextStarted(Activity screen) {
        // Each call takes the intent off the shadow's queue. Intents without a component, such as
        // permission requests, are skipped.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The unchecked cast assumes the intent starts an Activity. A missing class fails the
            // test as an assertion.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app in the background: Firebase shows the push in the tray; tapping it opens the alert's
     * detail, which counts it as seen.
     */
    @Test
    public void warningAlertShowsANotificationAndOpensItsDetail() throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // A cached, not foreground, process makes Firebase post the tray notification itself
        // instead of passing the message to onMessageReceived.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // The RECEIVE action with "gcm.n.e" set to "1" and the gcm.notification keys is how
        // Firebase delivers a notification message. The warning's data keys follow as plain
        // extras.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.notification.title", "Storm warning").putExtra("gcm.notification.body", "Strong wind expected");
        for (int i = 0; i < WARNING.length; i += 2) push.putExtra(WARNING[i], WARNING[i + 1]);
        Robolectric.buildService(FirebaseMessagingService.class).create().get().handleIntent(push);
        settle();

        assertEquals(1, shown().size());
        assertEquals("Storm warning", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
        // The tap's intent is followed through every screen it routes through until the detail is
        // up.
        Activity detail = follow(shadowOf(shown().get(0).contentIntent).getSavedIntent(), NotificationDetailActivity.class);
        assertEquals("Storm warning", ((TextView) detail.findViewById(R.id.textview_notificationdetail_title)).getText().toString());
        assertEquals("Strong wind expected", ((TextView) detail.findViewById(R.id.textview_notificationdetail_message)).getText().toString());
        settle();
        assertEquals("Storm warning", stored().get(0).getTitle());
        assertTrue(stored().get(0).isWasDisplayed());
    }

    /** The warning with one more key and value. */
    private static String[] warningWith(String key, String value) {
        // copyOf pads the two new slots with nulls, which are then filled, so the result stays
        // even in length.
        String[] message = Arrays.copyOf(WARNING, WARNING.length + 2);
        message[WARNING.length] = key;
        message[WARNING.length + 1] = value;
        return message;
    }

    /** The tab bar that the splash starts once its time is up. */
    private static ActivityController<TabBarActivity> tabBarAfter(Activity splash) {
        // Three seconds of main-looper time lets the splash's timer start the next screen, which
        // is built as the tab bar.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return Robolectric.buildActivity(TabBarActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Waits until the info tab's badge shows the count, or is hidden for none. */
    private static void awaitInfoBadge(TabBarActivity tabBar, int count) throws InterruptedException {
        View badge = tabBar.findViewById(R.id.badgeview_tabbar_info);
        // For zero, the badge only has to be not VISIBLE (INVISIBLE or GONE). Otherwise it must be
        // visible and show the count in decimal.
        RegistrationTest.await(() -> count == 0 ? badge.getVisibility() != View.VISIBLE : badge.getVisibility() == View.VISIBLE
                && ("" + count).equals(((TextView) badge.findViewById(R.id.textview_badgeview_title)).getText().toString()));
    }

    /**
     * The app open with Settings over the tab bar: a warning alert and a global alert, sent ten
     * minutes ago, go to the tray and are stored unseen, so the info tab's badge counts both. Each
     * tap starts a new task, so a new tab bar takes the route and opens that alert's detail; its
     * badge then counts the alert no more.
     */
    @Test
    public void pushesWhileSettingsCoversTheTabBarGoToTheTrayAndEachTapOpensItsDetail() throws Exception {
        ActivityController<TabBarActivity> tabBar = tabBarAfter(follow(new Intent(app, LauncherActivity.class), SplashActivity.class));
        tabBar.get().findViewById(R.id.linearlayout_tabbar_profile).performClick();
        settle();
        tabBar.get().findViewById(R.id.layout_profile_settings).performClick();
        // Settings covers the tab bar, so the tab bar is taken through pause and stop by hand.
        tabBar.pause().stop();
        FirstAidTest.open(tabBar.get(), SettingsActivity.class);
        // Both alerts carry the same creation time, ten minutes before now.
        String created = DateParser.format(DateUtils.now().minusMinutes(10));
        receive(warningWith("created", created));
        // A different id and type from the warning, so both are stored as separate alerts.
        receive("id", "42", "type", "1", "region", "HU", "title", "Road closed", "body", "Main road closed", "created", created);

        assertEquals(2, shown().size());
        awaitInfoBadge(tabBar.get(), 2);
        int unseen = 2;
        for (Notification alert : shown()) {
            Intent tap = shadowOf(alert.contentIntent).getSavedIntent();
            // Only the two flags are masked out, so other flags may be set, but both of these must
            // be.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // A new task runs the whole route again: launcher, splash, then a new tab bar, which
            // starts the detail itself.
            ActivityController<TabBarActivity> newTabBar = tabBarAfter(follow(tap, SplashActivity.class));
            settle();
            Activity detail = follow(nextStarted(newTabBar.get()), NotificationDetailActivity.class);
            assertEquals(alert.extras.getString(Notification.EXTRA_TITLE), ((TextView) detail.findViewById(R.id.textview_notificationdetail_title)).getText().toString());
            settle();
            // The badge is read after the tab bar comes back to the foreground.
            newTabBar.pause().resume();
            // 2 becomes 1 after the first tap and 0 after the second, when the badge must be
            // hidden.
            awaitInfoBadge(newTabBar.get(), --unseen);
            // Each new tab bar is destroyed before the next tap builds another.
            newTabBar.pause().stop().destroy();
        }
        tabBar.destroy();
    }

    public static void receive(String... keyValues) throws InterruptedException {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        // Calling onMessageReceived directly is the path where the app handles the message itself,
        // not Firebase's tray. All values arrive as strings.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        settle();
    }

    /**
     * The app in the foreground, the alert for an area the user did not choose: the app leaves the
     * area choice to the server, stores the alert (unknown area ids are dropped) and shows no tray
     * notification.
     */
    @Test
    public void alertForAnAreaNotChosenIsStored() throws Exception {
        // 99 is an area id the app does not know, so it is dropped and the stored alert has no
        // areas.
        receive(warningWith("areas", "[99]"));

        assertTrue(shown().isEmpty());
        assertEquals(1, stored().size());
        assertEquals("Storm warning", stored().get(0).getTitle());
        assertTrue(stored().get(0).getAreas().isEmpty());
    }

    public static class MaintenanceListener {
        final List<MaintenanceMessage> received = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MaintenanceMessage message) {
            received.add(message);
        }
    }

    @Test
    public void maintenanceMessagePostsTheEventAndShowsNothing() throws Exception {
        MaintenanceListener listener = new MaintenanceListener();
        EventBus.getDefault().register(listener);
        // A maintenance type with only a title: no id, region or body.
        receive("type", "1000", "title", "Maintenance");

        assertEquals(1, listener.received.size());
        assertTrue(shown().isEmpty());
        assertTrue(stored().isEmpty());
    }

    /** The times of the alarms that are set for the region's alerts, earliest first. */
    private List<Long> alarmTimes(AppRegion region) {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Only alarms whose pending intent names this region's code count.
            if (region.getCode().equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("region"))) times.add(alarm.getTriggerAtMs());
        }
        // Sorted so the check does not depend on the order the alarms were set in.
        Collections.sort(times);
        return times;
    }

    /** The local alert "Check your kit", due at the time and repeating 60 s apart. */
    private static LocalNotification repeatingLocal(long due) {
        LocalNotification local = new LocalNotification();
        local.setId(7);
        local.setTitle("Check your kit");
        local.setAreas(new RealmList<>());
        local.setRepeats(true);
        // The interval is in seconds: a 60 here gives alarms 60000 ms apart.
        local.setRepeatInterval(60);
        local.setFireDate(new Date(due));
        return local;
    }

    /**
     * A repeating local alert from the server's list, due in an hour: the app stores and schedules
     * it as it starts, once for the fire date and once per repeat (60 s apart). The user leaves the
     * app; when the first alarm goes off the receiver shows the alert and stores it unseen. The
     * alarm canceller finds and cancels every alarm that was set. Back in the app, the badge
     * reset's copies are taken before the list's refresh stores the server's newer copy and are
     * stored after it: the newer copy stays, seen.
     */
    @Test
    public void localAlertFromTheServerIsScheduledAndShownInTheBackground() throws Exception {
        // Whole seconds plus an hour, back in milliseconds. For example, 1700000000123 ms becomes
        // 1700003600000. The expected alarm times carry no millisecond part.
        long due = (System.currentTimeMillis() / 1000 + 3600) * 1000;
        LocalNotification local = repeatingLocal(due);
        local.setMessage("Monthly reminder");
        // Two repeats make three alarms: due, due + 60 s and due + 120 s.
        local.setRepeatCount(2);
        server.addNotification(local);
        NotificationListTest.createProviders();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        settle();
        // Stopping the launcher puts the app in the background before the alarm fires.
        launcher.pause().stop();
        settle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(Arrays.asList(due, due + 60000, due + 120000), alarmTimes(AppRegion.HUNGARY));
        // Fires only the earliest alarm, the one at the fire date.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        settle();

        assertEquals(1, shown().size());
        assertEquals("Check your kit", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, stored().size());
        assertFalse(stored().get(0).isWasDisplayed());
        // The two alarms that have not fired must go too, so nothing stays scheduled.
        AlarmCancellerFactory.create(() -> app).get().cancelAlarms(stored().get(0));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Taken before the refresh, so these copies still hold the old title.
        List<LocalNotification> copies = stored();
        local.setTitle("Check your kit today");
        server.addNotification(local);
        repository().getNotifications(copies.get(0).region, true).subscribe();
        settle();
        repository().markDisplayed(copies);
        settle();
        assertEquals("Check your kit today", stored().get(0).getTitle());
        assertTrue(stored().get(0).isWasDisplayed());
    }

    /**
     * A local alert that the server first repeats three times, then once: after the next refresh
     * only the new copy's alarm stays set, in Czechia as in Hungary.
     */
    @Test
    public void localAlertSentAgainWithFewerRepeatsKeepsOnlyTheNewCopysAlarms() throws Exception {
        long due = (System.currentTimeMillis() / 1000 + 3600) * 1000;
        // Serialised with the app's own Gson so field names match what it parses. The addProperty
        // calls below change this same object, and with it the next response, without adding it
        // again.
        JsonObject served = GsonProvider.provideGson(GsonBuilderProvider.provideGsonBuilder()).toJsonTree(repeatingLocal(due)).getAsJsonObject();
        server.addItem("notification", served);
        StandInServers.pointCzechia(server);
        for (AppRegion region : new AppRegion[]{AppRegion.CZECHIA, AppRegion.HUNGARY}) {
            // Reset to two repeats each pass, as the previous pass left it at none.
            served.addProperty("repeat_count", 2);
            repository().getNotifications(region, true).subscribe();
            settle();
            assertEquals(Arrays.asList(due, due + 60000, due + 120000), alarmTimes(region));
            // No repeats: only the fire date's alarm may stay.
            served.addProperty("repeat_count", 0);
            repository().getNotifications(region, true).subscribe();
            settle();
            assertEquals(Collections.singletonList(due), alarmTimes(region));
        }
    }
}
