/*
 * Tests a registered user's profile tab under Robolectric and the screens its tiles open. The
 * screens covered are personal info (picker dialogs, validation, the e-mail and
 * identification-number dialogs, and the sync to a local server), next-of-kin contacts (added by
 * hand, from an address-book ContentProvider, through the picker, and deleted), medical and
 * temporary info kept across reopening, and a user stored in an older encrypted format being read
 * at start. Each test starts a server through StandInServers and stores a registered user before
 * anything opens. openTile builds the tab bar once per test and reuses it. Every screen is built
 * from the intent its opener started, and settle lets the looper and other threads finish their
 * work before assertions.
 */
package com.jalmetix.zachranka.core.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.compatibility.hawk.AESEncryptionNative;
import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.hu.App;

import java.time.Duration;
import java.util.Collections;

import app.di4.GsonBuilderProvider;
import app.di4.GsonProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The profile tab of a registered user and the screens its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Started anew for each test. Its syncedUsers list is how the tests see what the app sent.
     */
    private StandInServer server;
    private App app;
    /**
     * Null until the first openTile of a test. JUnit creates a new instance for each test, so
     * tests never share it.
     */
    private TabBarActivity tabBar;

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, so the app's requests during the test have somewhere to
        // go.
        server = StandInServers.start();
        app = (App) RuntimeEnvironment.getApplication();
        // The app's version, as the build's manifest gives it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // Registration is set here, before any screen is built, so every tab bar in the tests sees
        // a registered user.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing re-enable
        // Stopped after the final idle, so any request posted during that idle still reaches it.
        server.stop();
    }

    /**
     * Each of 20 rounds advances 100 ms of looper time and also sleeps 20 ms of real time. That is
     * about two seconds of looper time and 400 ms of real time, which gives work on other threads
     * a chance to post its results back.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** Opens the profile tab (once) and taps the tile; returns the screen the tile starts. */
    private ActivityController<? extends Activity> openTile(int tileId) throws Exception {
        // Built and switched to the profile tab only on the first call, so a second call in the
        // same test taps the tile on the same tab bar.
        if (tabBar == null) {
            tabBar = Robolectric.buildActivity(TabBarActivity.class).setup().get();
            tabBar.findViewById(R.id.linearlayout_tabbar_profile).performClick();
            settle();
        }
        tabBar.findViewById(tileId).performClick();
        // The tile's started intent is taken off the same tab bar's queue, so an intent left there
        // by an earlier tap would be picked up first.
        return startNext(tabBar);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> startNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity(); // permission requests
        // Builds whatever class the intent names, so callers receive the actual started screen,
        // already set up.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        settle();
        return c;
    }

    private static EditText field(Activity a, int layoutId) {
        // EditTextLayout exposes its inner EditText as a public field, which is what tests type
        // into.
        return ((EditTextLayout) a.findViewById(layoutId)).editText;
    }

    /** Taps a picker field and chooses the given item in its dialog. */
    private static void pick(Activity a, int layoutId, int position, String expected) {
        // The picker dialog opens on a touch-down, not a click, so a single ACTION_DOWN event at
        // (0, 0) is dispatched.
        field(a, layoutId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settle();
        // The latest dialog is taken to be a MaterialDialog; if another kind is showing, the cast
        // fails.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and settled first.
        list.scrollToPosition(position);
        settle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's content description must start with the expected value, which confirms that
        // the position maps to it.
        assertTrue(item.getContentDescription().toString().startsWith(expected));
        item.performClick();
        // Choosing a row only selects it; the positive action button confirms the choice.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void personalInfoIsStoredAndTheUserSynced() throws Exception {
        Activity screen = openTile(R.id.layout_profile_personalinfo).get();
        int thisYear = org.threeten.bp.LocalDate.now().getYear();
        // The position counts back from the current year to 1980. The description check confirms
        // that this mapping holds.
        pick(screen, R.id.edittextlayout_personalinfo_birthyear, thisYear - 1980, "1980");
        // Position 80 gives 180, so the height list begins at 100. For weight, position 45 gives
        // 75, so that list begins at 30.
        pick(screen, R.id.edittextlayout_personalinfo_height, 80, "180");
        pick(screen, R.id.edittextlayout_personalinfo_weight, 45, "75");
        // The field shows the number followed by a space and a unit, so only the part before the
        // first space is compared.
        assertEquals("180", field(screen, R.id.edittextlayout_personalinfo_height).getText().toString().split(" ")[0]);
        screen.findViewById(R.id.layout_personalinfo_back).performClick();
        // Waits at most ten settles, about 20 seconds of looper time, for the first sync to
        // arrive.
        for (int i = 0; i < 10 && server.syncedUsers().isEmpty(); i++) settle();

        assertEquals(Integer.valueOf(1980), app.userStorage.getUser().birthYear());
        assertEquals(Integer.valueOf(180), app.userStorage.getUser().height());
        assertEquals(Integer.valueOf(75), app.userStorage.getUser().weight());
        // Leaving the screen once must produce exactly one sync.
        assertEquals(1, server.syncedUsers().size());
        // A valid form finishes the screen on back.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void heightOutOfRangeShowsTheFieldErrorAndIsNotSaved() throws Exception {
        Activity screen = openTile(R.id.layout_profile_personalinfo).get();
        // 300 is typed directly, bypassing the picker, so it can be outside the values the picker
        // offers.
        field(screen, R.id.edittextlayout_personalinfo_height).setText("300");
        screen.findViewById(R.id.layout_personalinfo_back).performClick();
        settle();

        EditTextLayout height = screen.findViewById(R.id.edittextlayout_personalinfo_height);
        // The error is read from the wrapped TextInputLayout and compared with the validation
        // string.
        assertEquals(screen.getString(R.string.general_validationheightformat), String.valueOf(height.textInputLayout.getError()));
        assertFalse(screen.isFinishing());
        // The stored height stays null, as the fresh user had it.
        assertNull(app.userStorage.getUser().height());
    }

    /** Types the e-mail and goes on with the keyboard's next key, where the form asks whether to make it public. */
    private static void enterEmail(Activity screen, String email) {
        field(screen, R.id.edittextlayout_personalinfo_email).setText(email);
        // The editor action is sent straight to the field, as if the keyboard's next key had been
        // pressed.
        field(screen, R.id.edittextlayout_personalinfo_email).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle();
    }

    /** Answers the dialog showing last, after checking that it asks the question with the given title. */
    private static void answer(Activity screen, int title, DialogAction action) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog must still be showing; one that has been dismissed fails the check.
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(title), dialog.getTitleView().getText().toString());
        // The answer is given through the dialog's action button, and settle runs what follows
        // from it.
        dialog.getActionButton(action).performClick();
        settle();
    }

    /** Leaves the personal info screen and waits until the user synced last has the e-mail. */
    private void leaveAndAwaitSync(ActivityController<? extends Activity> screen, String email) throws InterruptedException {
        // Backing out is what triggers the save and sync that the wait below observes.
        screen.get().findViewById(R.id.layout_personalinfo_back).performClick();
        // Waits until syncedUsers is non-empty and its entry at index 0 has exactly this e-mail.
        // With a null e-mail, that entry must carry no e-mail at all.
        RegistrationTest.await(() -> !server.syncedUsers().isEmpty() && java.util.Objects.equals(email, server.syncedUsers().get(0).email()));
        // Pausing, stopping and destroying the screen means the next openTile builds a fresh
        // personal-info screen from stored data.
        screen.pause().stop().destroy();
    }

    @Test
    public void anEmailMadePublicIsSentWithTheNextSyncAndAPrivateOneIsNot() throws Exception {
        ActivityController<? extends Activity> first = openTile(R.id.layout_profile_personalinfo);
        enterEmail(first.get(), "anna@example.com");
        // Agreeing to make the e-mail public is followed by a second question about the
        // identification number, answered next.
        answer(first.get(), R.string.personalinfo_alertemailpublic, DialogAction.POSITIVE);
        // Nothing has been entered yet, so no identification number is stored.
        assertNull(app.userStorage.getUser().identificationNumber());
        // Once agreed, the use of the identification number is not asked again when its field is tapped
        answer(first.get(), R.string.personalinfo_alertidentificationnumberusage, DialogAction.POSITIVE);
        EditText number = field(first.get(), R.id.edittextlayout_personalinfo_identificationnumber);
        number.setText("123456788");
        // Focus is moved away first, so the touch below lands on a field that is not focused.
        field(first.get(), R.id.edittextlayout_personalinfo_email).requestFocus();
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settle();
        // The latest dialog is the one already answered and now dismissed; no new question has
        // appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        leaveAndAwaitSync(first, "anna@example.com");
        // The last dialog seen is kept, so that reopening can be checked for not showing a new
        // one.
        MaterialDialog lastQuestion = (MaterialDialog) ShadowDialog.getLatestDialog();

        // Reopened with nothing changed, the form does not ask again
        ActivityController<? extends Activity> again = openTile(R.id.layout_profile_personalinfo);
        // The same instance is still the latest, so reopening the screen showed no dialog.
        assertSame(lastQuestion, ShadowDialog.getLatestDialog());
        enterEmail(again.get(), "anna.kovacs@example.com");
        answer(again.get(), R.string.personalinfo_alertemailpublic, DialogAction.NEGATIVE);
        // The identification number typed in the first session is still stored.
        assertEquals("123456788", app.userStorage.getUser().identificationNumber());
        // Null makes the wait accept only a synced user without an e-mail, since this address was
        // kept private.
        leaveAndAwaitSync(again, null);

        // A private e-mail is still stored locally; only the sync leaves it out.
        assertEquals("anna.kovacs@example.com", app.userStorage.getUser().email());
        assertEquals("123456788", app.userStorage.getUser().identificationNumber());
    }

    /** Stand-in for the phone's address book with one contact. */
    public static class AddressBook extends ContentProvider {
        /**
         * Returning true marks the provider as ready to answer queries.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort order, and answers by the URI path alone. A path
         * containing "phones" gets one phone number, one containing "emails" gets one address, and
         * any other path gets the one contact row. The phones check comes first.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            String path = uri.getPath();
            if (path.contains("phones")) return row(ContactsContract.CommonDataKinds.Phone.NUMBER, "+36209876543");
            if (path.contains("emails")) return row(ContactsContract.CommonDataKinds.Email.ADDRESS, "bela@example.com");
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // The id "7" matches the contact URI the test hands back from the address-book pick.
            c.addRow(new Object[]{"7", "Bela Nagy"});
            return c;
        }
        private static Cursor row(String column, String value) {
            MatrixCursor c = new MatrixCursor(new String[]{column});
            c.addRow(new Object[]{value});
            return c;
        }
        /**
         * These callbacks do nothing, because the tests only read from the provider.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps the view on the contacts list, lets act on the contact screen it opens until that closes, and hands its result back. */
    private static void onContact(Activity list, View opener, java.util.function.Consumer<Activity> act) throws Exception {
        // The intent is peeked before startNext takes it off the queue, so it can be paired with
        // the result later.
        opener.performClick();
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity contact = startNext(list).get();
        act.accept(contact);
        settle();
        // act must leave the contact screen finishing, typically by saving or deleting.
        assertTrue(contact.isFinishing());
        // Delivers the contact screen's result code and data to the list, the way the activity
        // result would reach it.
        shadowOf(list).receiveResult(request, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
        settle();
    }

    /** Taps add on the contacts list, lets fill the new contact (saved or filled from the address book, nothing to delete) and saves it. */
    private static void addContact(Activity list, java.util.function.Consumer<Activity> fill) throws Exception {
        onContact(list, list.findViewById(R.id.button_nextofkincontacts_add), contact -> {
            // The visibility checks tell a new contact apart from an opened existing one, whose
            // save button is hidden.
            assertEquals(View.VISIBLE, contact.findViewById(R.id.button_contactperson_save).getVisibility());
            assertEquals(View.VISIBLE, contact.findViewById(R.id.button_contactperson_chooseaddressbook).getVisibility());
            assertEquals(View.GONE, contact.findViewById(R.id.button_contactperson_delete).getVisibility());
            fill.accept(contact);
            // Saving comes after fill, so whatever fill put in the fields is what gets stored.
            contact.findViewById(R.id.button_contactperson_save).performClick();
        });
    }

    @Test
    public void contactsAddedByHandAndFromTheAddressBookAreListed() throws Exception {
        // Registering the provider under the contacts authority makes ContactsContract queries
        // reach AddressBook.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        // With the permission already granted, choosing from the address book does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity list = openTile(R.id.layout_profile_nextofkincontact).get();

        addContact(list, contact -> {
            field(contact, R.id.edittextlayout_contactperson_name).setText("Eva Szabo");
            field(contact, R.id.edittextlayout_contactperson_phone).setText("+36301112233");
        });
        addContact(list, contact -> {
            contact.findViewById(R.id.button_contactperson_chooseaddressbook).performClick();
            settle();
            // The address-book button starts a pick intent for a result; it is peeked here and
            // answered by hand.
            Intent pick = shadowOf(contact).peekNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The answer is contact 7's URI, which AddressBook resolves to its one contact with
            // its phone and e-mail rows.
            shadowOf(contact).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
            settle();
        });

        RecyclerView items = list.findViewById(R.id.recyclerview_nextofkincontacts_items);
        // One contact was added by hand and one from the address book, in that order, which the
        // stored list keeps.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Eva Szabo", app.userStorage.getUser().contacts().get(0).name());
        assertEquals("Bela Nagy", app.userStorage.getUser().contacts().get(1).name());
        // Only the trailing digits are compared, so any prefix form the app stores for the number
        // passes.
        assertTrue(app.userStorage.getUser().contacts().get(1).phone().endsWith("36209876543"));
    }

    @Test
    public void aNewContactIsFilledFromAListedOneThroughThePickerAndAListedOneIsDeleted() throws Exception {
        // One contact is stored before opening, so the new-contact screen offers the next-of-kin
        // picker.
        app.userStorage.setContacts(Collections.singletonList(
                ContactPerson.DEFAULT.withName("Eva Szabo").withPhone("+36301112233").withEmail("eva@example.com")));
        Activity list = openTile(R.id.layout_profile_nextofkincontact).get();

        addContact(list, contact -> {
            View picker = contact.findViewById(R.id.button_contactperson_nokpicker);
            assertEquals(View.VISIBLE, picker.getVisibility());
            picker.performClick();
            Intent pick = shadowOf(contact).peekNextStartedActivityForResult().intent;
            // The picker screen is built directly from the peeked intent; startNext is not used
            // here.
            Activity contacts = Robolectric.buildActivity(NextOfKinContactPickerActivity.class, pick).setup().get();
            RecyclerView items = contacts.findViewById(R.id.recyclerview_nextofkincontactpicker_items);
            // Tapping the first row, the stored contact, sets the picker's result.
            items.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(contact).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
            settle();
            assertEquals("Eva Szabo", field(contact, R.id.edittextlayout_contactperson_name).getText().toString());
            assertEquals("eva@example.com", field(contact, R.id.edittextlayout_contactperson_email).getText().toString());
            // The name is changed after the fill, so the saved contact is told apart from the one
            // it was filled from.
            field(contact, R.id.edittextlayout_contactperson_name).setText("Peter Szabo");
        });
        RecyclerView items = list.findViewById(R.id.recyclerview_nextofkincontacts_items);
        // Position 0 is the contact stored before the test, so this opens it for editing and
        // deletion.
        onContact(list, items.findViewHolderForAdapterPosition(0).itemView, contact -> {
            // An existing contact shows no save button; this branch of the test only deletes it.
            assertEquals(View.GONE, contact.findViewById(R.id.button_contactperson_save).getVisibility());
            contact.findViewById(R.id.button_contactperson_delete).performClick();
            settle();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        });

        // What is left is the new contact, with the picked one's phone and e-mail
        assertEquals(1, app.userStorage.getUser().contacts().size());
        // After the deletion, the only contact left must be the new one, which keeps the picked
        // contact's phone and e-mail.
        ContactPerson left = app.userStorage.getUser().contacts().get(0);
        assertEquals("Peter Szabo", left.name());
        assertTrue(left.phone().endsWith("36301112233"));
        assertEquals("eva@example.com", left.email());
    }

    @Test
    public void medicalInfoIsShownAgainAfterReopening() throws Exception {
        ActivityController<? extends Activity> first = openTile(R.id.layout_profile_medicalinfo);
        RecyclerView items = first.get().findViewById(R.id.recyclerview_medicalinfo_items);
        // Tapping the first medical-info row checks it.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The tapped row is read out as checked at once (the unchecked word ends in the checked one)
        assertTrue(items.findViewHolderForAdapterPosition(0).itemView.getContentDescription().toString()
                .endsWith("- " + first.get().getString(R.string.general_accessibilityoptionchecked)));
        ((EditText) first.get().findViewById(R.id.edittext_medicalinfo_other)).setText("Penicillin allergy");
        // Backing out is what stores the checked row and the typed text, which the reopened screen
        // must show.
        first.get().findViewById(R.id.layout_medicalinfo_back).performClick();
        // The screen is destroyed, so the reopened screen reads only stored state.
        first.pause().stop().destroy();

        // Reopened from the same tab bar; this builds a new screen.
        Activity again = openTile(R.id.layout_profile_medicalinfo).get();
        assertEquals("Penicillin allergy", ((EditText) again.findViewById(R.id.edittext_medicalinfo_other)).getText().toString());
        RecyclerView itemsAgain = again.findViewById(R.id.recyclerview_medicalinfo_items);
        assertTrue(itemsAgain.findViewHolderForAdapterPosition(0).itemView.getContentDescription().toString()
                .endsWith("- " + again.getString(R.string.general_accessibilityoptionchecked)));
    }

    @Test
    public void temporaryInfoIsShownAgainAfterReopening() throws Exception {
        ActivityController<? extends Activity> first = openTile(R.id.layout_profile_temporaryinfo);
        // The message is typed and settled before leaving, so the change is applied to the form.
        field(first.get(), R.id.edittextlayout_temporaryinfo_message).setText("Broken leg, on crutches");
        settle();
        first.get().findViewById(R.id.layout_temporaryinfo_back).performClick();
        first.pause().stop().destroy();
        // Settling after destroy lets any saving posted during teardown finish before the screen
        // is reopened.
        settle();

        Activity again = openTile(R.id.layout_profile_temporaryinfo).get();
        // The reopened screen must show the message read back from storage.
        assertEquals("Broken leg, on crutches", field(again, R.id.edittextlayout_temporaryinfo_message).getText().toString());
    }

    @Test
    public void userStoredInTheLegacyFormatIsReadAtStart() throws Exception {
        // The current user is cleared and unregistered, so only the legacy data can make the app
        // treat the user as registered.
        app.userStorage.setUser(app.userStorage.getUser().withName("").withPhone("").withIsRegistered(false));
        // The legacy value is written under this preferences key.
        String key = "com.jalmetix.zachranka.hu.data.model.user";
        // The older user class is serialized with the app's own Gson, registered, with a name,
        // phone and birth year.
        String json = GsonProvider.provideGson(GsonBuilderProvider.provideGsonBuilder()).toJson(
                com.jalmetix.zachranka.hu.compatibility.user.v1.User.DEFAULT.withIsRegistered(true).withName("Kata Toth")
                        .withPhone("+36305556677").withBirthYear(1975), com.jalmetix.zachranka.hu.compatibility.user.v1.User.class);
        // Stores the prefixed, AES-encrypted JSON in the "Hawk2" preferences under the key.
        // commit() writes synchronously, so the value is in place before the restart below.
        app.getSharedPreferences("Hawk2", 0).edit().putString(key,
                "com.jalmetix.zachranka.hu.compatibility.user.v1.AutoValue_User##0V@" + new AESEncryptionNative().encrypt(key, json)).commit();

        // The app process starts again over the stored data
        app.onTerminate();
        // Running onCreate again on the same Application stands for a new start; userStorage is
        // then read from what is stored.
        app.onCreate();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash is taken from the launcher's started intent, as on a normal start.
        Activity splash = startNext(launcher).get();
        settle();
        // The splash heading for the tab bar shows that the legacy user is treated as registered.
        assertEquals(TabBarActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Kata Toth", app.userStorage.getUser().name());
        // The birth year also comes through from the legacy record.
        assertEquals(Integer.valueOf(1975), app.userStorage.getUser().birthYear());

        // A fresh tab bar's profile tab must show the name read from the legacy record.
        Activity profile = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        profile.findViewById(R.id.linearlayout_tabbar_profile).performClick();
        settle();
        assertEquals("Kata Toth", ((TextView) profile.findViewById(R.id.textview_profile_username)).getText().toString());
    }
}
