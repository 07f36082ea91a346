/*
 * Parses GeoJSON features from org.json objects into GeoGeometry trees with flat string
 * properties. The JSON constructor reads the geometry with parseGeometry, which dispatches on
 * "type" and recurses through collections, and converts the properties with parseProperties. The
 * coordinate helpers turn nested position arrays into LatLng lists. Malformed members surface as a
 * JSONException from the get calls.
 */
package app.geojson;

import com.jalmetix.common.location.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.geojson.core.GeoGeometry;

/**
 * A GeoJSON feature: a geometry with string properties.
 */
public class GeoFeature {
    private final GeoGeometry geometry;
    /**
     * Stored as given by the first constructor. Values are JSON values turned to text.
     */
    private final Map<String, String> properties;

    public GeoFeature(GeoGeometry geometry, Map<String, String> properties) {
        this.geometry = geometry;
        this.properties = properties;
    }

    /**
     * Reads a "Feature" object; a missing or null "properties" member gives no properties.
     */
    public GeoFeature(JSONObject feature) throws JSONException {
        // "geometry" is required, and getJSONObject throws when it is missing. "properties" is
        // optional.
        this(parseGeometry(feature.getJSONObject("geometry")), parseProperties(feature.optJSONObject("properties")));
    }

    public GeoGeometry getGeometry() {
        return geometry;
    }

    /**
     * Returns null when the property is absent.
     */
    public String getProperty(String name) {
        return properties.get(name);
    }

    private static Map<String, String> parseProperties(JSONObject object) {
        // A new map is returned even for a null object, so getProperty always has a map to query
        // when the JSON constructor is used.
        Map<String, String> result = new HashMap<>();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Members whose value is JSON null are dropped, so getProperty returns null for
                // them, just as for absent names.
                if (!object.isNull(key)) {
                    // Non-string values become text: {"count": 7} stores "7", and a nested object
                    // stores its JSON text.
                    result.put(key, String.valueOf(object.opt(key)));
                }
            }
        }
        return result;
    }

    /**
     * Reads a GeoJSON geometry object; positions are [longitude, latitude].
     */
    public static GeoGeometry parseGeometry(JSONObject object) throws JSONException {
        String type = object.getString("type");
        // Handled before the coordinates lookup because a collection carries "geometries" instead
        // of "coordinates". Members are parsed recursively, so collections may nest.
        if ("GeometryCollection".equals(type)) {
            JSONArray array = object.getJSONArray("geometries");
            List<GeoGeometry> geometries = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                geometries.add(parseGeometry(array.getJSONObject(i)));
            }
            return new GeoGeometryCollection(geometries);
        }
        // Read for every other type before the switch. An unknown type without "coordinates"
        // therefore fails on this lookup instead of with the unknown-type message.
        JSONArray coordinates = object.getJSONArray("coordinates");
        switch (type) {
            case "Point":
                return new GeoPoint(toLatLng(coordinates));
            case "MultiPoint": {
                List<GeoPoint> points = new ArrayList<>();
                for (LatLng latLng : toLatLngs(coordinates)) {
                    points.add(new GeoPoint(latLng));
                }
                return new GeoMultiPoint(points);
            }
            case "LineString":
                return new GeoLineString(toLatLngs(coordinates));
            case "MultiLineString": {
                List<GeoLineString> lines = new ArrayList<>();
                // Each element is one line's own array of positions.
                for (int i = 0; i < coordinates.length(); i++) {
                    lines.add(new GeoLineString(toLatLngs(coordinates.getJSONArray(i))));
                }
                return new GeoMultiLineString(lines);
            }
            case "Polygon":
                return toPolygon(coordinates);
            case "MultiPolygon": {
                List<GeoPolygon> polygons = new ArrayList<>();
                for (int i = 0; i < coordinates.length(); i++) {
                    polygons.add(toPolygon(coordinates.getJSONArray(i)));
                }
                return new GeoMultiPolygon(polygons);
            }
            default:
                throw new JSONException("Unknown geometry type: " + type);
        }
    }

    /**
     * Each ring becomes one list of positions in document order. No closing or winding check is
     * made here.
     */
    private static GeoPolygon toPolygon(JSONArray rings) throws JSONException {
        List<List<LatLng>> result = new ArrayList<>();
        for (int i = 0; i < rings.length(); i++) {
            result.add(toLatLngs(rings.getJSONArray(i)));
        }
        return new GeoPolygon(result);
    }

    private static List<LatLng> toLatLngs(JSONArray positions) throws JSONException {
        List<LatLng> result = new ArrayList<>();
        for (int i = 0; i < positions.length(); i++) {
            result.add(toLatLng(positions.getJSONArray(i)));
        }
        return result;
    }

    private static LatLng toLatLng(JSONArray position) throws JSONException {
        // GeoJSON puts longitude first: [14.42, 50.08] becomes LatLng(50.08, 14.42). A third value
        // such as altitude is ignored.
        return new LatLng(position.getDouble(1), position.getDouble(0));
    }
}
