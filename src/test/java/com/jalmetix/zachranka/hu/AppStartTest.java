/*
 * Drives the app's start through Robolectric: it builds the launcher, follows the intent the
 * launcher starts to the splash screen, checks the splash headline, and then runs the main looper
 * three seconds ahead so that posted and delayed tasks fire. After that it asserts which screen
 * comes next. The two tests differ only in the stored user. A fresh user stays on the splash until
 * its start button is tapped and then reaches verification, while a user marked registered reaches
 * the tab bar without a tap.
 */
package com.jalmetix.zachranka.hu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import hu.mentok.eletmento.R;

/** The app as Android starts it: the launcher, the splash screen and the screen the route opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher, lets the start route play out and prints the splash screen and its texts. */
    public static SplashActivity start() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getNextStartedActivity returns and removes the oldest intent the launcher started, and
        // the splash is built from that same intent so it sees what the launcher put in it.
        Intent splashIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        print(splash);
        assertEquals(splash.getString(R.string.splash_headlinefull),
                ((TextView) splash.findViewById(R.id.textview_splash_headline)).getText().toString());
        // Advances the main looper's clock by three seconds and runs every task due in that time,
        // so that the fresh-install test can then check that nothing was started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return splash;
    }

    static String nextScreen(Activity activity) {
        // Each call consumes one started intent, and it throws a NullPointerException when none is
        // left, because next is used without a check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next screen: " + next.getComponent().getClassName());
        return next.getComponent().getClassName();
    }

    static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first and prints visible TextViews with non-empty text, button
     * labels included. Visibility is checked only on the TextView itself, so text inside a hidden
     * parent is still printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void freshInstallGoesFromTheSplashToRegistration() {
        SplashActivity splash = start();
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.button_splash_startapp).performClick();
        // The click may post its navigation, so the looper is idled before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(VerificationActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void registeredUserGoesFromTheSplashToTheTabBar() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The user is replaced in storage before start() runs, so the splash's route already sees
        // a registered user.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        assertEquals(TabBarActivity.class.getName(), nextScreen(start()));
    }
}
