package app.reporting;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Measures one network request: start() before it is sent, setResponseCode() when the answer
 * arrives and finish() at the end, which logs the method, the address, the code and the time taken.
 */
public class Reporter {

    private static final String TAG = "Reporter";

    private final Context context;
    private final String url;
    private final String method;
    private long startTime;
    private Integer responseCode;

    public Reporter(Context context, String url, String method) {
        this.context = context;
        this.url = url;
        this.method = method;
    }

    public void start() {
        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the duration.
        startTime = SystemClock.elapsedRealtime();
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void finish() {
        // Without a prior start(), startTime is 0 and this gives the time since boot.
        long duration = SystemClock.elapsedRealtime() - startTime;
        Log.i(TAG, method + " " + url + " -> " + (responseCode != null ? responseCode : "no response") + " in " + duration + " ms");
    }
}
