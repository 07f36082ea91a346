/*
 * A single method turns Android's callback-based location updates into an Observable. observe
 * first checks for the location service and a usable provider and fails the stream if either is
 * missing. It then registers one listener that forwards each fix and counts them. chooseProvider
 * decides the provider only from which providers are enabled at the moment of subscribing; it does
 * not follow providers that are switched on or off later.
 */
package locationsources;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Position updates as a stream, taken from Android's location providers as the request asks:
 * high accuracy uses satellite positioning when it is on, the other priorities the network
 * provider. Updates arrive at the request's interval; a request with a maximum number of updates
 * completes after that many. Disposing the stream stops the updates.
 */
public final class LocationUpdateSource {

    private LocationUpdateSource() {
    }

    public static Observable<Location> observe(Context context, LocationRequest request) {
        // The body runs once per subscriber, so each subscription registers its own listener with
        // its own count.
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                emitter.onError(new IllegalStateException("No location service"));
                return;
            }
            String provider = chooseProvider(manager, request.getPriority());
            if (provider == null) {
                emitter.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            // A limit of zero or less never completes the stream; it stops only on disposal.
            final int maxUpdates = request.getMaxUpdates();
            LocationListener listener = new LocationListener() {
                private int count;

                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                    count++;
                    // With a limit of 1, the first fix is emitted, count becomes 1 and the stream
                    // completes right away.
                    if (maxUpdates > 0 && count >= maxUpdates) {
                        emitter.onComplete();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Completion and disposal both run this cancellable, so reaching the limit also
            // removes the listener from the location manager.
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            // Callbacks are delivered on the main looper, so subscribers receive fixes on the main
            // thread unless they switch threads.
            manager.requestLocationUpdates(provider, request.getIntervalMillis(),
                    request.getMinUpdateDistanceMeters(), listener, Looper.getMainLooper());
        });
    }

    private static String chooseProvider(LocationManager manager, int priority) {
        List<String> enabled = manager.getProviders(true);
        // For example, a balanced-power request with only the satellite and passive providers
        // enabled skips the network provider and picks the satellite one.
        String[] order = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : order) {
            if (enabled.contains(provider)) {
                return provider;
            }
        }
        // Reached only when none of the three providers is enabled, which observe reports as an
        // error.
        return null;
    }
}
