/*
 * Runs the mountain-rescue alarm end to end under Robolectric. The path goes from the tab bar's
 * mountain-rescue button to the region's confirmation screen, then to the options screen with the
 * mountain-rescue choices, and finally to the activation screen, which reports to the server and
 * places a call. Setup points the region's settings at a server from StandInServers, grants
 * location and calling permissions, marks the active network as having internet and reports a fix
 * in the High Tatras. Robolectric launches nothing that an activity starts, so each started screen
 * is built by hand from its recorded intent, and results are handed back with receiveResult.
 * During the long waits, runOut reports the fix again every half second while the looper and
 * background threads advance.
 */
package com.jalmetix.zachranka.core.ui.alarm.mountainrescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetix.zachranka.core.ui.alarm.AlarmTest;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafActivity;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.locator.LocatorTest;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The mountain-rescue alarm raised from the alarm tab with a position in the High Tatras. */
@RunWith(RobolectricTestRunner.class)
public class MountainRescueTest {
    /** The Slovak mountain-rescue region's hidden host settings, pointed at the stand-in as for the default region. */
    private static final long[] HOSTS = {-8612013430410411215L, -8612014005936028879L, -8612014280813935823L, -8612014383893150927L};
    private static final long[] TOKENS = {-8612013748237991119L, -8612013907151781071L, -8612014203504524495L, -8612014358123347151L};
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        StandInServers.pointRegion(server, HOSTS, TOKENS, -8612013589324201167L, -8612014104720276687L, -8612014482677398735L);
        AlarmTest.playOwnSounds();
        App app = (App) RuntimeEnvironment.getApplication();
        // CALL_PHONE is granted so the activation screen can place the ACTION_CALL that the test
        // reads back at its end; the location permissions serve the fixes from locate().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object holding only NET_CAPABILITY_INTERNET is attached to the active
        // network, so a check for internet on the current network passes.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // A first fix is reported in setUp, before any screen exists; the test keeps reporting it
        // later, because a fix sent before a listener registers reaches no one.
        locate();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device's position in the High Tatras, as its providers report it. */
    private static void locate() {
        // Both providers are enabled and report the same point at an accuracy of 5.
        LocatorTest.locate(49.17, 20.13, true);
    }

    /** Lets the screens and the app's background work play out while the position keeps coming. */
    private static void runOut(int seconds) throws InterruptedException {
        // seconds * 2 rounds of 500 ms give exactly the requested seconds of main-looper time. For
        // example, runOut(16) is 32 rounds: 16 s of looper time and about 3.2 s of real sleep for
        // background threads. The fix is reported again at the start of each round.
        for (int i = 0; i < seconds * 2; i++) {
            locate();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void theMountainRescueButtonRaisesTheAlarmToTheMountainRescue() throws Exception {
        TabBarActivity tabBar = FirstAidTest.tabBar();
        ImageView button = tabBar.findViewById(R.id.button_alarm_mountainrescue);
        RegistrationTest.await(() -> { // the first area lookup may miss and wait for the tracker's next tick
            locate();
            return button.getDrawable().getIntrinsicWidth() > 0;
        });
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.getDrawable().getIntrinsicWidth() > 0); // a country's image: the placeholder has no size
        button.performClick();
        ShadowLooper.idleMainLooper();
        // The button starts the confirmation screen for a result; the recorded request is kept so
        // the result can be routed back to the tab bar below.
        Intent request = shadowOf(tabBar).getNextStartedActivityForResult().intent;
        assertEquals(AlarmMountainRescueActivity.class.getName(), request.getComponent().getClassName());
        // Built by hand from that request, since Robolectric does not launch the activity that was
        // started.
        AlarmMountainRescueActivity rescue = Robolectric.buildActivity(AlarmMountainRescueActivity.class, request).setup().get();
        runOut(2);
        assertEquals(rescue.getString(R.string.general_slovakiamountainrescuehightatras),
                ((TextView) rescue.findViewById(R.id.textview_alarmmountainrescue_inforegion)).getText().toString());
        assertEquals("Mégse", ((TextView) rescue.findViewById(R.id.button_alarmmountainrescue_cancel)).getText().toString());
        // The call-the-mountain-rescue label sits beside the button's container, so the words are
        // gathered starting from the button's parent.
        assertTrue(LocatorTest.wordsBeside((View) rescue.findViewById(R.id.button_alarmmountainrescue_activatebackground).getParent()).contains("Hegyimentők hívása"));
        rescue.findViewById(R.id.button_alarmmountainrescue_activatebackground).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the activate background confirms with RESULT_OK, which the test then hands to
        // the tab bar itself through receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(rescue).getResultCode());
        shadowOf(tabBar).receiveResult(request, shadowOf(rescue).getResultCode(), shadowOf(rescue).getResultIntent());
        runOut(2);
        // In a mountain-rescue area the alarm asks first what happened, from the mountain-rescue options.
        AlarmDeafActivity options = FirstAidTest.open(tabBar, AlarmDeafActivity.class);
        assertEquals(View.VISIBLE, options.findViewById(R.id.layout_alarmdeaf_optionsmountainrescue).getVisibility());
        options.findViewById(R.id.layout_alarmdeaf_optionlost).performClick();
        ShadowLooper.idleMainLooper();
        options.findViewById(R.id.button_alarmdeaf_activate).performClick();
        ShadowLooper.idleMainLooper();
        // The activate button starts the activation screen from the options screen, so the start
        // is looked up there rather than on the tab bar.
        AlarmActivationActivity activation = FirstAidTest.open(options, AlarmActivationActivity.class);
        // Sixteen seconds of looper time, with the fix still coming, give the activation screen
        // time to send its message and start the call.
        runOut(16);
        List<Map<String, String>> messages = server.emergencyMessages();
        // Exactly one emergency message must arrive, with the coordinates written to five
        // decimals: 49.17 becomes 49.17000 and 20.13 becomes 20.13000.
        assertEquals(1, messages.size());
        assertEquals("49.17000", messages.get(0).get("body/lat"));
        assertEquals("20.13000", messages.get(0).get("body/lng"));
        // Only the start of the region field is fixed; anything may follow the region code.
        assertTrue(messages.get(0).get("body/region").startsWith("MR-SK-HT"));
        Intent call = shadowOf(activation).getNextStartedActivity();
        // A direct ACTION_CALL, not a dial screen, which is why setUp grants CALL_PHONE.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+421527877777", call.getDataString());
    }
}
