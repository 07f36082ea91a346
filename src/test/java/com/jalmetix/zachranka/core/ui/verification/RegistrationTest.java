package com.jalmetix.zachranka.core.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.alarm.AlarmTest;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.hu.App;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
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

/** A new user registers from the app's start: name, phone, terms, then the code sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private StandInServer server;
    private ActivityController<VerificationActivity> controller;
    private VerificationActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; tearDown stops it.
        server = StandInServers.start();
        // The installed package's version, which the build's manifest does not set
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0";
        // Android creates the manifest's providers at the start; Robolectric leaves Firebase's to us
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "hu.mentok.eletmento.firebaseinitprovider");
    }

    @After
    public void tearDown() {
        // The controller is null when a test never opened the verification screen. Otherwise the
        // screen is destroyed before the next test.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /** Launcher -> splash -> start button -> the verification screen the splash opens. */
    private void openVerification() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Three seconds of looper time let the splash screen finish its delayed start before its
        // button is tapped.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        splash.findViewById(R.id.button_splash_startapp).performClick();
        controller = Robolectric.buildActivity(VerificationActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void register(String name, String phone) {
        ((EditTextLayout) view(R.id.edittextlayout_verificationregister_name)).editText.setText(name);
        ((EditTextLayout) view(R.id.edittextlayout_verificationregister_phone)).editText.setText(phone);
        click(R.id.layout_verificationregister_termsofuse);
        click(R.id.button_verificationregister_verify);
    }

    /** A view of the screen, on whichever page of the pager it is. */
    private View view(int id) {
        // The screen's pages are fragments, so each fragment's view is searched first and the
        // activity's own views last.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not created yet is skipped.
            View view = fragment.getView() != null ? fragment.getView().findViewById(id) : null;
            if (view != null) return view;
        }
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Two seconds of looper time after each click let dialogs, page changes and posted work
        // run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Lets the app's background requests finish and the main looper run until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 100 ms sleep for background threads plus 500 ms of looper time
        // (about 10 s of wall time). If the condition never holds, the final assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Whether a checkbox, drawn as its screen draws it, shows its tick; its outline and any tick
     * must stand out from its fill.
     */
    public static boolean ticked(View checkbox) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the tick's animation plays out
        // A 64×64 bitmap canvas; Robolectric's canvas records the circles and lines drawn on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        checkbox.draw(canvas);
        // The first circle drawn is taken as the fill and the second as the outline. The outline
        // needs a contrast of at least 3:1 against the fill.
        int fill = shadowOf(canvas).getDrawnCircle(0).paint.getColor();
        assertTrue(ColorUtils.calculateContrast(shadowOf(canvas).getDrawnCircle(1).paint.getColor(), fill) >= 3);
        // No line drawn means no tick.
        if (shadowOf(canvas).getLinePaintHistoryCount() == 0) return false;
        assertTrue(ColorUtils.calculateContrast(shadowOf(canvas).getDrawnLine(0).paint.getColor(), fill) >= 3);
        return true;
    }

    /** Waits for the registration to reach the server and the code screen to show; returns the phone it sent. */
    private String awaitCodeScreen() throws InterruptedException {
        await(() -> !server.registeredUsers().isEmpty() && view(R.id.edittextlayout_verificationactivate_code) != null);
        // Each test registers a single phone, so the first key is the one this registration sent.
        return server.registeredUsers().keySet().iterator().next();
    }

    private void receiveSms(String text) {
        // Delivered like the SMS Retriever's success broadcast, with the message text that the
        // screen reads the code from.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void newUserRegistersAndTheSmsCodeActivatesTheAccount() throws Exception {
        openVerification();
        // The phone field starts with the country's calling code
        assertEquals("+36", ((EditTextLayout) view(R.id.edittextlayout_verificationregister_phone)).editText.getText().toString());
        // No loading dot until the registration is sent
        assertEquals(View.INVISIBLE, view(R.id.layout_verificationregister_loadingindicator).getVisibility());
        register("Anna Kovacs", "+36301234567");
        String tel = awaitCodeScreen();
        assertEquals("Anna Kovacs", server.registeredUsers().get(tel).get("body/userName"));
        // The server's own message is fed back, so the code in it is the one the server expects.
        receiveSms(server.lastSms(tel));
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(Boolean.TRUE, app.userStorage.getUser().isRegistered());
        assertEquals("Anna Kovacs", app.userStorage.getUser().name());
        // Registration by name and phone stores no email.
        assertNull(app.userStorage.getUser().email());
        assertEquals(tel, app.userStorage.getUser().phone());
        await(() -> !server.syncedUsers().isEmpty());
        // The pages after a successful activation: result, permissions, then next steps, which
        // lead to the tab bar.
        click(R.id.button_verificationresult_continue);
        click(R.id.button_verificationpermissions_continue);
        click(R.id.button_verificationnextsteps_skip);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabBarActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTermsCheckboxShowsItsOutlineUntickedAndItsTickAfterATap() throws Exception {
        openVerification();
        View terms = view(R.id.layout_verificationregister_checkboxtermsofuse);
        assertFalse(ticked(terms));
        click(R.id.layout_verificationregister_termsofuse);
        assertTrue(ticked(terms));
    }

    @Test
    public void anEmptyNameShowsTheFieldErrorAndSendsNothing() throws Exception {
        openVerification();
        register("", "+36301234567");
        // Half a second for any request that might have been started to reach the server before
        // the check.
        Thread.sleep(500);
        assertNotNull(((EditTextLayout) view(R.id.edittextlayout_verificationregister_name)).textInputLayout.getError());
        assertTrue(server.registeredUsers().isEmpty());
    }

    @Test
    public void aMalformedPhoneNumberShowsTheFieldErrorAndSendsNothing() throws Exception {
        openVerification();
        register("Anna Kovacs", "12ab");
        Thread.sleep(500);
        assertNotNull(((EditTextLayout) view(R.id.edittextlayout_verificationregister_phone)).textInputLayout.getError());
        assertTrue(server.registeredUsers().isEmpty());
    }

    /** Enters a code one off the one the server sent by SMS; the code screen refuses it. */
    private void enterAWrongCode(String tel) {
        // The code is all digits of the message, so the message must hold no other digits.
        String code = server.lastSms(tel).replaceAll("\\D", "");
        ((EditTextLayout) view(R.id.edittextlayout_verificationactivate_code)).editText
                .setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(R.id.button_verificationactivate_activate);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must be the invalid-code alert, compared in the screen's current
        // language.
        assertEquals(activity.getString(R.string.verificationactivate_alertinvalidcode), dialog.getTitleView().getText().toString());
        dialog.dismiss();
    }

    @Test
    public void afterARestartOnTheCodePageAWrongCodeIsRefusedAndTheSentOneActivatesTheAccount() throws Exception {
        openVerification();
        register("Bela Nagy", "+36209876543");
        String tel = awaitCodeScreen();
        // The app is closed on the code page and started again
        controller.pause().stop().destroy();
        // Opening the app again must land on the code page of the pending registration.
        openVerification();
        enterAWrongCode(tel);
        App app = (App) RuntimeEnvironment.getApplication();
        // A not-equals check on TRUE accepts both false and an unset value.
        assertNotEquals(Boolean.TRUE, app.userStorage.getUser().isRegistered());
        receiveSms(server.lastSms(tel));
        assertEquals(Boolean.TRUE, app.userStorage.getUser().isRegistered());
        assertEquals("Bela Nagy", app.userStorage.getUser().name());
        assertNull(app.userStorage.getUser().email());
    }

    /** The region's number for registrations by SMS, hidden in the code like its hosts; a test number here. */
    private static final long REGION_SMS_NUMBER = -8612013426115443919L;

    /** Anna Kovacs, registered with the phone as stored, opens re-registration from the profile. */
    private void openReregistration(String storedPhone) {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone(storedPhone).withIsRegistered(true));
        TabBarActivity tabBar = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        tabBar.findViewById(R.id.linearlayout_tabbar_profile).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tabBar.findViewById(R.id.layout_profile_user).performClick();
        controller = Robolectric.buildActivity(VerificationActivity.class, shadowOf(tabBar).getNextStartedActivity()).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.verification_titleregistereduser),
                ((TextView) activity.findViewById(R.id.textview_verification_title)).getText().toString());
    }

    /** A registered user re-registers from the profile as Anna Szabo; returns the phone sent once the code screen shows. */
    private String reregister() throws Exception {
        // The property key is "hidden." plus the constant's decimal form. The SMS intent checked
        // below shows the screen addresses this number.
        System.setProperty("hidden." + REGION_SMS_NUMBER, "+36301110000");
        // The screen plays the app's own sounds
        AlarmTest.playOwnSounds();
        openReregistration("+36301234567");
        ((EditTextLayout) view(R.id.edittextlayout_verificationreregister_name)).editText.setText("Anna Szabo");
        ((EditTextLayout) view(R.id.edittextlayout_verificationreregister_phone)).editText.setText("+36701234567");
        assertEquals(View.INVISIBLE, view(R.id.layout_verificationreregister_loadingindicator).getVisibility());
        click(R.id.button_verificationreregister_verifyagain);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The SMS app opens with the registration, addressed to the region's number
        Intent sms = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("smsto:+36301110000", sms.getDataString());
        // Answering RESULT_OK, as the SMS app would, lets the screen go on to the code page.
        shadowOf(activity).receiveResult(sms, Activity.RESULT_OK, null);

        String tel = awaitCodeScreen();
        assertEquals("Anna Szabo", server.registeredUsers().get(tel).get("body/userName"));
        return tel;
    }

    @Test
    public void aRegisteredUserReregistersFromTheProfileWithANewNameAndPhone() throws Exception {
        String tel = reregister();
        App app = (App) RuntimeEnvironment.getApplication();
        String oldPhone = "+36301234567";
        enterAWrongCode(tel);
        // A refused code leaves the stored phone unchanged.
        assertEquals(oldPhone, app.userStorage.getUser().phone());
        receiveSms(server.lastSms(tel));
        assertEquals("Anna Szabo", app.userStorage.getUser().name());
        assertEquals(tel, app.userStorage.getUser().phone());
        assertNotEquals(oldPhone, tel);
    }

    /** Users registered with a Hungarian and a Czech phone see it on the re-registration form as the profile shows it. */
    @Test
    public void theReregistrationFormShowsTheStoredPhoneInItsInternationalForm() {
        // A leading 00 is shown as +, for Hungarian (36) and Czech (420) numbers alike.
        openReregistration("0036209876543");
        assertEquals("+36209876543", ((EditTextLayout) view(R.id.edittextlayout_verificationreregister_phone)).editText.getText().toString());
        openReregistration("00420601234567");
        assertEquals("+420601234567", ((EditTextLayout) view(R.id.edittextlayout_verificationreregister_phone)).editText.getText().toString());
    }

    @Test
    public void aReregistrationClosedOnTheCodePageOpensThereAgain() throws Exception {
        String tel = reregister();
        // Android starts the screen again when the app, closed on it, is opened again
        controller.recreate();
        activity = controller.get();
        // The recreated screen must still show the code page, since this finds the code field and
        // expects the invalid-code alert.
        enterAWrongCode(tel);
    }
}
