package app.gallalio;

import android.util.Log;

/**
 * Small wrapper around {@link Log}.
 *
 */
public final class GallaLioLogger {
    /**
     * Debug log function; logs nothing.
     * @param msg The log message
     */
    public static void logDebug(String msg) {
    }

    /**
     * Logs the message at info level.
     * @param msg The log message
     */
    public static void logInfo(String msg) {
        // Logs under the "GallaLio" tag, while logDebug above discards its message.
        Log.i("GallaLio", msg);
    }
}
