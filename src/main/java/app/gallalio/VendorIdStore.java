package app.gallalio;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.UUID;

/**
 * Gets a vendor identifier from {@link SharedPreferences} or, if that does not exist yet, generates a new one and persists it to
 * {@link SharedPreferences}.
 *
 */
public class VendorIdStore {

    private static final String GALLALIO_VENDOR_ID = "GALLALIO_VENDOR_ID";

    public static String getVendorId(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String vendorId = preferences.getString(GALLALIO_VENDOR_ID, "");
        // A missing entry reads as the empty default, so an absent id and an empty one both lead
        // to a new id.
        if (vendorId.equals("")) {
            GallaLioLogger.logDebug("Generating new vendor identifier...");
            vendorId = UUID.randomUUID().toString();
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString(GALLALIO_VENDOR_ID, vendorId);
            // apply writes asynchronously, and the new id is returned at once without waiting for
            // the write.
            editor.apply();
        }
        return vendorId;
    }
}
