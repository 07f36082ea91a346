package app.transformers;

import android.util.Log;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.SingleTransformer;

/**
 * Logs a failed request. The error is passed on, so the caller still decides what to do with it.
 */
public class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    @Inject
    public ErrorHandler() {
    }

    public <T> SingleTransformer<T, T> getTransformer() {
        // Logs every error that reaches this point; placed before a retry, it logs each failed
        // attempt.
        return upstream -> upstream.doOnError(error -> Log.e(TAG, "Request failed", error));
    }
}
