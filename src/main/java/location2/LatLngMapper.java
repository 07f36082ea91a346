/*
 * Converts the app's own LatLng type into the Google Maps LatLng by copying latitude and
 * longitude.
 */
package location2;

import com.google.android.gms.maps.model.LatLng;

public class LatLngMapper {

    public static LatLng toGoogleLatLng(com.jalmetix.common.location.LatLng latLng) {
        return new LatLng(latLng.latitude, latLng.longitude);
    }
}
