package app.geojson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The features of a GeoJSON document: a "FeatureCollection", a single "Feature", or a bare
 * geometry (read as one feature without properties).
 */
public class GeoFeatureCollection {
    /**
     * Features keep the order they have in the document.
     */
    private final List<GeoFeature> features = new ArrayList<>();

    public GeoFeatureCollection(JSONObject object) throws JSONException {
        // Any type other than these two is read as a geometry, so an unknown type throws from
        // parseGeometry.
        String type = object.getString("type");
        if ("FeatureCollection".equals(type)) {
            JSONArray array = object.getJSONArray("features");
            for (int i = 0; i < array.length(); i++) {
                features.add(new GeoFeature(array.getJSONObject(i)));
            }
        } else if ("Feature".equals(type)) {
            features.add(new GeoFeature(object));
        } else {
            // Uses an empty mutable map, so getProperty returns null for every name.
            features.add(new GeoFeature(GeoFeature.parseGeometry(object), new HashMap<>()));
        }
    }

    public List<GeoFeature> getFeatures() {
        return features;
    }
}
