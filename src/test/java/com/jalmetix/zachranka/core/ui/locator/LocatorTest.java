/*
 * Tests the locator tab under Robolectric for a registered user, with the position fed through the
 * GPS and network providers and a server from StandInServers started around each test. openLocator
 * walks the app's start chain from the launcher through the splash to the tab bar, building each
 * activity from the intent the previous one started, and then selects the locator tab. runFor
 * keeps reporting one position while it advances the main looper and sleeps for background
 * threads. The tests check the shown coordinates and area, the position screen's rows, the region
 * picker switching both the tab's fragment and the stored region, and which AEDs the Lower Austria
 * list shows around the server's download. The public static helpers set the position and read
 * texts off screens for the alarm tests as well.
 */
package com.jalmetix.zachranka.core.ui.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.AppRegion;

import com.google.gson.JsonParser;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity;
import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterActivity;
import com.jalmetix.zachranka.core.ui.position.PositionActivity;
import com.jalmetix.zachranka.core.ui.settings.SettingsActivityTest;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.hu.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The locator tab as a registered user sees it, with the device's position given by its providers. */
@RunWith(RobolectricTestRunner.class)
public class LocatorTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        App app = (App) RuntimeEnvironment.getApplication();
        // The stored user is replaced by a registered one with a name and phone number, so the tab
        // bar opens as a registered user sees it.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device's position as its providers report it; with enabled false, location is off. */
    public static void locate(double lat, double lng, boolean enabled) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers get the same treatment: either enabled with a fix at accuracy 5, or, when
        // enabled is false, disabled and given no fix at all.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, enabled);
            // A disabled provider is skipped before a fix is built, so nothing reaches listeners
            // while location is off.
            if (!enabled) continue;
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(5);
            // Both clocks are stamped with now, so the fix reads as fresh.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(location);
        }
    }

    /** Lets the app's timers and background work run for the given seconds, the position staying as given. */
    private static void runFor(int seconds, double lat, double lng, boolean enabled) throws InterruptedException {
        // Each of the seconds * 2 rounds reports the position again, advances the looper 500 ms
        // and sleeps 500 ms. So runFor(4, ...) is 8 rounds, giving 4 s of looper time and 4 s of
        // real time for background work to finish.
        for (int i = 0; i < seconds * 2; i++) {
            locate(lat, lng, enabled);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(500);
        }
    }

    public static TabBarActivity openLocator() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Each screen is built from the intent the previous one started; the splash gets three
        // seconds of looper time so that its next start is recorded before it is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TabBarActivity tabBar = Robolectric.buildActivity(TabBarActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The locator is selected by clicking its tab entry, followed by a second of looper time
        // for the fragment to show.
        tabBar.findViewById(R.id.linearlayout_tabbar_locator).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return tabBar;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The words shown on the row that holds a button, beside it. */
    public static List<String> wordsBeside(View button) {
        // The search starts at the button's parent, so it covers the button's siblings and
        // everything under them.
        return FirstAidTest.texts((View) button.getParent(), new ArrayList<>());
    }

    /** The texts of a list's rows, each row's texts joined by a space. */
    public static List<String> rows(RecyclerView list) {
        // A RecyclerView attaches row views only during layout, so the list is measured and laid
        // out at a fixed 1080 x 1920 first. Rows are read from the attached children, so only rows
        // that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        // Each row is flattened by texts(), and its leading space is trimmed off.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)).trim());
        return rows;
    }

    /**
     * Walks the view tree depth first. Each TextView, including subclasses such as Button, adds a
     * space and its text and ends the walk on that branch. So a row holding TextViews A and B
     * yields ' A B', which rows() trims to 'A B'.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return " " + ((TextView) view).getText();
        StringBuilder texts = new StringBuilder();
        // The instanceof check in the loop condition means a plain View skips the loop and
        // contributes an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    @Test
    public void aFixShowsItsCoordinatesAndCountryAndTheNextFixUpdatesThem() throws Exception {
        // The fix is reported before the app starts, then kept coming for four seconds once the
        // locator is shown.
        locate(50.0755, 14.4378, true);
        TabBarActivity tabBar = openLocator();
        runFor(4, 50.0755, 14.4378, true);
        // Shown as degrees, minutes and seconds, with the seconds cut off rather than rounded.
        // Take 50.0755: that is 50°, then 0.0755 × 60 = 4.53, so 4', then 0.53 × 60 = 31.8, shown
        // as 31. Likewise 14.4378 gives 26.268' and 16.08", so 14° 26' 16".
        assertEquals("50° 4' 31\" N 14° 26' 16\" E", text(tabBar, R.id.textview_locator_coordinates));
        // For this point the address line is the country's name in upper case.
        assertEquals(tabBar.getString(R.string.general_countryczechia).toUpperCase(), text(tabBar, R.id.textview_locator_address));

        // A second position four seconds later must replace both lines. 47.4979 gives 29.874' and
        // 52.44", and 19.0402 gives 2.412' and 24.72", both truncated to 29' 52" and 2' 24".
        runFor(4, 47.4979, 19.0402, true);
        assertEquals("47° 29' 52\" N 19° 2' 24\" E", text(tabBar, R.id.textview_locator_coordinates));
        assertEquals(tabBar.getString(R.string.general_countryhungary).toUpperCase(), text(tabBar, R.id.textview_locator_address));
    }

    @Test
    public void aFixInInnsbruckShowsTheStateOfTyrol() throws Exception {
        locate(47.2692, 11.4041, true);
        TabBarActivity tabBar = openLocator();
        runFor(4, 47.2692, 11.4041, true);
        // For Innsbruck the address line names the Austrian state instead of the country alone.
        assertEquals(tabBar.getString(R.string.general_austriacountryregiontyrol).toUpperCase(), text(tabBar, R.id.textview_locator_address));
    }

    @Test
    public void withLocationOffTheLocationIsUnknown() throws Exception {
        locate(0, 0, false);
        TabBarActivity tabBar = openLocator();
        runFor(6, 0, 0, false);
        // With both providers off from before start-up, the coordinates line stays empty and the
        // address shows the location-unknown string in upper case.
        assertEquals("", text(tabBar, R.id.textview_locator_coordinates));
        assertEquals(tabBar.getString(R.string.general_locationunknown).toUpperCase(), text(tabBar, R.id.textview_locator_address));
    }

    @Test
    public void theHungarianPartnerTileOpensTheBrowser() {
        TabBarActivity tabBar = openLocator();
        tabBar.findViewById(R.id.layout_locator_aedpartner).performClick();
        ShadowLooper.idleMainLooper(); // lets the click debounce re-enable clicks for the next test in this JVM
        // The partner tile starts an ACTION_VIEW intent for the partner's website, read from the
        // tab bar's started activities.
        Intent browser = shadowOf(tabBar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://szivcity.hu", browser.getDataString());
    }

    @Test
    public void myPositionOpensThePositionScreenForTheFix() throws Exception {
        locate(50.0755, 14.4378, true);
        TabBarActivity tabBar = openLocator();
        runFor(4, 50.0755, 14.4378, true);
        tabBar.findViewById(R.id.layout_locator_myposition).performClick();
        ShadowLooper.idleMainLooper();
        // The position screen is built from the intent the tile started and given two more seconds
        // with the fix still coming.
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class, shadowOf(tabBar).getNextStartedActivity()).setup().get();
        runFor(2, 50.0755, 14.4378, true);
        // Rows in order: coordinates, accuracy taken from the fix's 5 m, the area, the emergency
        // number and a three-word address.
        List<String> rows = rows(position.findViewById(R.id.recyclerview_position_items));
        assertEquals("50° 4' 31\" N 14° 26' 16\" E", rows.get(0));
        assertEquals(position.getString(R.string.position_accuracy) + ": 5 m", rows.get(1));
        assertEquals(position.getString(R.string.general_countryczechia), rows.get(2)); // the geocoder knows no address here
        assertEquals(position.getString(R.string.position_emergencynumber) + ": 112", rows.get(3));
        assertEquals("what3words: meababa.doaguko.goubaibou", rows.get(4));

        // Bratislava lies outside every mountain range and has the country's number; the High Tatras have the mountain rescue's.
        runFor(4, 48.1486, 17.1077, true);
        // The rows are read again after each move, since rows() returns the texts as they were at
        // that call.
        rows = rows(position.findViewById(R.id.recyclerview_position_items));
        assertEquals(position.getString(R.string.general_countryslovakia), rows.get(2));
        assertEquals(position.getString(R.string.position_emergencynumber) + ": 112", rows.get(3));
        runFor(4, 49.17, 20.13, true);
        assertEquals(position.getString(R.string.position_emergencynumber) + ": 18300", rows(position.findViewById(R.id.recyclerview_position_items)).get(3));
    }

    @Test
    public void theRegionPickerSwitchesTheLocatorToTheChosenRegion() throws Exception {
        TabBarActivity tabBar = openLocator();
        // The Hungarian locator fragment fills the tab container before any region is picked.
        assertEquals(LocatorHungaryFragment.class, tabBar.getSupportFragmentManager().findFragmentById(R.id.framelayout_tabbar_container).getClass());
        assertTrue(wordsBeside(tabBar.findViewById(R.id.button_locator_appregionpicker)).contains("Régió kiválasztása"));
        tabBar.findViewById(R.id.button_locator_appregionpicker).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(tabBar).getNextStartedActivityForResult();
        AppRegionPickerActivity picker = Robolectric.buildActivity(AppRegionPickerActivity.class, pick.intent).setup().get();
        // One second with location off lets the picker's list load without a fix.
        runFor(1, 0, 0, false);
        RecyclerView regions = picker.findViewById(R.id.recycler_appregionpicker);
        // Rows are found by their text, so the index of the Czechia row in rows() is the child to
        // click; this needs the row to be among those laid out within the 1920-pixel height.
        regions.getChildAt(rows(regions).indexOf(picker.getString(R.string.general_appregionczechia))).performClick();
        ShadowLooper.idleMainLooper();
        // The row is looked up again after the click, because the list may rebind its children,
        // and it must now show as marked.
        assertTrue(SettingsActivityTest.marked(regions.getChildAt(rows(regions).indexOf(picker.getString(R.string.general_appregionczechia)))));
        picker.findViewById(R.id.button_appregionpicker_save).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's result is delivered to the tab bar by hand, because Robolectric does not
        // return it.
        shadowOf(tabBar).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        runFor(2, 0, 0, false);
        // The choice is stored under the locator's POI region key, and the tab container then
        // holds the Czech fragment with the same picker label beside the button.
        assertEquals(AppRegion.CZECHIA, ((App) RuntimeEnvironment.getApplication()).store.get("com.jalmetix.zachranka.hu.locator.poiAppRegion"));
        assertEquals(LocatorCzechiaFragment.class, tabBar.getSupportFragmentManager().findFragmentById(R.id.framelayout_tabbar_container).getClass());
        assertTrue(wordsBeside(tabBar.findViewById(R.id.button_locator_appregionpicker)).contains("Régió kiválasztása"));
    }

    /**
     * The user in Baden with Lower Austria picked, whose locator tab is the AED list, and its hosts
     * at the stand-in; the server lists an AED in St. Poelten and one in Baden, an area that the
     * bundled places lack.
     */
    private void inBaden() {
        StandInServers.pointLowerAustria(server);
        ((App) RuntimeEnvironment.getApplication()).store.put("com.jalmetix.zachranka.hu.locator.poiAppRegion", AppRegion.LOWER_AUSTRIA);
        locate(48.0069, 16.2308, true);
        aed(1, "AED Rathaus", "{\"id\":1,\"name\":\"St. Poelten\"}", 48.2045, 15.6260);
        aed(2, "AED Baden", "{\"id\":3,\"name\":\"Baden\"}", 48.0069, 16.2308);
    }

    private void aed(int id, String title, String area, double lat, double lng) {
        // Builds the POI as JSON text with the AED category, splicing in the given values. For
        // example, aed(2, ...) yields an item with id 2, title AED Baden, region {id 3, name
        // Baden} and the two coordinates. Title and area go in unescaped, so the title must hold
        // no quote and area must be a JSON object.
        server.addItem("poi", JsonParser.parseString("{\"id\":" + id + ",\"title\":\"" + title + "\",\"enabled\":true,\"categories\":[{\"id\":1,\"name\":\"AED\"}],"
                + "\"region\":" + area + ",\"latitude\":" + lat + ",\"longitude\":" + lng + "}"));
    }

    private static String places(Activity screen) {
        // Returns the AED list's rows as one string, so contains() matches a title anywhere in the
        // list.
        return rows(screen.findViewById(R.id.recyclerview_poicategory_items)).toString();
    }

    @Test
    public void inBadenTheFirstListAfterTheDownloadShowsTheServersPlacesOfAreasTheBundledOnesLack() throws Exception {
        inBaden();
        TabBarActivity tabBar = openLocator();
        // Waits through RegistrationTest.await until the list shows the Baden AED, which only the
        // server's items supply.
        RegistrationTest.await(() -> places(tabBar).contains("AED Baden"));
    }

    /** Areas that the user chooses while the download is under way stay chosen when it arrives. */
    @Test
    public void anAreaChoiceMadeBeforeTheDownloadIsKept() throws Exception {
        inBaden();
        TabBarActivity tabBar;
        // The tab is opened, the area chosen and the result delivered while this thread holds the
        // server object's monitor, so any server code that synchronizes on that object waits until
        // the choice is in place.
        synchronized (server) {
            tabBar = openLocator();
            tabBar.findViewById(R.id.button_poicategory_list).performClick();
            Intent request = shadowOf(tabBar).getNextStartedActivity();
            Activity filter = Robolectric.buildActivity(PoiCategoryFilterActivity.class, request).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView areas = filter.findViewById(R.id.recycler_poicategoryfilter);
            // The Krems row in the area filter is found by its text and clicked, and then the
            // filter is saved.
            areas.getChildAt(rows(areas).indexOf("Krems")).performClick();
            filter.findViewById(R.id.button_poicategoryfilter_save).performClick();
            // The filter's result reaches the tab bar while the lock is still held.
            shadowOf(tabBar).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        }
        // Once the block ends, the test waits for the St. Poelten AED. The Baden AED, which the
        // previous test sees after a plain download, must stay out, showing that the choice made
        // in the filter survives the download.
        RegistrationTest.await(() -> places(tabBar).contains("AED Rathaus"));
        assertFalse(places(tabBar).contains("AED Baden"));
    }
}
