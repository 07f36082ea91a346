// Stand-in for the unserved three-word-address SDK: a latitude/longitude pair.
package com.what3words.javasdk;

public class Coordinates {
    private final double lat;
    private final double lng;

    public Coordinates(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
