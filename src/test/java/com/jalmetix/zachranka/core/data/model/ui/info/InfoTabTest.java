/*
 * Robolectric tests of the tab bar's info tab: each test gets a TabBarActivity from
 * FirstAidTest.tabBar, taps the info entry and idles the main looper so posted work runs before
 * views are read. A server is started before each test, and the pages added to it follow the tab's
 * three fixed tiles in its list. The last test feeds warning alerts through
 * WarningAlertMessageTest.receive and checks the dialog, the info tile and, once the activity is
 * paused, the notification tray.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.helpers.firebase.WarningAlertMessageTest;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.areas.Region;
import app.timeutil.DateParser;
import app.timeutil.DateUtils;
import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The info tab as a registered user opens it, with the pages the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServers.start();
    }

    @After
    public void stopServer() {
        // Stopped after each test, passing or failing, as @After runs either way.
        server.stop();
    }

    /**
     * Builds an info page; the id doubles as its position, and all three languages get the same
     * name and url, so the list reads the same in any locale.
     */
    private static Region page(int id, String name, String url) {
        Region region = new Region();
        region.regionId = id;
        region.position = id;
        region.nameHu = region.nameEn = region.nameUk = name;
        region.urlHu = region.urlEn = region.urlUk = url;
        return region;
    }

    @Test
    public void infoTabListsTheItemsTheServerServes() throws Exception {
        // Positions 1 and 2 put the pages in this order after the fixed tiles.
        server.addInfo(page(1, "First aid courses", "https://example.org/courses"));
        server.addInfo(page(2, "Blood donation", "https://example.org/donation"));
        TabBarActivity tabBar = FirstAidTest.tabBar();
        // Tapping the tab bar's info entry switches to the tab; idling the main looper for a
        // second runs the work this posts.
        tabBar.findViewById(R.id.linearlayout_tabbar_info).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = tabBar.findViewById(R.id.recycler_info);
        // The tab's heading names the tab
        assertEquals("Infó", ((TextView) tabBar.findViewById(R.id.textview_info_headline)).getText().toString());
        // With no alert, the warning-alerts tile names what it opens
        assertTrue(FirstAidTest.texts(tabBar.findViewById(R.id.layout_info_warningalerts), new ArrayList<>()).contains("Figyelmeztetések"));
        // Waits up to about 10 s, 100 rounds of 100 ms, for five items, the three fixed tiles and
        // two pages; the real sleep gives work off the main looper time, the idle delivers its
        // results.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 5; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows it lays out, so each position is scrolled into view
            // first; otherwise its view holder can be null.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textview_layoutgridtile_title)).getText().toString());
        }
        // Printed so the test output shows the list when the check below fails.
        System.out.println("info tab: " + shown);
        // Fixed tiles first, tour, important info and share app, then the server's pages in
        // position order.
        assertEquals(Arrays.asList(tabBar.getString(R.string.info_headlinetour), tabBar.getString(R.string.info_headlineimportantinfo),
                tabBar.getString(R.string.info_headlineshareapp), "First aid courses", "Blood donation"), shown);
    }

    @Test
    public void importantInfoItemOpensTheImportantInfoScreen() throws Exception {
        TabBarActivity tabBar = FirstAidTest.tabBar();
        tabBar.findViewById(R.id.linearlayout_tabbar_info).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = tabBar.findViewById(R.id.recycler_info);
        // Position 1 is the important info tile, second of the fixed tiles.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImportantInfoActivity screen = FirstAidTest.open(tabBar, ImportantInfoActivity.class);
        List<String> shown = FirstAidTest.texts(screen.findViewById(android.R.id.content), new ArrayList<>());
        System.out.println("important info: " + shown);
        // The screen's texts in layout order: back, title, then the terms of use, privacy policy
        // and registered info entries.
        assertEquals(Arrays.asList(screen.getString(R.string.h3_back), screen.getString(R.string.h3_importantinfo_title),
                screen.getString(R.string.importantinfo_alerttermsofusetitle), screen.getString(R.string.h3_importantinfo_privacypolicy),
                screen.getString(R.string.h3_importantinfo_registeredinfo)), shown);
    }

    /**
     * Warning alerts pushed while the info tab is open: a dialog shows each; the tab's tile shows
     * the title of the newest one active (fired less than a day ago). With another screen over the
     * tab bar, an alert goes to the tray.
     */
    @Test
    public void alertPushedWhileTheTabBarIsOpenShowsADialogAndTheTileItsTitle() throws Exception {
        TabBarActivity tabBar = FirstAidTest.tabBar();
        tabBar.findViewById(R.id.linearlayout_tabbar_info).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Created two days ago, so past the one-day limit: the dialog still shows the title, but
        // the tile stays on its empty layout.
        WarningAlertMessageTest.receive("id", "40", "type", "2", "region", "HU", "title", "Fog warning", "body", "Low visibility",
                "created", DateParser.format(DateUtils.now().minusDays(2)));
        assertEquals("Fog warning", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertEquals(View.VISIBLE, tabBar.findViewById(R.id.layout_info_warningalertscontentempty).getVisibility());
        // This alert is active, and the tile shows its title in capitals.
        WarningAlertMessageTest.receive(WarningAlertMessageTest.WARNING);
        assertEquals("Storm warning", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertEquals("STORM WARNING", ((TextView) tabBar.findViewById(R.id.textview_info_warningalertstitle)).getText().toString());
        assertEquals(View.VISIBLE, tabBar.findViewById(R.id.layout_info_warningalertscontent).getVisibility());
        getInstrumentation().callActivityOnPause(tabBar); // another screen over the tab bar
        WarningAlertMessageTest.receive("id", "42", "type", "2", "region", "HU", "title", "Flood warning", "body", "The river is rising",
                "created", DateParser.format(DateUtils.now().minusMinutes(10)));

        // Robolectric's shadow of the notification manager lists the posted notifications; the
        // ten-minute-old flood alert is expected first.
        List<Notification> tray = shadowOf((NotificationManager) tabBar.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("Flood warning", tray.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
