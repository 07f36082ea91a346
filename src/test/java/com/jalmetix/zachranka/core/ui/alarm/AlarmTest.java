/*
 * Robolectric tests of the alarm flow for a registered user. setUp starts a fresh server,
 * registers the user, grants location and call permissions, reports a position and marks the
 * active network as having internet. Most tests go launcher to splash to tab bar, hold the alarm
 * control, and let runOut advance the main looper while sleeping so the countdown and the
 * background sending can finish. They then check the server's recorded emergency messages and the
 * call, SMS or result intent that the screen produced. The static position is shared by setUp,
 * locate, runOut and assertSentThenCalled, so a test that moves it must do so before opening the
 * tab bar.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafActivity;
import com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueActivity;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.locator.LocatorTest;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.hu.App;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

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
import org.robolectric.shadows.util.DataSource;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The alarm as a registered user with a known position raises it from the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /** The device's position, Budapest unless a test moves it. */
    private static double[] position;
    /**
     * One server per test: started in setUp, stopped in tearDown, and read through
     * emergencyMessages to see what the alarm sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        // Robolectric's media player needs media info for every data source it is given, so the
        // app's sounds are registered before any screen plays them.
        playOwnSounds();
        // The field is static, so it is reset here; otherwise a test that moved to Szeged or
        // Prague would leave its position to the next test.
        position = new double[]{47.4979, 19.0402};
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        // With both location permissions granted the tab bar can show coordinates; the
        // mountain-rescue test denies them again after this.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        // Reported only after the permissions, so the providers already hold a fix when the first
        // screen asks.
        locate();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network gets the internet capability, so the app sees the device as online;
        // the SMS test stops the server itself rather than the network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }

    /** The device's position, as its providers report it. */
    private static void locate() {
        LocatorTest.locate(position[0], position[1], true);
    }

    /** The media player plays the app's own sounds for as long as each of their files lasts. */
    public static void playOwnSounds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (int sound : new int[]{R.raw.alarm_activation, R.raw.alarm_countdown, R.raw.alarm_error, R.raw.alarm_success}) {
            try (AudioInputStream wav = AudioSystem.getAudioInputStream(new BufferedInputStream(app.getResources().openRawResource(sound)))) {
                // Duration in milliseconds is frames times 1000 over the frame rate, truncated by
                // the int cast: 88200 frames at 44100 frames per second give 2000 ms.
                int milliseconds = (int) (wav.getFrameLength() * 1000 / wav.getFormat().getFrameRate());
                // Keyed by the android.resource URI of package and raw id; a player given that URI
                // gets this duration and a preparation delay of 0.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                        new ShadowMediaPlayer.MediaInfo(milliseconds, 0));
            }
        }
    }

    /** The number that the alarm control draws in its centre. */
    private static String shownNumber(View control) {
        // Only the first text drawn is taken, so the control must draw its number before any other
        // text.
        return shadowOf(drawn(control)).getDrawnTextEvent(0).text;
    }

    /** A canvas that the view has drawn itself on. */
    private static Canvas drawn(View view) {
        // The bitmap takes the view's laid-out size; Bitmap.createBitmap throws for a width or
        // height of 0, so the view must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TabBarActivity openTabBar() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Three seconds of looper time let the splash's timer run out and start the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails here if the splash started anything but the tab bar, for example when the user is
        // not registered.
        assertEquals(TabBarActivity.class.getName(), next.getComponent().getClassName());
        TabBarActivity tabBar = Robolectric.buildActivity(TabBarActivity.class, next).setup().get();
        // One more second lets the tab bar's first posted work, such as showing the position and
        // number, run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return tabBar;
    }

    /** Holds the alarm control on the tab bar's alarm tab. */
    private static void hold(Activity tabBar) {
        View control = tabBar.findViewById(R.id.layout_alarm_activationcontrol);
        // Down time and event time are the same uptime, so the press starts now and the looper
        // idle below is how long it is held.
        long t = SystemClock.uptimeMillis();
        control.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // No ACTION_UP follows: the control counts as pressed for the whole four seconds of looper
        // time.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /** Holds the alarm control on the tab bar's alarm tab and opens the activation screen it starts. */
    private static AlarmActivationActivity holdAlarm(Activity tabBar) {
        hold(tabBar);
        // getNextStartedActivity takes the intent off the queue, so a second call would not see it
        // again.
        Intent activation = shadowOf(tabBar).getNextStartedActivity();
        assertEquals(AlarmActivationActivity.class.getName(), activation.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmActivationActivity.class, activation).setup().get();
    }

    /** Lets the countdown and the sending play out, waiting for the app's background work. */
    private static void runOut(int seconds) throws InterruptedException {
        // Two rounds per second: runOut(16) makes 32 rounds of 500 ms of looper time plus 100 ms
        // of real sleep for background threads, about 3.2 s of wall time.
        for (int i = 0; i < seconds * 2; i++) {
            // The position is reported again each round so the sending step finds a current fix.
            locate();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textview_alarmactivation_status)).getText().toString();
    }

    /** Each tab shows its word and icon, the selected one in another colour; the alarm tab's corner controls show theirs. */
    @Test
    public void theTabBarOpensWithItsTabs() {
        TabBarActivity tabBar = openTabBar();
        // The alarm tab is the one selected when the tab bar opens.
        assertTrue(tabBar.findViewById(R.id.linearlayout_tabbar_alarm).isSelected());
        int[][] tabs = {{R.id.linearlayout_tabbar_firstaid, R.id.textview_tabbar_firstaid, R.id.imageview_tabbar_firstaid},
                {R.id.linearlayout_tabbar_locator, R.id.textview_tabbar_locator, R.id.imageview_tabbar_locator},
                {R.id.linearlayout_tabbar_info, R.id.textview_tabbar_info, R.id.imageview_tabbar_info},
                {R.id.linearlayout_tabbar_profile, R.id.textview_tabbar_profile, R.id.imageview_tabbar_profile},
                {R.id.linearlayout_tabbar_alarm, R.id.textview_tabbar_alarm, R.id.imageview_tabbar_alarm}};
        // First aid is read while still unselected, since the alarm tab is selected at this point.
        TextView unselected = tabBar.findViewById(R.id.textview_tabbar_firstaid);
        int unselectedColour = unselected.getCurrentTextColor();
        for (int[] tab : tabs) {
            tabBar.findViewById(tab[0]).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(tabBar.findViewById(tab[0]).isSelected());
            TextView word = tabBar.findViewById(tab[1]);
            ImageView icon = tabBar.findViewById(tab[2]);
            assertFalse(word.getText().toString().isEmpty());
            assertNotNull(icon.getDrawable());
            assertNotEquals(unselectedColour, word.getCurrentTextColor());
            // The tint for the icon's current state must differ from the tint's default colour,
            // which shows the selected state changes the icon.
            assertNotEquals(icon.getImageTintList().getDefaultColor(), icon.getImageTintList().getColorForState(icon.getDrawableState(), 0));
        }
        // The loop ends on the alarm tab, so first aid is unselected again and must be back to its
        // first colour.
        assertEquals(unselectedColour, unselected.getCurrentTextColor());

        for (int control : new int[]{R.id.textview_alarm_testmode, R.id.textview_alarm_topright, R.id.textview_alarm_canttalk, R.id.textview_alarm_mountainrescue}) {
            assertFalse(((TextView) tabBar.findViewById(control)).getText().toString().isEmpty());
        }
        for (int control : new int[]{R.id.button_alarm_testmode, R.id.button_alarm_topright, R.id.button_alarm_canttalk}) {
            assertNotNull(((ImageView) tabBar.findViewById(control)).getDrawable());
        }
    }

    /** Without a known position the mountain-rescue corner shows a picture, and a tap opens its screen. */
    @Test
    public void withNoPositionTheMountainRescuePictureOpensItsScreen() {
        // Denied after setUp granted them, so the tab bar opens with no position.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TabBarActivity tabBar = openTabBar();
        // The coordinates label shows this text when no position is known.
        assertEquals("Ismeretlen hely", ((TextView) tabBar.findViewById(R.id.textview_alarm_coordinates)).getText().toString());
        ImageView button = tabBar.findViewById(R.id.button_alarm_mountainrescue);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(1, shadowOf(drawn(button)).getRoundRectPaintHistoryCount()); // the placeholder's rounded tile
        button.performClick();
        ShadowLooper.idleMainLooper();
        // The screen is started for a result, so it is read from the for-result queue, not the
        // plain one.
        Intent request = shadowOf(tabBar).getNextStartedActivityForResult().intent;
        assertEquals(AlarmMountainRescueActivity.class.getName(), request.getComponent().getClassName());
    }

    /**
     * In Szeged the held alarm opens the activation screen; in Prague, abroad, it asks first what
     * happened. In both, the message is sent and then the number that the alarm control shows is
     * called.
     */
    @Test
    public void holdingTheAlarmControlCallsAndSendsTheEmergencyMessage() throws Exception {
        // Pointed at Czechia before any screen opens, so the server also answers for the Czech
        // region later in this test.
        StandInServers.pointCzechia(server);
        position = new double[]{46.2530, 20.1414};
        TabBarActivity tabBar = openTabBar();
        // Read before holding, because the call intent must use the number the control showed.
        String shown = shownNumber(tabBar.findViewById(R.id.layout_alarm_activationcontrol));
        AlarmActivationActivity screen = holdAlarm(tabBar);
        runOut(16);
        // Index 0: this is the first message the server received in this test.
        assertSentThenCalled(screen, 0, shown);
        // In Hungary there is no mountain-rescue button; in Czechia it shows the country's image.
        assertEquals(View.INVISIBLE, tabBar.findViewById(R.id.button_alarm_mountainrescue).getVisibility());

        position = new double[]{50.0755, 14.4378};
        tabBar = openTabBar();
        // Two seconds let the new tab bar take up the Prague position before its number is read.
        runOut(2);
        shown = shownNumber(tabBar.findViewById(R.id.layout_alarm_activationcontrol));
        hold(tabBar);
        AlarmDeafActivity options = FirstAidTest.open(tabBar, AlarmDeafActivity.class);
        options.findViewById(R.id.layout_alarmdeaf_optioninjury).performClick();
        // An option must be picked before activate, which then starts the activation screen.
        options.findViewById(R.id.button_alarmdeaf_activate).performClick();
        ShadowLooper.idleMainLooper();
        screen = FirstAidTest.open(options, AlarmActivationActivity.class);
        runOut(16);
        // Index 1: the second message on the same server, so the count is now two.
        assertSentThenCalled(screen, 1, shown);
        ImageView mountainRescue = tabBar.findViewById(R.id.button_alarm_mountainrescue);
        assertEquals(View.VISIBLE, mountainRescue.getVisibility());
        assertTrue(mountainRescue.getDrawable().getIntrinsicWidth() > 0); // a country's image: the placeholder has no size
    }

    /** The server holds the message of the given index from this user at the current position, then the screen called the number. */
    private void assertSentThenCalled(AlarmActivationActivity screen, int index, String number) {
        List<Map<String, String>> messages = server.emergencyMessages();
        assertEquals(index + 1, messages.size());
        // Locale.US keeps a dot as decimal mark whatever the default locale is; 46.2530 formats as
        // 46.25300.
        assertEquals(String.format(Locale.US, "%.5f", position[0]), messages.get(index).get("body/lat"));
        assertEquals(String.format(Locale.US, "%.5f", position[1]), messages.get(index).get("body/lng"));
        assertEquals("Anna Kovacs", messages.get(index).get("body/userName"));
        assertEquals("+36301234567", messages.get(index).get("header/tel"));
        // The status must already say the call succeeded when the call intent is checked.
        assertEquals(screen.getString(R.string.alarmactivation_statuscallsuccess), status(screen));
        // The call is the next started activity, so it was started after the sending.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void withTheServerDownTheAlarmGoesBySms() throws Exception {
        // Each key sets a "hidden." property to the same number, which is the smsto address
        // checked below.
        for (long key : new long[]{-8612013314446294223L, -8612013370280869071L, -8612013426115443919L}) {
            System.setProperty("hidden." + key, "+3610000000");
        }
        // Stopped before the tab bar opens, so every request to it fails and the alarm ends up as
        // an SMS.
        server.stop();
        AlarmActivationActivity screen = holdAlarm(openTabBar());
        runOut(16);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+3610000000", sms.getDataString());
        // The body must hold some text; its exact content is not checked.
        assertTrue(sms.getStringExtra("sms_body").length() > 0);
    }

    /** The activation screen's cancel button ends the alarm as cancelled. */
    @Test
    public void theCancelButtonCancelsTheAlarm() {
        AlarmActivationActivity screen = holdAlarm(openTabBar());
        // Cancelling needs no countdown time, so a single idle of the looper is enough.
        screen.findViewById(R.id.button_alarmactivation_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // The result carries alarmCancelled as true, which the calling screen reads.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("alarmCancelled", false));
    }

    @Test
    public void inTestModeNothingIsSent() throws Exception {
        TabBarActivity tabBar = openTabBar();
        // Test mode is switched on from the tab bar before the hold, so the activation screen
        // starts in test mode.
        tabBar.findViewById(R.id.button_alarm_testmode).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlarmActivationActivity screen = holdAlarm(tabBar);
        runOut(16);
        assertEquals(screen.getString(R.string.alarmactivation_statuscallsuccess), status(screen));
        // No message reaches the server and no call is started, although the status says the call
        // succeeded.
        assertEquals(0, server.emergencyMessages().size());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The test-call dialog stays until the user answers; the answer plays the test's own sound and then closes the screen.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.alarmactivation_alerttestcalltitle), dialog.getTitleView().getText().toString());
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.alarmactivation_statustestsuccess), status(screen));
        assertFalse(screen.isFinishing());
        // Three seconds let the test's own sound finish, after which the screen closes.
        runOut(3);
        assertTrue(screen.isFinishing());
        // Still nothing started: test mode ends without a call.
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
        // Registration is turned off so the splash offers its alarm button instead of moving on to
        // the tab bar.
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
        // With no registered user the back button takes the place of test mode.
        assertEquals(View.INVISIBLE, alarm.findViewById(R.id.button_alarm_testmode).getVisibility());

        AlarmActivationActivity screen = holdAlarm(alarm);
        View circle = screen.findViewById(R.id.layout_alarmactivation_progress);
        long t = SystemClock.uptimeMillis();
        // A press at the centre of the circle is what cancels; the position depends on the circle
        // being laid out.
        circle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, circle.getWidth() / 2f, circle.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("alarmCancelled", false));
        // The activation screen's result is handed back to the alarm screen by hand, which shows
        // the cancelled dialog.
        shadowOf(alarm).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(alarm.getString(R.string.alarm_alertactivationcanceledtitle), dialog.getTitleView().getText().toString());
    }
}
