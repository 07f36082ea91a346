package app.sync;

import android.content.Context;

import initialization.SdkInitializer;

public class UpdateScheduler {
    /**
     * Requests an update by initializing the SDK with type LATEST and a null third argument.
     */
    public static void requestUpdate(Context context) {
        SdkInitializer.initialize(context, SdkInitializer.Type.LATEST, null);
    }
}
