package com.jalmetix.zachranka.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.jalmetix.zachranka.core.services.AppWidgetLocationService;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.hu.App;

import app.text.DefaultTextResolver;
import rescue.regions.Country;
import rescue.regions.SlovakRegion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The home-screen widget placed by the launcher host and refreshed by its location service. */
@RunWith(RobolectricTestRunner.class)
public class ZachrankaAppWidgetProviderTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device reports a position in the High Tatras, as the network provider does. */
    private static void reportPosition(App app) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(49.17);
        location.setLongitude(20.13);
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    @Test
    public void theLocationServiceRedrawsTheWidgetForTheLastPositionAndATapOpensTheApp() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        reportPosition(app);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, ZachrankaAppWidgetProvider.class));
        assertNull(shadowOf(manager).getViewFor(7));
        Robolectric.buildService(AppWidgetLocationService.class).create().startCommand(0, 1);
        for (int i = 0; i < 250 && shadowOf(manager).getViewFor(7) == null; i++) {
            if (i % 10 == 2) reportPosition(app);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View widget = shadowOf(manager).getViewFor(7);
        // The widget is drawn from the stored display number: the High Tatras' mountain-rescue number, not Budapest's.
        String shown = app.store.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber");
        assertEquals(new DefaultTextResolver().resolveDefaultText(SlovakRegion.HIGH_TATRAS), shown);
        assertNotEquals(new DefaultTextResolver().resolveDefaultText(Country.HUNGARY), shown);
        assertNotNull(((BitmapDrawable) ((ImageView) widget.findViewById(R.id.imageview_layoutwidget_alarmcontrol)).getDrawable()).getBitmap());

        widget.findViewById(R.id.framelayout_layoutwidget_wrapper).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
