/*
 * A GeoJSON multi polygon holding one GeoPolygon per polygon, each with its own rings.
 */
package app.geojson;

import java.util.List;

import app.geojson.core.GeoGeometry;

public class GeoMultiPolygon implements GeoGeometry {
    private final List<GeoPolygon> polygons;

    public GeoMultiPolygon(List<GeoPolygon> polygons) {
        this.polygons = polygons;
    }

    public List<GeoPolygon> getPolygons() {
        return polygons;
    }

    @Override
    public String getType() {
        return "MultiPolygon";
    }
}
