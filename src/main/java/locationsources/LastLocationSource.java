package locationsources;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * The device's last known position: the newest fix any location provider holds. The stream emits
 * it once and completes, or completes empty when no provider has a fix; it fails when the location
 * permission is missing.
 */
public final class LastLocationSource {

    private LastLocationSource() {
    }

    public static Observable<Location> observe(Context context) {
        // defer reads the providers when someone subscribes, so each subscriber gets the newest
        // fix at that moment, not one from when observe was called.
        return Observable.defer(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return Observable.empty();
            }
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                // Without location permission this throws, and defer turns that into the stream's
                // error.
                Location location = manager.getLastKnownLocation(provider);
                // Compares fix times; on a tie the provider listed first by getProviders wins.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest != null ? Observable.just(newest) : Observable.<Location>empty();
        });
    }
}
