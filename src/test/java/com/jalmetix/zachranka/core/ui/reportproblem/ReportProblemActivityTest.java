/*
 * Checks the report-a-problem screen for a registered user, opened through the screen's own
 * createIntent. Typed text followed by a tap on send should start an ACTION_SENDTO email with one
 * recipient and a body that begins with the text. An empty text should leave the send button
 * disabled and start nothing.
 */
package com.jalmetix.zachranka.core.ui.reportproblem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalmetix.zachranka.hu.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.mentok.eletmento.R;

/** Report a problem, as the profile tab opens it for a registered user. */
@RunWith(RobolectricTestRunner.class)
public class ReportProblemActivityTest {
    /**
     * A new screen is built before each test, so text typed in one test never reaches another.
     */
    private ReportProblemActivity screen;

    @Before
    public void open() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        screen = Robolectric.buildActivity(ReportProblemActivity.class, ReportProblemActivity.createIntent(app)).setup().get();
    }

    private void typeAndSend(String text) {
        ((EditText) screen.findViewById(R.id.edittext_edittextlayout)).setText(text);
        // Work posted by the text change runs before the tap, so the button's enabled state
        // already reflects the typed text. The second idle lets the click's posted work finish.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_reportproblem_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendStartsAnEmailToSupportWithTheTypedText() {
        typeAndSend("The map does not load.");
        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"support@app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Only the start of the body is checked, because the app may append more after the typed
        // text.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("The map does not load."));
    }

    @Test
    public void anEmptyTextIsRefused() {
        typeAndSend("");
        // The button is disabled and no activity was started, so getNextStartedActivity returns
        // null.
        assertFalse(screen.findViewById(R.id.button_reportproblem_send).isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
