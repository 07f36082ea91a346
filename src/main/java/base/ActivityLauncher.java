package base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Starts another screen for a result and hands the result to the callback given with that launch.
 * It registers with the activity or fragment, so it must be made before that one is started
 * (in onCreate or a field initialiser).
 */
public class ActivityLauncher<I, O> {

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<I> launcher;

    private OnActivityResult<O> onActivityResult;

    private ActivityLauncher(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        // Registered once for the launcher's lifetime. Every result goes through deliverResult,
        // which picks the callback of the latest launch.
        this.launcher = caller.registerForActivityResult(contract, this::deliverResult);
    }

    /**
     * A launcher for activities started with an Intent that answer with an ActivityResult.
     */
    public static ActivityLauncher<Intent, ActivityResult> register(ActivityResultCaller caller) {
        return new ActivityLauncher<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(I input, OnActivityResult<O> onActivityResult) {
        launch(input, onActivityResult, null);
    }

    public void launch(I input, OnActivityResult<O> onActivityResult, ActivityOptionsCompat options) {
        // Only one callback is held. Launching again before the first result arrives replaces the
        // earlier callback, which then never runs.
        this.onActivityResult = onActivityResult;
        launcher.launch(input, options);
    }

    private void deliverResult(O result) {
        // The callback is used once; a result arriving after a new launch goes to the new one.
        OnActivityResult<O> callback = onActivityResult;
        onActivityResult = null;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }
}
