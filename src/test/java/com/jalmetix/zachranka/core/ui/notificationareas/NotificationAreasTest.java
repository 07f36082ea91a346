/*
 * Drives the warning-area choice end to end. The server lists three areas, and a registered user
 * goes from the tab bar to the alert list and on to the area screen. There the user ticks two
 * areas and saves. Robolectric does not hand a finished screen's result back to its caller, so the
 * test passes the area screen's result code and intent to the alert list itself. It then checks
 * the chosen ids both in the user's local storage and in the last user record the server received.
 * settle() mixes real sleeps with main-looper idling, so network work on other threads and the UI
 * callbacks it posts both finish between steps.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.hu.App;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.areas.AreaInfo;
import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The choice of warning-alert areas, as a registered user opens it from the alert list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAreasTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown, so areas and synced users
     * never carry over between tests.
     */
    private StandInServer server;
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        // The registered user is stored before any screen is built, so every screen opened later
        // reads a registered user.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        for (String name : new String[]{"Budapest", "Pest", "Somogy"}) {
            Area area = new Area();
            // The id comes from the name's length: Budapest gives 18, Pest 14 and Somogy 16. These
            // are the numbers the test later expects for Budapest and Somogy.
            area.areaId = 10 + name.length();
            // All three language names are the same, so the row title matches whichever language
            // the list shows.
            area.nameEn = area.nameHu = area.nameUk = name;
            server.addArea(area);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each of the four rounds sleeps 150 ms of real time, so other threads can progress, then runs
     * one second of main-looper time. That is about 600 ms of wall time in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(150);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** The area's row of the list. */
    private static View row(Activity screen, String title) {
        RecyclerView rows = screen.findViewById(R.id.recycler_notificationareas);
        // A RecyclerView creates no child rows until it is measured and laid out. A 4000 px tall
        // layout is enough to bind all three area rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textview_itemareaslist_title)).getText().toString().equals(title)) return row;
        }
        // Fails the test at once when no laid-out row carries the title, rather than returning
        // null to the caller.
        throw new AssertionError("no row " + title);
    }

    private static void click(Activity screen, String title) throws InterruptedException {
        row(screen, title).performClick();
        settle();
    }

    private static boolean ticked(Activity screen, String title) {
        return RegistrationTest.ticked(row(screen, title).findViewById(R.id.layout_itemareaslist_checkbox));
    }

    /** From the alert list the user opens the area choice, picks two areas and saves them. */
    @Test
    public void twoAreasChosenFromTheAlertListAreStoredAndSynced() throws Exception {
        TabBarActivity tabBar = FirstAidTest.tabBar();
        tabBar.findViewById(R.id.button_alarm_topright).performClick();
        NotificationsActivity list = FirstAidTest.open(tabBar, NotificationsActivity.class);
        list.findViewById(R.id.button_notifications_areas).performClick();
        NotificationAreasActivity screen = FirstAidTest.open(list, NotificationAreasActivity.class);
        settle();
        click(screen, "Budapest");
        click(screen, "Somogy");
        // The chosen areas' boxes show their ticks, the other's only its outline
        assertTrue(ticked(screen, "Budapest") && ticked(screen, "Somogy"));
        assertFalse(ticked(screen, "Pest"));
        screen.findViewById(R.id.button_notificationareas_save).performClick();
        settle();
        // The result is delivered against the intent the list used to start the area screen, so
        // the list's result handling receives the request it sent.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();

        // The ids 18 (Budapest) and 16 (Somogy) come from the rule in setUp.
        HashSet<Integer> chosen = new HashSet<>(Arrays.asList(18, 16));
        assertEquals(chosen, app.userStorage.getUser().notificationAreas());
        Set<Integer> synced = new HashSet<>();
        // Only the most recent synced user record is read, so syncs sent before saving do not
        // affect the result. Only its areas marked selected are collected.
        for (AreaInfo area : server.syncedUsers().get(server.syncedUsers().size() - 1).areaInfos()) {
            if (area.getSelected()) synced.add(area.getAreaId());
        }
        assertEquals(chosen, synced);
    }
}
