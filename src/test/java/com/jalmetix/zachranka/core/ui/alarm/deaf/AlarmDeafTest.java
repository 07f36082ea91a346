/*
 * Drives the alarm tab's can't-talk screen under Robolectric against a server from StandInServers,
 * which keeps the incidents the app posts to it. Each test opens the tab bar through FirstAidTest,
 * taps the can't-talk button and takes the screen that tap started. The helpers click and then
 * idle the main looper, so each click's effects are in place before the next step. The first test
 * picks two options and asks for chat. It then follows the chain from the recorded incident to the
 * video-chat intent, then to the hub service the screen starts, then to the chat screen that
 * service opens, and ends at the chat's prompt before leaving. The second test checks the button
 * labels and that cancelling sends nothing.
 */
package com.jalmetix.zachranka.core.ui.alarm.deaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncident;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentClassification;
import com.jalmetix.zachranka.core.services.NgSosEmsHubService;
import com.jalmetix.zachranka.core.ui.chat.ChatActivity;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The alarm tab's "can't talk" screen: options, the incident, the hub's chat and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDeafTest {
    /**
     * Started fresh before each test and stopped after it; incidents() maps each incident the app
     * posted to the key the app later uses in its chat addresses.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        // Both location permissions are granted up front so the app's location requests are not
        // held up by a runtime prompt that nothing in these tests would answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only GPS is enabled, matching locate(), which reports through the GPS provider alone.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device's position as its GPS reports it to the running app. */
    private static void locate() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(47.4979);
        location.setLongitude(19.0402);
        location.setAccuracy(5);
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix looks
        // fresh whichever of the two clocks the app uses to judge its age.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to whatever listeners the app has registered with the shadow
        // LocationManager at this moment.
        shadowOf(lm).simulateLocation(location);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the can't-talk screen from the tab bar: the click's one-second idle lets the tab bar
     * start the activity, and FirstAidTest.open returns that screen as an AlarmDeafActivity.
     */
    private static AlarmDeafActivity deafScreen(TabBarActivity tabBar) {
        click(tabBar, R.id.button_alarm_canttalk);
        return FirstAidTest.open(tabBar, AlarmDeafActivity.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // One second of main-looper time after each click runs the work the click posted,
        // including callbacks delayed by up to a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lets the main looper and the app's background work run until the value is there. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // The value is tried once before any waiting, so a value that is already there costs no
        // idle time. Otherwise up to 100 rounds follow, each advancing the main looper 300 ms and
        // sleeping 100 ms of real time for background threads, about 10 s of real time at most. If
        // the value never shows up, null is returned and the caller's assertion or dereference
        // fails.
        T result = value.get();
        for (int i = 0; i < 100 && result == null; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            result = value.get();
        }
        return result;
    }

    @Test
    public void twoOptionsSendTheIncidentAndTheHubOpensTheChatWhichAsksBeforeLeaving() throws Exception {
        TabBarActivity tabBar = FirstAidTest.tabBar();
        AlarmDeafActivity deaf = deafScreen(tabBar);
        // The position arrives only after the screen is open, so it reaches the location listeners
        // the screen set up when it started.
        locate();
        click(deaf, R.id.layout_alarmdeaf_optioninjury);
        click(deaf, R.id.layout_alarmdeaf_optionchestpain);
        // The chat button sends the incident with the two picked options, which the next lines
        // read back from the server.
        click(deaf, R.id.button_alarmdeaf_chat);

        // Takes the first entry of the server's incident map; this test sends a single incident,
        // so that entry is the one from this screen.
        Map.Entry<String, NgSosIncident> incident = await(() -> server.incidents().isEmpty() ? null : server.incidents().entrySet().iterator().next());
        assertNotNull(incident);
        NgSosIncidentClassification options = incident.getValue().classification();
        // Of the six flags checked here, exactly injury and chest pain must be set, matching the
        // two taps.
        assertTrue(options.injury() && options.chestPain());
        assertFalse(options.heavyBleeding() || options.stuffiness() || options.trafficAccident() || options.unconsciousness());

        // The screen opens the incident's video chat and starts the hub service, which Android runs
        Intent video = await(() -> shadowOf(deaf).getNextStartedActivity());
        // Only the path of the chatUrl extra is compared: it must be /video-chat/ followed by the
        // incident's key, whatever the host and query.
        assertEquals("/video-chat/" + incident.getKey(), Uri.parse(video.getStringExtra("chatUrl")).getPath());
        Intent hub = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(NgSosEmsHubService.class.getName(), hub.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // the captured intent and taken through onCreate and onStartCommand with flags 0 and start
        // id 1.
        Robolectric.buildService(NgSosEmsHubService.class, hub).create().startCommand(0, 1);
        // The chat screen the service starts is looked for among the tab bar's started activities.
        Intent chatIntent = await(() -> shadowOf(tabBar).getNextStartedActivity());
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(server.chatUrl(incident.getKey()), chatIntent.getStringExtra("chatUrl"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        // The idle lets the chat screen's WebView load run before its last loaded URL is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(server.chatUrl(incident.getKey()), shadowOf((WebView) chat.findViewById(R.id.webview_chat)).getLastLoadedUrl());

        // A back press must not leave the chat: it shows a MaterialDialog titled with the
        // leave-page string, and the activity stays unfinished.
        chat.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.chat_alertpagedismiss), dialog.getTitleView().getText().toString());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void cancellingWithoutAnOptionSendsNothing() throws Exception {
        AlarmDeafActivity deaf = deafScreen(FirstAidTest.tabBar());
        // The labels are compared as literal Hungarian text, so these checks depend on the app
        // running with its Hungarian strings.
        assertEquals("Mégse", ((TextView) deaf.findViewById(R.id.button_alarmdeaf_cancel)).getText().toString());
        assertEquals("Csevegés", ((TextView) deaf.findViewById(R.id.button_alarmdeaf_chat)).getText().toString());
        assertEquals("Riasztás küldése", ((TextView) deaf.findViewById(R.id.button_alarmdeaf_activate)).getText().toString());
        click(deaf, R.id.button_alarmdeaf_cancel);
        // A real sleep comes first, then a second of looper time, so both background threads and
        // delayed main-thread work get a chance to run before the checks.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(deaf.isFinishing());
        // Cancelling with no option picked leaves the server with no incident at all.
        assertTrue(server.incidents().isEmpty());
    }
}
