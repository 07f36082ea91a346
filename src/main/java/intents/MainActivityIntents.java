package intents;

import android.content.Context;
import android.content.Intent;

import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;

/**
 * Intents that open the app at its start screen, e.g. from a notification or the home-screen
 * widget; the launcher then routes on to the right screen.
 */
public final class MainActivityIntents {

    private MainActivityIntents() {
    }

    public static Intent mainIntent(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);
        // NEW_TASK lets a notification or widget context start the activity; CLEAR_TOP closes the
        // screens above an existing launcher in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
