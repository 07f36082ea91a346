/*
 * A GeoJSON geometry collection holding member geometries parsed by GeoFeature.parseGeometry,
 * which may themselves be collections.
 */
package app.geojson;

import java.util.List;

import app.geojson.core.GeoGeometry;

public class GeoGeometryCollection implements GeoGeometry {
    private final List<GeoGeometry> geometries;

    public GeoGeometryCollection(List<GeoGeometry> geometries) {
        this.geometries = geometries;
    }

    public List<GeoGeometry> getGeometries() {
        return geometries;
    }

    @Override
    public String getType() {
        return "GeometryCollection";
    }
}
