package callback;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

/**
 * Callback for work that only completes or fails, such as saving a list. An error that nobody
 * handles is only logged.
 */
public class ArrayCallback extends DisposableCompletableObserver {
    private static final String TAG = "ArrayCallback";

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Only logged. A caller that must react to the failure overrides this.
        Log.e(TAG, "Operation failed", throwable);
    }
}
