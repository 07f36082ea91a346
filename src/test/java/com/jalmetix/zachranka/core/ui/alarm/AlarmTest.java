package com.jalmetix.zachranka.core.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.locator.LocatorTest;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.hu.App;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The alarm as a registered user with a known position raises it from the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        // The sounds play for three seconds, as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        locate();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }

    /** The device's position in Budapest, as its providers report it. */
    private static void locate() {
        LocatorTest.locate(47.4979, 19.0402, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TabBarActivity openTabBar() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TabBarActivity.class.getName(), next.getComponent().getClassName());
        TabBarActivity tabBar = Robolectric.buildActivity(TabBarActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return tabBar;
    }

    /** Holds the alarm control on the tab bar's alarm tab and opens the activation screen it starts. */
    private static AlarmActivationActivity holdAlarm(Activity tabBar) {
        View control = tabBar.findViewById(R.id.layout_alarm_activationcontrol);
        long t = SystemClock.uptimeMillis();
        control.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent activation = shadowOf(tabBar).getNextStartedActivity();
        assertEquals(AlarmActivationActivity.class.getName(), activation.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmActivationActivity.class, activation).setup().get();
    }

    /** Lets the countdown and the sending play out, waiting for the app's background work. */
    private static void runOut(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            locate();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textview_alarmactivation_status)).getText().toString();
    }

    @Test
    public void theTabBarOpensWithItsTabs() {
        TabBarActivity tabBar = openTabBar();
        assertTrue(tabBar.findViewById(R.id.linearlayout_tabbar_alarm).isSelected());
        int[] tabs = {R.id.linearlayout_tabbar_firstaid, R.id.linearlayout_tabbar_locator, R.id.linearlayout_tabbar_info,
                R.id.linearlayout_tabbar_profile, R.id.linearlayout_tabbar_alarm};
        for (int tab : tabs) {
            tabBar.findViewById(tab).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(tabBar.findViewById(tab).isSelected());
        }
    }

    @Test
    public void holdingTheAlarmControlCallsAndSendsTheEmergencyMessage() throws Exception {
        AlarmActivationActivity screen = holdAlarm(openTabBar());
        runOut(16);
        List<Map<String, String>> messages = server.emergencyMessages();
        assertEquals(1, messages.size());
        assertEquals("47.49790", messages.get(0).get("body/lat"));
        assertEquals("19.04020", messages.get(0).get("body/lng"));
        assertEquals("Anna Kovacs", messages.get(0).get("body/userName"));
        assertEquals("+36301234567", messages.get(0).get("header/tel"));
        assertEquals(screen.getString(R.string.alarmactivation_statuscallsuccess), status(screen));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112", call.getDataString());
    }

    @Test
    public void withTheServerDownTheAlarmGoesBySms() throws Exception {
        for (long key : new long[]{-8612013314446294223L, -8612013370280869071L, -8612013426115443919L}) {
            System.setProperty("hidden." + key, "+3610000000");
        }
        server.stop();
        AlarmActivationActivity screen = holdAlarm(openTabBar());
        runOut(16);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+3610000000", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").length() > 0);
    }

    @Test
    public void inTestModeNothingIsSent() throws Exception {
        TabBarActivity tabBar = openTabBar();
        tabBar.findViewById(R.id.button_alarm_testmode).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlarmActivationActivity screen = holdAlarm(tabBar);
        runOut(16);
        assertEquals(screen.getString(R.string.alarmactivation_statuscallsuccess), status(screen));
        assertEquals(0, server.emergencyMessages().size());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * A user not yet registered taps the splash's alarm button: the alarm screen opens on its own,
     * with back in place of test mode; a tap on the activation circle cancels, and the alarm
     * screen says so.
     */
    @Test
    public void theSplashAlarmButtonOpensTheAlarmScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withIsRegistered(false));
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        splash.findViewById(R.id.button_splash_alarm).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), next.getComponent().getClassName());
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, alarm.findViewById(R.id.button_alarm_back).getVisibility());
        assertEquals(View.INVISIBLE, alarm.findViewById(R.id.button_alarm_testmode).getVisibility());

        AlarmActivationActivity screen = holdAlarm(alarm);
        View circle = screen.findViewById(R.id.layout_alarmactivation_progress);
        long t = SystemClock.uptimeMillis();
        circle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, circle.getWidth() / 2f, circle.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("alarmCancelled", false));
        shadowOf(alarm).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(alarm.getString(R.string.alarm_alertactivationcanceledtitle), dialog.getTitleView().getText().toString());
    }
}
