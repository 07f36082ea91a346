/*
 * A GeoJSON line string: the ordered positions of one path, already converted to latitude and
 * longitude.
 */
package app.geojson;

import com.jalmetix.common.location.LatLng;

import java.util.List;

import app.geojson.core.GeoGeometry;

public class GeoLineString implements GeoGeometry {
    private final List<LatLng> points;

    public GeoLineString(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public String getType() {
        return "LineString";
    }
}
