/*
 * Checks that a maintenance switch published through Firebase Remote Config while the app runs
 * moves the user between screens. Turning the switch on opens the maintenance screen with the
 * message for the current language, and turning it off starts the splash screen again. The helper
 * publishes the values, has the app refresh its config and drains the main looper. It then reads
 * the one activity the app started, so each published state is checked against exactly one screen
 * change.
 */
package com.jalmetix.zachranka.core.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.hu.App;

import java.util.HashMap;
import java.util.Map;

import language.LanguageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.mentok.eletmento.R;

/** A maintenance switch published by remote config while the app runs. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

    /**
     * The message key is the flag's prefix plus the current language's code. This is the key whose
     * value the maintenance screen is expected to show.
     */
    private static Intent nextScreenAfterPublishing(App app, boolean maintenance) {
        Map<String, Object> values = new HashMap<>();
        values.put("general_maintenancemode", maintenance);
        values.put("general_maintenancemessage" + LanguageManager.getCurrentLanguage().getCode(), "Down for maintenance, back soon.");
        FirebaseRemoteConfig.getInstance().publish(values);
        app.remoteConfig.refresh();
        // The refresh's callbacks are posted to the main looper. Without idling it, no activity
        // would have been started yet, and getNextStartedActivity would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void maintenanceOnOpensTheMaintenanceScreenAndOffReopensTheSplash() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent maintenance = nextScreenAfterPublishing(app, true);
        // The screen is built from the very intent the app started, so whatever extras the app put
        // on it reach the screen.
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, maintenance).setup().get();
        assertEquals("Down for maintenance, back soon.",
                ((TextView) screen.findViewById(R.id.textview_maintenance_message)).getText().toString());
        // The same app instance gets a second publish with the switch off. Only the class of the
        // next started activity is compared.
        assertEquals(SplashActivity.class.getName(), nextScreenAfterPublishing(app, false).getComponent().getClassName());
    }
}
