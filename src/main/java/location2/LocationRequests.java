/*
 * Builds Google Play services LocationRequest objects from a LocationQuality. toPriority supplies
 * the priority, getIntervalMs the interval and getFallbackIntervalMs the minimum update interval,
 * and batched delivery is delayed by at most 250 ms. The single-update variant rebuilds the normal
 * request, so both always share these settings.
 */
package location2;

import com.google.android.gms.location.LocationRequest;

import app.model3.LocationQuality;

public class LocationRequests {

    public static LocationRequest createRequest(LocationQuality quality) {
        return new LocationRequest.Builder(toPriority(quality), quality.getIntervalMs())
                .setMinUpdateIntervalMillis(quality.getFallbackIntervalMs())
                .setMaxUpdateDelayMillis(250L)
                .build();
    }

    /**
     * Copies every setting from createRequest, so the .setMaxUpdates(1) call is the only difference.
     */
    public static LocationRequest createSingleUpdateRequest(LocationQuality quality) {
        LocationRequest locationRequest = createRequest(quality);
        return new LocationRequest.Builder(locationRequest)
                .setMaxUpdates(1)
                .build();
    }

    private static int toPriority(LocationQuality quality) {
        switch (quality) {
            case BEST:
            case HIGH:
                return LocationRequest.PRIORITY_HIGH_ACCURACY;
            case LOW:
                return LocationRequest.PRIORITY_LOW_POWER;
            // Any quality other than BEST, HIGH and LOW, including qualities added later, gets
            // balanced power accuracy.
            default:
                return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        }
    }
}
