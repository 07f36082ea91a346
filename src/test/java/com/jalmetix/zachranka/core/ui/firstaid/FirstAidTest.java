/*
 * Drives the app under Robolectric, as a registered user, from the launcher through the splash to
 * the tab bar, and then exercises the first-aid tab. It checks the topic titles, walks each
 * guide's step screens, checks a picture row's cycle index, follows the interactive decision flow
 * with its metronome and sound, and checks the serious-illnesses list. Navigation is chained: each
 * screen is built from the intent the previous screen started, which open finds. The main looper
 * is idled after each click so that posted work runs before the assertions, which compare literal
 * English texts.
 */
package com.jalmetix.zachranka.core.ui.firstaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalmetix.zachranka.core.ui.locator.LocatorTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.hu.App;

import deprecated.com.jalmetix.zachranka.ZachrankaImageView;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoActivity;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoListActivity;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoStepActivity;
import deprecated.com.jalmetix.zachranka.firstAid.InteractiveHelpDecisionActivity;
import deprecated.com.jalmetix.zachranka.firstAid.InteractiveHelpOptionsActivity;
import deprecated.com.jalmetix.zachranka.firstAid.InteractiveHelpSingleButtonActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import butterknife.internal.DebouncingOnClickListener;
import app.model3.Language2;
import hu.mentok.eletmento.R;
import language.LanguageManager;

/** The first-aid tab, its guides and the interactive help, as a registered user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FirstAidTest {

    /** The guides are read in English, as chosen in Settings (the region starts in Hungarian). */
    @Before
    public void chooseEnglish() {
        // Runs before every test, because the guide, button and question assertions compare
        // literal English strings rather than resource lookups.
        LanguageManager.setLanguage(RuntimeEnvironment.getApplication(), Language2.ENGLISH);
    }

    /** A registered user (stored through AppData) starts the app from the launcher and lands on the tab bar. */
    public static TabBarActivity tabBar() throws Exception {
        // A test that ends right after a ButterKnife click leaves its debouncer off: the main-looper
        // post that turns it on again is dropped with the looper between tests.
        Field debouncer = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so reflection has to open it first.
        debouncer.setAccessible(true);
        // The receiver is null because the field is static; setting it to true before each
        // navigation lets the first ButterKnife click of this test through.
        debouncer.set(null, true);
        App app = (App) RuntimeEnvironment.getApplication();
        // A user marked registered with a name and phone is what the flow below expects: the
        // splash must start TabBarActivity, which open asserts.
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        // setup() takes the launcher through create, start and resume, so anything it starts is
        // already queued for open.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity splash = open(launcher, SplashActivity.class);
        // Lets three seconds of main-looper time pass, so that work the splash posts or delays
        // runs and starts its next screen before open looks for it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return open(splash, TabBarActivity.class);
    }

    /** Opens the screen that the given one started next, passing over the system's permission requests. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity takes intents off the queue in the order they were started.
        // Intents without a component, such as the system's permission requests, are skipped by
        // the loop. If the queue runs empty, the call returns null and the loop fails with a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes the test fail as soon as the flow goes to a screen other
        // than the expected one.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the started intent passes its extras on to the new screen.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Collects texts depth-first in view-tree order, keeping only shown TextViews with non-empty
     * text, so button labels are included too. It appends to out and returns it so that calls can
     * be chained. checkGuide relies on this order to find the title at index 0 and the step header
     * at index 1.
     */
    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /**
     * Each call builds a fresh tab bar through tabBar() and then switches it to the first-aid tab.
     */
    static TabBarActivity firstAidTab() throws Exception {
        TabBarActivity tabBar = tabBar();
        tabBar.findViewById(R.id.linearlayout_tabbar_firstaid).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return tabBar;
    }

    /**
     * Idling after the click runs whatever the click posted, such as a newly started screen or
     * ButterKnife's re-enable of its debouncer.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void firstAidTabShowsItsTopics() throws Exception {
        TabBarActivity tabBar = firstAidTab();
        // Only texts under the tab container are gathered, so the tab bar's own labels do not
        // count.
        List<String> shown = texts(tabBar.findViewById(R.id.framelayout_tabbar_container), new ArrayList<>());
        System.out.println("first aid tab: " + shown);
        for (int title : new int[]{R.string.h3_firstaid_unconsciousness, R.string.h3_firstaid_choking, R.string.h3_firstaid_bleeding,
                R.string.h3_firstaid_burns, R.string.h3_firstaid_injury, R.string.h3_firstaid_hypothermia}) {
            // Each of the six titles must be present; other texts may appear as well.
            assertTrue(shown.contains(tabBar.getString(title)));
        }
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough for a step's every row
    public void guidesReadAsOrderedInstructionsFromFirstStepToTheCall() throws Exception {
        // The unconsciousness guide has 8 steps and the burns guide has 4; the first and last step
        // headers are given in reading order.
        checkGuide(R.id.layout_firstaid_unconsciousness, "Unconsciousness", 8, "Check for a response", "Call and stay with the person");
        checkGuide(R.id.layout_firstaid_burns, "Burns", 4, "Stop the burning", "Cover and call");
    }

    /** Opens a topic's guide, lists its steps, then walks its step screens by their next buttons to the last one, which asks to call. */
    private static void checkGuide(int topic, String title, int steps, String first, String last) throws Exception {
        TabBarActivity tabBar = firstAidTab();
        click(tabBar, topic);
        FirstAidInfoActivity guide = open(tabBar, FirstAidInfoActivity.class);
        assertEquals(title, text(guide, R.id.navbar_title));
        ListView list = guide.findViewById(R.id.listview);
        // The list holds three rows before the steps and one after them. For 8 steps that is 12
        // rows, with the steps at positions 3 to 10.
        assertEquals(steps + 3 + 1, list.getCount());
        List<String> titles = new ArrayList<>();
        for (int step = 1; step <= steps; step++) {
            // Step number n sits at position n + 2, so step 1 is at position 3. Passing a null
            // convertView makes getView inflate a new row each time.
            titles.add(((TextView) list.getAdapter().getView(step + 2, null, list).findViewById(R.id.label_header)).getText().toString());
        }
        System.out.println(title + " guide: " + titles);
        assertEquals(first, titles.get(0));
        assertEquals(last, titles.get(steps - 1));
        // Position 3 is the first step's row, so this opens the screen for step 1.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Activity step = open(guide, FirstAidInfoStepActivity.class);
        // number counts step screens from 1 and is matched against the collected headers. The loop
        // ends only through the break on the last step.
        for (int number = 1; ; number++) {
            List<String> shown = texts(step.getWindow().getDecorView(), new ArrayList<>());
            System.out.println("step screen: " + shown);
            // Title, instruction and its detail: real texts, none a numbered placeholder
            assertEquals(Arrays.asList(title, titles.get(number - 1)), shown.subList(0, 2));
            // Besides the title and the header, at least three more texts must be shown.
            assertTrue(shown.size() >= 5);
            // Rejects any text containing, for example, "Step 2" or "step 7". The text itself is
            // used as the failure message.
            for (String text : shown) assertTrue(text, !text.matches(".*[Ss]tep \\d.*"));
            if (number == steps) {
                // The texts after the title and header are joined and lowercased, so the phrase is
                // found whatever its case and whichever view holds it.
                assertTrue(shown.toString(), String.join(" ", shown.subList(2, shown.size())).toLowerCase().contains("call the emergency number"));
                assertTrue(!shown.contains("Next step"));
                break;
            }
            assertTrue(shown.contains("Next step"));
            ((ListView) step.findViewById(R.id.listview)).getChildAt(5).findViewById(R.id.button).performClick();
            // Each next button starts a new step screen, built here from the previous screen's
            // started intent.
            step = open(step, FirstAidInfoStepActivity.class);
        }
    }

    /** A guide's picture row, recycled for a step with fewer pictures, starts their cycle at the first. */
    @Test
    public void picturesSetAfterALongerCycleStartAtTheirFirst() throws Exception {
        // The picture row is built directly on a plain activity with no XML attributes.
        ZachrankaImageView pictures = new ZachrankaImageView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        pictures.setImages(Arrays.asList(R.drawable.firstaid_ilustration001, R.drawable.firstaid_ilustration002, R.drawable.firstaid_ilustration003));
        // Starts the cycle over three pictures. The loop below sleeps in real time and idles the
        // looper until the private index field reaches 2, the last of the three.
        pictures.startTransitions(1, 1);
        Field index = ZachrankaImageView.class.getDeclaredField("index");
        index.setAccessible(true);
        // The wait has no bound, so if index never reaches 2 the test does not end.
        while (index.getInt(pictures) != 2) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        // Two pictures now replace the three while index still stands at 2, past the end of the
        // new list.
        pictures.setImages(Arrays.asList(R.drawable.firstaid_ilustration004, R.drawable.firstaid_ilustration005));
        pictures.startTransitions(1000, 1000);
        pictures.stop();
        // After the new start and stop, index must be back at 0, the first of the two pictures.
        assertEquals(0, index.getInt(pictures));
    }

    @Test
    public void interactiveHelpAnswersLeadWhereTheirWordsSay() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The sound engine's stand-in: every sound (res/raw/metronome.wav) plays with default media info
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Keeps the shadow of every MediaPlayer created, so the test can count the players and
        // read their state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TabBarActivity tabBar = firstAidTab();
        click(tabBar, R.id.button_firstaid_interactivehelp);
        Activity conscious = open(tabBar, InteractiveHelpDecisionActivity.class);
        // The first question shows only its No button's text, which leads on to the breathing
        // question.
        assertEquals(Arrays.asList("Does the person respond?", "No"), Arrays.asList(text(conscious, R.id.label_question), text(conscious, R.id.button_no)));
        click(conscious, R.id.button_no);
        Activity breathing = open(conscious, InteractiveHelpDecisionActivity.class);
        assertEquals(Arrays.asList("Is the person breathing normally?", "Yes", "No"),
                Arrays.asList(text(breathing, R.id.label_question), text(breathing, R.id.button_yes), text(breathing, R.id.button_no)));

        // Breathing but unconscious: the recovery position, then the call
        click(breathing, R.id.button_yes);
        Activity recovery = open(breathing, InteractiveHelpSingleButtonActivity.class);
        assertEquals("Recovery position", text(recovery, R.id.label_header));
        assertTrue(text(recovery, R.id.label_subheader).contains("Then call the emergency number"));
        assertEquals("Call the emergency number", text(recovery, R.id.button));
        click(recovery, R.id.button);
        // Leaving the recovery screen through its call button returns to the tab bar with the
        // alarm tab selected.
        assertTrue(open(recovery, TabBarActivity.class).findViewById(R.id.linearlayout_tabbar_alarm).isSelected());

        // Not breathing: chest compressions with the metronome, or the call
        click(breathing, R.id.button_no);
        // The breathing question screen is still alive after the recovery branch, so its No button
        // can be tried next.
        Activity options = open(breathing, InteractiveHelpOptionsActivity.class);
        assertEquals(Arrays.asList("Call the emergency number", "Start chest compressions"),
                Arrays.asList(text(options, R.id.button_first), text(options, R.id.button_second)));
        click(options, R.id.button_second);
        Activity resuscitation = open(options, InteractiveHelpSingleButtonActivity.class);
        assertEquals("Chest compressions", text(resuscitation, R.id.label_header));
        assertTrue(text(resuscitation, R.id.label_subheader).contains("in time with the metronome"));

        // Opening chest compressions creates exactly one player and starts it.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        ImageView up = resuscitation.findViewById(R.id.arrow_up);
        ImageView down = resuscitation.findViewById(R.id.arrow_down);
        // The down arrow starts out selected, so on the first beat the up arrow is expected to
        // switch to its selected drawable.
        assertEquals(R.drawable.metronome_arrow_down_selected, shadowOf(down.getDrawable()).getCreatedFromResId());
        // For each of two beats, the test remembers the up arrow's drawable and waits for it to
        // change. Beat 1 starts from metronome_arrow_up, so upSelected is true: up must become
        // selected and down must become unselected. Beat 2 checks the reverse.
        for (int beat = 1; beat <= 2; beat++) {
            int before = shadowOf(up.getDrawable()).getCreatedFromResId();
            // The wait is bounded at 40 polls of 50 ms, about two seconds. If the arrow never
            // changes, the assertions below fail.
            for (int i = 0; i < 40 && shadowOf(up.getDrawable()).getCreatedFromResId() == before; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            boolean upSelected = before == R.drawable.metronome_arrow_up;
            System.out.println("beat " + beat + ": " + (upSelected ? "up" : "down"));
            assertEquals(upSelected ? R.drawable.metronome_arrow_up_selected : R.drawable.metronome_arrow_up, shadowOf(up.getDrawable()).getCreatedFromResId());
            assertEquals(upSelected ? R.drawable.metronome_arrow_down : R.drawable.metronome_arrow_down_selected, shadowOf(down.getDrawable()).getCreatedFromResId());
        }

        // The options screen is still alive; its call button leads to the tab bar with the alarm
        // tab selected.
        click(options, R.id.button_first);
        TabBarActivity alarm = open(options, TabBarActivity.class);
        assertTrue(alarm.findViewById(R.id.linearlayout_tabbar_alarm).isSelected());
    }

    @Test
    public void seriousIllnessesListsItsGuidesAndOneOpensItsGuide() throws Exception {
        TabBarActivity tabBar = firstAidTab();
        click(tabBar, R.id.layout_firstaid_seriousillnesses);
        FirstAidInfoListActivity illnesses = open(tabBar, FirstAidInfoListActivity.class);
        // The list screen's activity title must equal the navbar string resource.
        assertEquals(illnesses.getString(R.string.firstaid_elem_zavazonemocneni_navbar), illnesses.getTitle().toString());
        ListView list = illnesses.findViewById(R.id.listview);
        List<String> shown = new ArrayList<>();
        // The last row is left out, because only the rows before it are illness entries. Each
        // entry's header is read from a freshly inflated row.
        for (int i = 0; i < list.getCount() - 1; i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.label_header)).getText().toString());
        }
        System.out.println("serious illnesses: " + shown);
        assertEquals(Arrays.asList("Allergic reaction", "Chest pain", "Stroke", "Shortness of breath", "Hypoglycaemia", "Seizures"), shown);
        // Position 3 is the fourth entry, "Shortness of breath", which the guide's navbar title
        // must then show.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        FirstAidInfoActivity guide = open(illnesses, FirstAidInfoActivity.class);
        assertEquals("Shortness of breath", ((TextView) guide.findViewById(R.id.navbar_title)).getText().toString());
    }
}
