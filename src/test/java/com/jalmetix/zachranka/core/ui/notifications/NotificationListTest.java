package com.jalmetix.zachranka.core.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;
import com.jalmetix.zachranka.core.helpers.firebase.WarningAlertMessageTest;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.locator.LocatorTest;
import com.jalmetix.zachranka.core.ui.verification.RegistrationTest;
import com.jalmetix.zachranka.hu.App;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.areas.LocalNotification;
import app.timeutil.DateUtils;
import hu.mentok.eletmento.R;
import io.realm.RealmList;
import standin.StandInServer;
import standin.StandInServers;

/** The alert list opened from the alarm tab, as a registered user. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Four rounds of 150 ms real time and 1 s of looper time, for background replies and the main
     * thread's timers.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(150);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Android creates the manifest's providers at the start; Robolectric leaves them to the test:
     * Firebase's, and the process lifecycle's, through which the app sees itself start and stop.
     */
    public static void createProviders() {
        // Firebase's provider needs the authority that the app's manifest gives it.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "hu.mentok.eletmento.firebaseinitprovider");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** A warning alert on the server's list, fired ten minutes ago. */
    private static LocalNotification listed(int id, String title) {
        LocalNotification listed = new LocalNotification();
        listed.setId(id);
        listed.setNotificationType(2);
        listed.setTitle(title);
        listed.setMessage("Take care");
        listed.setAreas(new RealmList<>());
        // Ten minutes before now, so the alert counts as already fired.
        listed.setFireDate(new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10)));
        return listed;
    }

    /** Starts the screen the given one starts (skipping permission requests). */
    private static Activity next(Activity screen) throws Exception {
        // Lets the screen finish its start before its started intents are read.
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        // Builds whichever activity class the intent names.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * The server's two alerts fired ten minutes ago and are unseen, so the alarm tab's badge and the
     * info tab's (which shows 2) count them at the start; opening the list (which also shows the
     * push that arrived meanwhile and an alert that only its refresh brings) clears and hides both.
     */
    @Test
    public void listShowsTheStoredAlertsAndTheOnesTheServerListsAndClearsTheBadges() throws Exception {
        server.addNotification(listed(7, "Flood warning"));
        server.addNotification(listed(9, "Heat warning"));

        createProviders();
        // Two hops: the launcher starts the splash, and the splash starts the tab bar.
        Activity tabBar = next(next(Robolectric.buildActivity(LauncherActivity.class).setup().get()));
        settle();
        View badge = tabBar.findViewById(R.id.badgeview_alarm_notifications);
        assertEquals(View.VISIBLE, badge.getVisibility());
        View infoBadge = tabBar.findViewById(R.id.badgeview_tabbar_info);
        assertEquals(View.VISIBLE, infoBadge.getVisibility());
        // Both server alerts are unseen, so the info tab's badge counts 2.
        assertEquals("2", ((TextView) infoBadge.findViewById(R.id.textview_badgeview_title)).getText().toString());
        // A push received after the start. Its alert is the fourth title, "Storm warning", checked
        // below.
        WarningAlertMessageTest.receive(WarningAlertMessageTest.WARNING);
        // Added after the start, so only the list's own refresh can bring it.
        server.addNotification(listed(8, "Fog warning"));
        tabBar.findViewById(R.id.button_alarm_topright).performClick();
        Activity list = next(tabBar);
        RecyclerView items = list.findViewById(R.id.recyclerview_notifications_items);
        RegistrationTest.await(() -> LocatorTest.rows(items).size() >= 4); // laid out on a full screen

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i).findViewById(R.id.textview_notification_title)).getText().toString());
        }
        System.out.println("list: " + titles);
        assertEquals(4, titles.size());
        assertTrue(titles.contains("Storm warning") && titles.contains("Flood warning") && titles.contains("Fog warning") && titles.contains("Heat warning"));
        // Opening the list marks the alerts seen, so both badges must go.
        RegistrationTest.await(() -> badge.getVisibility() == View.GONE && infoBadge.getVisibility() == View.GONE);
    }

    /** An hour after the list's first refresh, the access token has run out for the app and the server: the next refresh fetches a new one and brings the server's alert. */
    @Test
    public void anExpiredAccessTokenIsRenewedForTheNextRefresh() throws Exception {
        createProviders();
        Activity tabBar = next(next(Robolectric.buildActivity(LauncherActivity.class).setup().get()));
        tabBar.findViewById(R.id.button_alarm_topright).performClick();
        next(tabBar);
        App app = (App) RuntimeEnvironment.getApplication();
        // The list's first refresh must have stored a token before it can be expired.
        RegistrationTest.await(() -> app.userStorage.getUser().intraOAuth() != null);
        OAuthResponse token = app.userStorage.getUser().intraOAuth();
        // One second in the past, so the app sees the stored token as expired.
        token.accessTokenExpiration = DateUtils.now().minusSeconds(1);
        app.userStorage.setOAuthResponse(token);
        // The server refuses the old token too, so the alert shows only if a new token is fetched.
        server.expireAccessTokens();
        server.addNotification(listed(11, "Smog warning"));
        tabBar.findViewById(R.id.button_alarm_topright).performClick();
        // Reopening the list triggers the refresh that needs the renewed token.
        RecyclerView items = next(tabBar).findViewById(R.id.recyclerview_notifications_items);
        RegistrationTest.await(() -> LocatorTest.rows(items).stream().anyMatch(row -> row.contains("Smog warning")));
    }
}
