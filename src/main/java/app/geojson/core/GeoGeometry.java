package app.geojson.core;

/**
 * A GeoJSON geometry; the type is the GeoJSON type name, such as "Polygon".
 */
public interface GeoGeometry {
    /**
     * Each implementation returns a fixed string, the same name that GeoFeature.parseGeometry
     * matches.
     */
    String getType();
}
