package app.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The country of the phone's SIM card or, failing that, of the mobile network it is on.
 */
public final class SimCountry {

    private SimCountry() {
    }

    /**
     * The ISO 3166 two-letter country code (lower case, as the telephony service gives it), or
     * null when neither the SIM nor the network tells one.
     */
    public static String read(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return null;
        }
        String country = telephony.getSimCountryIso();
        // An empty string counts as unknown, like null, and triggers the network fallback.
        if (country == null || country.isEmpty()) {
            country = telephony.getNetworkCountryIso();
        }
        // Callers never get an empty string; null means unknown. The code is not upper-cased.
        return country == null || country.isEmpty() ? null : country;
    }
}
