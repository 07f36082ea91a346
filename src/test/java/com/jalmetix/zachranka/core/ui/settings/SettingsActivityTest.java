package com.jalmetix.zachranka.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.Language2;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.hu.App;

import language.LanguageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import hu.mentok.eletmento.R;

/** Settings as the profile tab opens them for a registered user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void restoreLanguage() {
        LanguageManager.setLanguage(RuntimeEnvironment.getApplication(), Language2.getDefault());
    }

    /** The row of the language list that shows the text, once the list has loaded. */
    private static View languageRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int r = 0; r < list.getChildCount(); r++) {
                if (holds(list.getChildAt(r), text)) return list.getChildAt(r);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void switchingToUkrainianShowsTheNextScreenInUkrainian() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, BaseSettingsActivity.createIntent(app)).setup().get();
        languageRow(settings.findViewById(R.id.recycler_settings_languages), settings.getString(R.string.general_languagenativeukrainian)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        assertEquals("Допомога в надзвичайній ситуації",
                ((TextView) splash.findViewById(R.id.textview_splash_headline)).getText().toString());
    }
}
