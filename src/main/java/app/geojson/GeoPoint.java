/*
 * A single GeoJSON position, held as a LatLng that is already in latitude and longitude order.
 */
package app.geojson;

import com.jalmetix.common.location.LatLng;

import app.geojson.core.GeoGeometry;

public class GeoPoint implements GeoGeometry {
    private final LatLng latLng;

    public GeoPoint(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String getType() {
        return "Point";
    }
}
