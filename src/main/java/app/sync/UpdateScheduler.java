/*
 * requestUpdate initializes the Google Maps SDK for the given context and asks for the latest
 * renderer, passing no callback, so it never learns which renderer was chosen.
 */
package app.sync;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

public class UpdateScheduler {
    public static void requestUpdate(Context context) {
        MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, null);
    }
}
