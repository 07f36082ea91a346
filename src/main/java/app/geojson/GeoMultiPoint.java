/*
 * A GeoJSON multi point, with each position wrapped as its own GeoPoint.
 */
package app.geojson;

import java.util.List;

import app.geojson.core.GeoGeometry;

public class GeoMultiPoint implements GeoGeometry {
    private final List<GeoPoint> points;

    public GeoMultiPoint(List<GeoPoint> points) {
        this.points = points;
    }

    public List<GeoPoint> getPoints() {
        return points;
    }

    @Override
    public String getType() {
        return "MultiPoint";
    }
}
