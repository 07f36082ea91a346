/*
 * Tests the home-screen widget through Robolectric's app-widget host. One test starts the location
 * service with a reported position and waits until it draws the widget for that place. It then
 * checks the stored emergency display number and that a tap opens the launcher. The other test
 * places a widget through the configuration screen named in the provider's metadata and reads the
 * text drawn into its picture through the TextOnBitmapCanvas shadow.
 */
package com.jalmetix.zachranka.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The home-screen widget placed by the launcher host and refreshed by its location service. */
@RunWith(RobolectricTestRunner.class)
public class ZachrankaAppWidgetProviderTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A server is started before each test and stopped after it.
        server = StandInServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device reports a position in the High Tatras, as the network provider does. */
    private static void reportPosition(App app) {
        // The location comes from the network provider, with 30 m accuracy and both wall-clock and
        // elapsed-realtime stamps set to now.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(49.17);
        location.setLongitude(20.13);
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled before the location is simulated on it.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    @Test
    public void theLocationServiceRedrawsTheWidgetForTheLastPositionAndATapOpensTheApp() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        // Location permissions are granted before the service starts, so it can request positions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        reportPosition(app);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, ZachrankaAppWidgetProvider.class));
        // Widget id 7 has no view until the service draws one.
        assertNull(shadowOf(manager).getViewFor(7));
        ServiceController<AppWidgetLocationService> service = Robolectric.buildService(AppWidgetLocationService.class).create().startCommand(0, 1);
        // The loop waits up to 250 rounds of about 50 ms each, ending as soon as widget 7 has a
        // view.
        for (int i = 0; i < 250 && shadowOf(manager).getViewFor(7) == null; i++) {
            // The position is reported again at rounds 2, 12, 22 and so on, so a location request
            // made after the first report still receives one.
            if (i % 10 == 2) reportPosition(app);
            // The location tracker holds a pending request's emitter weakly, so a garbage collection
            // can drop it; the system starts the service again, as its next widget update would.
            if (i % 80 == 79) service.startCommand(0, i);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View widget = shadowOf(manager).getViewFor(7);
        // The widget is drawn from the stored display number: the High Tatras' mountain-rescue number, not Budapest's.
        String shown = app.store.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber");
        // The stored number is compared with the default text resolved for the High Tatras, and
        // must differ from Hungary's.
        assertEquals(new DefaultTextResolver().resolveDefaultText(SlovakRegion.HIGH_TATRAS), shown);
        assertNotEquals(new DefaultTextResolver().resolveDefaultText(Country.HUNGARY), shown);
        assertNotNull(((BitmapDrawable) ((ImageView) widget.findViewById(R.id.imageview_layoutwidget_alarmcontrol)).getDrawable()).getBitmap());

        // Tapping the widget's wrapper starts the launcher activity.
        widget.findViewById(R.id.framelayout_layoutwidget_wrapper).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A widget placed before any position is known: the host starts the configuration screen that
     * the widget's provider info names, and the widget draws the configured emergency number.
     */
    @Test
    @Config(shadows = TextOnBitmapCanvas.class)
    public void aNewWidgetShowsTheEmergencyNumberAndNoAddress() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, ZachrankaAppWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).bindAppWidgetId(8, provider);
        PackageManager pm = app.getPackageManager();
        // Reads the provider's app-widget metadata XML. The loop below skips to its first start
        // tag, the provider element.
        XmlResourceParser info = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA).loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (info.next() != XmlResourceParser.START_TAG) ;
        // The configure attribute is read in the Android namespace and must name the widget's
        // configuration activity.
        String configure = info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
        assertEquals(ZachrankaAppWidgetActivity.class.getName(), configure);
        // Builds the configure intent that a host would send for widget id 8.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(new ComponentName(app, configure))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8);
        ZachrankaAppWidgetActivity configuration = Robolectric.buildActivity(ZachrankaAppWidgetActivity.class, intent).setup().get();
        // The configuration screen finishes its setup with RESULT_OK and draws widget 8 without
        // any known position.
        assertEquals(Activity.RESULT_OK, shadowOf(configuration).getResultCode());
        Bitmap drawn = ((BitmapDrawable) ((ImageView) shadowOf(manager).getViewFor(8).findViewById(R.id.imageview_layoutwidget_alarmcontrol)).getDrawable()).getBitmap();
        // The shadow writes each drawn text as its own "text ..." line, so the widget's picture
        // must have a line for the emergency number 112. The full description is the failure
        // message.
        assertTrue(shadowOf(drawn).getDescription(), Arrays.asList(shadowOf(drawn).getDescription().split("\n")).contains("text 112"));
    }

    /** Writes the text drawn on a canvas into its bitmap's description, so that the number drawn into the widget's picture can be read. */
    @Implements(Canvas.class)
    public static class TextOnBitmapCanvas extends ShadowLegacyCanvas {
        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            // The legacy shadow's own record of the draw is kept, and the text line is appended
            // after it.
            super.drawText(text, x, y, paint);
            appendDescription("\ntext " + text);
        }
    }
}
