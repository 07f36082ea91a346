package offline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.AppComponentHolder;

/**
 * Whether the device is without an internet connection right now.
 */
public final class OfflineMode {

    private OfflineMode() {
    }

    /**
     * True when there is no active network or the active network has no internet access.
     */
    public static boolean isOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) AppComponentHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            // Counts as offline when the connectivity service is unavailable.
            return true;
        }
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivity.getNetworkCapabilities(network) : null;
        // INTERNET means the network claims internet access, not that access was validated, so a
        // captive portal still counts as online.
        return capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
