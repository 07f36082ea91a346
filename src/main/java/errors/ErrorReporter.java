package errors;

import android.content.Context;
import android.util.Log;

/**
 * Records errors that the app catches and carries on from.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Context context, Throwable throwable) {
        // Only logs; the context is used just to name the caller's class in the log line.
        Log.e(TAG, context != null ? context.getClass().getSimpleName() : "no context", throwable);
    }
}
