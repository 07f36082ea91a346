/*
 * Checks that the app's language is the region's primary one (Hungarian) on a fresh install and
 * follows the choice made in Settings across the splash screen, tab bar, profile sync and Settings
 * itself. The helper choose opens Settings, taps a language row, confirms the dialog and builds
 * the splash screen from the intent Settings starts, and tabBar then follows the splash screen's
 * route. languageRow polls the list until the row's text appears, and holds searches any view tree
 * for an exact text. The language is global app state, so the After method resets it after each
 * test.
 */
package com.jalmetix.zachranka.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.Language2;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivity;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.hu.App;
import com.jalmetix.zachranka.hu.AppStartTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import language.LanguageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The app's language: the region's primary one on a fresh install, then the one chosen in Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void restoreLanguage() {
        // Both tests switch the language through Settings, so it is set back to
        // Language2.getDefault() after each one.
        LanguageManager.setLanguage(RuntimeEnvironment.getApplication(), Language2.getDefault());
    }

    /** The row of the language list that shows the text, once the list has loaded. */
    private static View languageRow(RecyclerView list, String text) throws InterruptedException {
        // The list fills after its screen is set up, so this polls up to 50 times. Each round
        // idles the main looper and then sleeps 20 ms, which gives up about one second before the
        // AssertionError.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only rows currently attached to the list are searched, so a row that has not been
            // laid out is never found.
            for (int r = 0; r < list.getChildCount(); r++) {
                if (holds(list.getChildAt(r), text)) return list.getChildAt(r);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean holds(View view, String text) {
        // Depth-first search that matches only the whole text of a TextView, so "English" does not
        // match a longer label containing it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether a row of a single-choice list shows the mark of the chosen one. */
    public static boolean marked(View row) {
        ImageView mark = row.findViewById(R.id.imageview_radiobutton_selector);
        // isShown also requires every ancestor to be visible. A row counts as chosen only if its
        // mark is shown and has a drawable.
        return mark.isShown() && mark.getDrawable() != null;
    }

    /** Chooses the language in Settings and confirms; returns the splash screen the app restarts with. */
    private static SplashActivity choose(String language) throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, BaseSettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = settings.findViewById(R.id.recycler_settings_languages);
        // Tapping a row does not switch the language at once; it opens a confirmation dialog,
        // which is read and confirmed as the latest dialog.
        languageRow(list, language).performClick();
        assertEquals(3, list.getAdapter().getItemCount()); // the region's languages: Magyar, English, Українська
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming starts the splash screen from Settings. The splash screen is built from that
        // captured intent, so it comes up in the newly chosen language.
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** The tab bar that the splash screen's route opens for a registered user. */
    private static TabBarActivity tabBar(SplashActivity splash) {
        // Runs three seconds of the main looper so the splash screen's delayed route fires and its
        // next started activity exists.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return Robolectric.buildActivity(TabBarActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static String headline(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.textview_splash_headline)).getText().toString();
    }

    @Test
    public void aFreshInstallStartsInHungarianAndEnglishChosenInSettingsIsShownAndSynced() throws Exception {
        StandInServer server = StandInServers.start();
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // The finally block stops the server even when an assertion fails.
        try {
            SplashActivity splash = AppStartTest.start();
            // With nothing chosen yet, the splash screen's headline is in Hungarian.
            assertEquals("Segítség vészhelyzetben", headline(splash));
            splash.findViewById(R.id.button_splash_startapp).performClick();
            ShadowLooper.idleMainLooper();
            VerificationActivity form = Robolectric.buildActivity(VerificationActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            // Idles one second so the verification pager lays out its first page before texts are
            // read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(holds(form.getWindow().getDecorView(), "Regisztráció"));
            assertEquals("Regisztráció", ((TextView) form.findViewById(R.id.button_verificationregister_verify)).getText().toString());
            assertEquals("Felhasználási feltételek", ((TextView) form.findViewById(R.id.button_verificationregister_termsofuse)).getText().toString());
            assertEquals("NÉV", ((EditTextLayout) form.findViewById(R.id.edittextlayout_verificationregister_name)).textInputLayout.getHint().toString());
            // The user is stored as registered directly, bypassing the SMS flow, so the next start
            // routes to the tab bar instead of verification.
            app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
            // No position has been reported, so the tab bar shows its unknown-location text in
            // Hungarian.
            assertTrue(holds(tabBar(AppStartTest.start()).getWindow().getDecorView(), "Ismeretlen hely"));

            splash = choose("English");
            // The confirmation dialog is read after confirming and is still in Hungarian, the
            // language active when it opened.
            assertEquals("Szeretne nyelvet váltani?", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
            assertEquals("Help in an emergency", headline(splash));
            TabBarActivity tabBar = tabBar(splash);
            assertTrue(holds(tabBar.getWindow().getDecorView(), "Location unknown"));
            // Medical information, changed and left, syncs the user
            tabBar.findViewById(R.id.linearlayout_tabbar_profile).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            tabBar.findViewById(R.id.layout_profile_medicalinfo).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Kept as a controller so the screen can be paused, stopped and destroyed after its
            // back button is tapped, the way leaving it runs.
            ActivityController<MedicalInfoActivity> medicalInfo = Robolectric.buildActivity(MedicalInfoActivity.class, shadowOf(tabBar).getNextStartedActivity()).setup();
            ((EditText) medicalInfo.get().findViewById(R.id.edittext_medicalinfo_other)).setText("Penicillin allergy");
            medicalInfo.get().findViewById(R.id.layout_medicalinfo_back).performClick();
            medicalInfo.pause().stop().destroy();
            // await polls up to 100 times, each round sleeping 100 ms and idling 500 ms of the
            // main looper.
            RegistrationTest.await(() -> !server.syncedUsers().isEmpty());
            // The first synced user carries "en", so the Settings choice reaches the server
            // through the profile sync.
            assertEquals("en", server.syncedUsers().get(0).language());
            tabBar.findViewById(R.id.linearlayout_tabbar_info).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("Info", ((TextView) tabBar.findViewById(R.id.textview_info_headline)).getText().toString());
            // The permission is granted before Settings is built, so its permission rows reflect
            // it from the start.
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, BaseSettingsActivity.createIntent(app)).setup().get();
            // The chosen language's row is marked; of the permissions' rows, the granted one is ticked
            RecyclerView languages = settings.findViewById(R.id.recycler_settings_languages);
            assertTrue(marked(languageRow(languages, "English")));
            assertFalse(marked(languageRow(languages, "Magyar")));
            RecyclerView permissions = settings.findViewById(R.id.recycler_settings_permissions);
            List<String> ticked = new ArrayList<>();
            // Each row's checkbox is drawn through RegistrationTest.ticked, and the titles of the
            // ticked rows are collected.
            for (int i = 0; i < permissions.getChildCount(); i++) {
                View row = permissions.getChildAt(i);
                if (RegistrationTest.ticked(row.findViewById(R.id.layout_checkbox_checkbox))) ticked.add(((TextView) row.findViewById(R.id.textview_checkbox_title)).getText().toString());
            }
            // More than one row must exist so that ticking only "Phone calls" shows the other
            // permissions are left unticked.
            assertTrue(permissions.getChildCount() > 1);
            assertEquals(List.of("Phone calls"), ticked);
            languageRow(languages, "Magyar").performClick();
            // Choosing Hungarian again asks in English, the current language. The dialog is left
            // unconfirmed, so the reset happens in the After method.
            assertEquals("Do you want to change the language?", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void switchingToUkrainianShowsTheTabBarTheAlarmTabAndSettingsInUkrainian() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        // The user is stored as registered before switching, so the splash screen's route leads to
        // the tab bar.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        SplashActivity splash = choose("Українська");
        assertEquals("Допомога в надзвичайній ситуації", headline(splash));
        View tabBar = tabBar(splash).getWindow().getDecorView();
        // The tab labels, the unknown-location text and the Settings title below are all checked
        // in Ukrainian.
        assertTrue(holds(tabBar, "Профіль") && holds(tabBar, "Інфо"));
        assertTrue(holds(tabBar, "Місцезнаходження невідоме"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, BaseSettingsActivity.createIntent(app)).setup().get();
        assertEquals("Налаштування", ((TextView) settings.findViewById(R.id.textview_settings_title)).getText().toString());
    }
}
