package app.geojson;

import com.jalmetix.common.location.LatLng;

import java.util.List;

import app.geojson.core.GeoGeometry;

/**
 * The first ring is the outer boundary, the others are holes.
 */
public class GeoPolygon implements GeoGeometry {
    /**
     * Rings and their points are held as passed. Closure and winding order are not checked here.
     */
    private final List<List<LatLng>> rings;

    public GeoPolygon(List<List<LatLng>> rings) {
        this.rings = rings;
    }

    public List<List<LatLng>> getRings() {
        return rings;
    }

    @Override
    public String getType() {
        return "Polygon";
    }
}
