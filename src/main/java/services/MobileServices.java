package services;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Tells which mobile services the device offers: Google Play services (GMS) when they are
 * installed and usable, otherwise the callers report the other platform (HMS).
 */
public final class MobileServices {

    private MobileServices() {
    }

    public static boolean isGmsAvailable(Context context) {
        // Any result other than SUCCESS counts as unavailable: missing, disabled, or needing an
        // update.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
