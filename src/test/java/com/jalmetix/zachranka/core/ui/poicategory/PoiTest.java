/*
 * Covers the locator tab's places for a registered user who has a position. The tab shows the AED
 * list for Lower Austria and Hungary's tiles for Budapest, and each test follows the path from
 * list or map to a place's detail. setUp starts a server and points Lower Austria's hosts at it.
 * It grants location, sets a position in St. Poelten, reports an internet-capable network, picks
 * Lower Austria and adds four AEDs. The tests build each screen from the intent the previous one
 * started and read screen contents through texts(). settle(seconds) runs main-looper time with
 * short real sleeps, so downloads and clustering on other threads can land.
 */
package com.jalmetix.zachranka.core.ui.poicategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.locator.LocatorTest;
import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailActivity;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.hu.App;

import app.model3.AppRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import language.LanguageManager;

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

/** A registered user with a position finds the defibrillators near them from the locator tab. */
@RunWith(RobolectricTestRunner.class)
public class PoiTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        // Lower Austria's hosts point at the stand-in too
        StandInServers.pointLowerAustria(server);
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        // Location permissions are granted before any screen opens, so the app can read the
        // position set on the next line without a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This position lies among the three St. Poelten places and about 23 km south of the Krems
        // one.
        LocatorTest.locate(48.2047, 15.6256, true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadowed capabilities carry NET_CAPABILITY_INTERNET and are attached to the active
        // network. Code that checks connectivity then sees a working connection.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // The user has picked Lower Austria, whose locator tab lists the AEDs
        app.store.put("com.jalmetix.zachranka.hu.locator.poiAppRegion", AppRegion.LOWER_AUSTRIA);
        // The Landhaus place gets null hours for the no-hours test. Krems is the only place in
        // region 2, which the area-filter test relies on.
        place(1, "AED Rathaus", "Rathausplatz 1, St. Poelten", 48.2045, 15.6260, "8:00-18:00");
        place(2, "AED Bahnhof", "Bahnhofplatz 1, St. Poelten", 48.2080, 15.6240, "9:00-17:00");
        place(3, "AED Landhaus", "Landhausplatz 1, St. Poelten", 48.2010, 15.6340, null);
        place(4, "AED Krems", "Obere Landstrasse 1, Krems", 48.4100, 15.6000, "0:00-24:00");
    }

    /** A defibrillator as the server lists it, in category 1 (AED): id 4 in Krems (region 2), id 5 in Budapest, others in St. Poelten (region 1). */
    private void place(int id, String title, String address, double lat, double lng, String hours) {
        // The region is chosen by id: 4 gives Krems (region 2), 5 gives Budapest and every other
        // id gives St. Poelten. Budapest and St. Poelten both use region id 1.
        String region = id == 4 ? "{\"id\":2,\"name\":\"Krems\"}" : id == 5 ? "{\"id\":1,\"name\":\"Budapest\"}" : "{\"id\":1,\"name\":\"St. Poelten\"}";
        // The shared base sets the enabled flag, one category with id 1, the region and a phone.
        // The per-place fields are added to this object below.
        JsonObject p = JsonParser.parseString("{\"enabled\":true,\"categories\":[{\"id\":1,\"name\":\"AED\"}],"
                + "\"region\":" + region + ",\"phone\":\"+3611234567\"}").getAsJsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("address", address);
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        // Monday to Friday get the same hours. A null hours value is stored by Gson as a JSON
        // null, which is how Landhaus ends up without opening hours.
        for (String day : new String[]{"mo", "tu", "we", "th", "fr"}) {
            p.addProperty("opening_" + day, hours);
        }
        server.addItem("poi", p);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The loop runs twice per second asked for, each time with 500 ms of looper time and 100 ms of
     * real sleep. For example, settle(2) runs 4 rounds, which is 2 s of looper time and about 400
     * ms of wall time.
     */
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Launcher, splash, tab bar, then the locator tab, which in Lower Austria is the AED list. */
    private static TabBarActivity openLocatorTab() throws InterruptedException {
        TabBarActivity tabBar = LocatorTest.openLocator();
        settle(4);
        // Waits for the tab's tiles or, where it is the AED list, for the list's places
        RegistrationTest.await(() -> {
            RecyclerView list = tabBar.findViewById(R.id.recyclerview_poicategory_items);
            return tabBar.findViewById(R.id.layout_locator_aed) != null
                    || list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return tabBar;
    }

    /**
     * Collects text depth-first in child order. Views that are neither a TextView nor a ViewGroup,
     * such as images, add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the listed place with the title and returns the texts of the detail it opens. */
    private static List<String> openDetail(Activity from, String title) throws InterruptedException {
        RecyclerView list = from.findViewById(R.id.recyclerview_poicategory_items);
        // The list is laid out first so its rows exist. Every row whose texts contain the title is
        // clicked, so two matching rows would both be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) list.getChildAt(i).performClick();
        }
        // Expects the tap to have started the detail screen; shownDetail asserts this.
        return shownDetail(from);
    }

    /** The texts of the detail that the screen has opened. */
    private static List<String> shownDetail(Activity from) throws InterruptedException {
        Intent detail = shadowOf(from).getNextStartedActivity();
        // Fails here if the screen started anything other than the detail.
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        PoiDetailActivity screen = Robolectric.buildActivity(PoiDetailActivity.class, detail).setup().get();
        settle(2);
        View content = screen.findViewById(android.R.id.content);
        // The detail's content root is measured and laid out before its texts are read.
        content.measure(0, 0);
        content.layout(0, 0, 1080, 4000);
        return texts(content);
    }

    /** In Budapest, with the default region (Hungary) picked, the locator tab shows Hungary's tiles. */
    private TabBarActivity openLocatorTabInBudapest() throws InterruptedException {
        ((App) RuntimeEnvironment.getApplication()).store.put("com.jalmetix.zachranka.hu.locator.poiAppRegion", AppRegion.HUNGARY);
        // The Hungary region is stored before the tab is opened, since openLocatorTab reads
        // whatever region is stored at that moment.
        LocatorTest.locate(47.4979, 19.0402, true);
        return openLocatorTab();
    }

    /** Taps a tile of the locator tab and opens the category list it asks for. */
    private static PoiCategoryActivity openTile(TabBarActivity tabBar, int tile) throws InterruptedException {
        tabBar.findViewById(tile).performClick();
        // Builds the category list from the activity the tile tap started on the tab bar.
        PoiCategoryActivity list = FirstAidTest.open(tabBar, PoiCategoryActivity.class);
        settle(2);
        return list;
    }

    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview_poicategory_items);
        // rows() is called for its side effect of laying out the rows; only its size is used.
        int count = LocatorTest.rows(list).size(); // lays the rows out
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textview_poicategoryitem_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void inBudapestTheAedTileListsTheBundledAedsThenTheServersAndAPlaceOpensItsDetail() throws Exception {
        // Added before the tab opens, so the server's AED list already includes this Budapest
        // place.
        place(5, "AED Vaci utca", "Vaci utca 10, 1052 Budapest", 47.4930, 19.0530, "0:00-24:00");
        TabBarActivity tabBar = openLocatorTabInBudapest();
        PoiCategoryActivity aeds;
        // Holding the server back, the list shows the places that the app brings along
        synchronized (server) {
            aeds = openTile(tabBar, R.id.layout_locator_aed);
            assertEquals(List.of("Sample AED, Deak Ferenc ter", "Sample AED, Nyugati ter"), titles(aeds));
        }
        ImageView filter = aeds.findViewById(R.id.button_poicategory_filter);
        // The label is looked up among the words shown next to the filter button, not on the
        // button itself.
        assertTrue(LocatorTest.wordsBeside(filter).contains("Régió"));
        // The filter button shows a picture before any region is picked, and a tap opens the region picker
        assertNotNull(filter.getDrawable());
        filter.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is started for a result, so it appears among the activities started for a
        // result rather than the plain next started activity.
        assertEquals(AppRegionPickerActivity.class.getName(), shadowOf(aeds).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The server's list replaces them; the distances come with the list's next position
        RegistrationTest.await(() -> {
            // The Budapest position is sent again on every poll, because the distances are
            // computed from the next position. From 47.4979, 19.0402 to 47.4930, 19.0530 the
            // latitude gap is about 0.55 km and the longitude gap about 0.96 km. Together they
            // give roughly 1.1 km, which is the value expected at the end of the row.
            LocatorTest.locate(47.4979, 19.0402, true);
            return LocatorTest.rows(aeds.findViewById(R.id.recyclerview_poicategory_items)).contains("AED Vaci utca Vaci utca 10, 1052 Budapest 1.1 km");
        });
        List<String> detail = openDetail(aeds, "AED Vaci utca");
        assertTrue(detail.toString(), detail.contains("Vaci utca 10, 1052 Budapest"));
    }

    @Test
    public void theHospitalsTileOpensTheHospitals() throws Exception {
        TabBarActivity tabBar = openLocatorTabInBudapest();
        // Holding the server back, as its list (AEDs only) would replace the bundled hospitals
        synchronized (server) {
            PoiCategoryActivity hospitals = openTile(tabBar, R.id.layout_locator_hospitals);
            // The title is compared with the string resource the screen resolves itself, so the
            // check holds whatever language is active.
            assertEquals(hospitals.getString(R.string.h3_locator_hospitals), ((TextView) hospitals.findViewById(R.id.textview_poicategory_title)).getText().toString());
            assertEquals(List.of("Sample hospital, Ulloi ut", "Sample hospital, Vaci ut"), titles(hospitals));
            // The hospitals list hides both the filter button and its label.
            assertEquals(View.GONE, hospitals.findViewById(R.id.button_poicategory_filter).getVisibility());
            assertEquals(View.GONE, hospitals.findViewById(R.id.textview_poicategory_filter).getVisibility());
        }
    }

    @Test
    public void theAedsAreDownloadedAndStoredAndTheDetailShowsAddressAndHours() throws Exception {
        TabBarActivity screen = openLocatorTab();
        RecyclerView list = screen.findViewById(R.id.recyclerview_poicategory_items);
        // With Lower Austria picked, the tab itself is the AED list, and all four places come from
        // the server.
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> detail = openDetail(screen, "AED Rathaus");
        assertTrue(detail.toString(), detail.contains("Rathausplatz 1, St. Poelten"));
        // The opening-hours headline is resolved through the tab bar's own context, the same
        // language the detail uses.
        assertTrue(detail.toString(), detail.contains(screen.getString(R.string.poidetail_headlineopeninghours)));
        assertTrue(detail.toString(), detail.contains("8:00-18:00"));
        assertTrue(detail.toString(), detail.contains("Navigáció"));
    }

    @Test
    public void theMapClustersTheNearAedsAndATappedMarkersInfoWindowOpensItsDetail() throws Exception {
        TabBarActivity tabBar = openLocatorTab();
        tabBar.findViewById(R.id.button_poicategory_map).performClick();
        // The map is built from the intent the map button started on the tab bar.
        PoiMapActivity map = Robolectric.buildActivity(PoiMapActivity.class, shadowOf(tabBar).getNextStartedActivity()).setup().get();
        // The first child of the map fragment's view is used as the container that holds one view
        // per marker.
        ViewGroup markers = (ViewGroup) ((ViewGroup) map.findViewById(R.id.fragment_poimap_map)).getChildAt(0);
        // The markers are clustered and drawn on background threads
        RegistrationTest.await(() -> markers.getChildCount() >= 2);
        settle(1);
        // The three in St. Poelten are one cluster marker (untitled), Krems has its own
        List<CharSequence> titles = new ArrayList<>();
        // A cluster marker has no content description, so it is listed as null. Its index and that
        // of Krems are used below to pick the marker to tap.
        for (int i = 0; i < markers.getChildCount(); i++) titles.add(markers.getChildAt(i).getContentDescription());
        assertEquals(2, titles.size());
        assertTrue(titles.toString(), titles.contains("AED Krems") && titles.contains(null));
        // With a position known, the map's buttons show with their words
        RegistrationTest.await(() -> {
            // The position is sent again on every poll, so the map's position-dependent buttons
            // can appear.
            LocatorTest.locate(48.2047, 15.6256, true);
            return LocatorTest.wordsBeside(map.findViewById(R.id.button_poimap_maptype)).containsAll(List.of("Térképtípus", "Saját helyzetem"));
        });
        markers.getChildAt(titles.indexOf("AED Krems")).performClick();
        ShadowLooper.idleMainLooper();
        // The info window is expected as the marker container's newest child, added after the tap.
        View infoWindow = markers.getChildAt(markers.getChildCount() - 1);
        assertTrue(texts(infoWindow).contains("AED Krems"));
        infoWindow.performClick();
        List<String> detail = shownDetail(map);
        assertTrue(detail.toString(), detail.contains("Obere Landstrasse 1, Krems"));
        assertTrue(detail.toString(), detail.contains("0:00-24:00"));
    }

    @Test
    public void theAreaFilterHidesTheUnselectedAreasPlaces() throws Exception {
        TabBarActivity tabBar = openLocatorTab();
        // The list button starts the area filter screen, which is built from that same request so
        // its result can be returned against it.
        tabBar.findViewById(R.id.button_poicategory_list).performClick();
        Intent request = shadowOf(tabBar).getNextStartedActivity();
        Activity filter = Robolectric.buildActivity(
                com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterActivity.class, request).setup().get();
        settle(1);
        RecyclerView areas = filter.findViewById(R.id.recycler_poicategoryfilter);
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 4000);
        for (int i = 0; i < areas.getChildCount(); i++) {
            // Tapping the Krems row and saving leaves 3 of the 4 places in the list. That matches
            // the three St. Poelten places, with the one in Krems hidden.
            if (texts(areas.getChildAt(i)).contains("Krems")) areas.getChildAt(i).performClick();
        }
        assertTrue(LocatorTest.wordsBeside(filter.findViewById(R.id.button_poicategoryfilter_clear)).contains("Törlés"));
        filter.findViewById(R.id.button_poicategoryfilter_save).performClick();
        // Robolectric does not route the filter's result back, so it is handed to the tab bar
        // against the original request.
        shadowOf(tabBar).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        settle(2);
        RecyclerView list = tabBar.findViewById(R.id.recyclerview_poicategory_items);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aPlaceWithoutOpeningHoursShowsItsOtherItems() throws Exception {
        // Landhaus was added with null hours on every weekday.
        List<String> detail = openDetail(openLocatorTab(), "AED Landhaus");
        assertTrue(detail.toString(), detail.contains("Landhausplatz 1, St. Poelten"));
        assertTrue(detail.toString(), detail.contains("+3611234567"));
        // The headline is resolved through LanguageManager's wrapped context, the language the
        // detail screen uses, so its absence is checked in the right language.
        assertFalse(detail.toString(), detail.contains(LanguageManager.wrapContext(RuntimeEnvironment.getApplication()).getString(R.string.poidetail_headlineopeninghours)));
    }
}
