/*
 * A GeoJSON multi line string holding one GeoLineString per line, in document order.
 */
package app.geojson;

import java.util.List;

import app.geojson.core.GeoGeometry;

public class GeoMultiLineString implements GeoGeometry {
    private final List<GeoLineString> lines;

    public GeoMultiLineString(List<GeoLineString> lines) {
        this.lines = lines;
    }

    public List<GeoLineString> getLines() {
        return lines;
    }

    @Override
    public String getType() {
        return "MultiLineString";
    }
}
