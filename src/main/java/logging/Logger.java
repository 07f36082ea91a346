package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {

    private static final String TAG = "App";

    private Logger() {
    }

    /**
     * Logs a caught exception with its stack trace at debug level.
     */
    public static void d(Throwable throwable) {
        // The exception's message is the log text, so an exception without one logs only its
        // trace.
        Log.d(TAG, throwable != null ? throwable.getMessage() : null, throwable);
    }
}
