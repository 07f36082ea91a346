package app.geometry;

import com.jalmetix.common.location.LatLng;

import location2.LatLngMapper;

/**
 * Spherical distance on the app's own LatLng; the work is done by the maps utility library.
 */
public final class SphericalUtil {

    private SphericalUtil() {
    }

    /**
     * Distance in meters.
     */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        // Great-circle distance on a sphere, so it differs slightly from distance measured on the
        // ellipsoid.
        return com.google.maps.android.SphericalUtil.computeDistanceBetween(LatLngMapper.toGoogleLatLng(from), LatLngMapper.toGoogleLatLng(to));
    }
}
