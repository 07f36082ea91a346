/*
 * Renders a location fix as degrees, minutes and whole seconds for latitude and longitude, with a
 * hemisphere letter in place of the sign.
 */
package app.format;

import app.model.LocationFix;

import wrappers.Triple;

public class CoordinateFormatter {
    public CoordinateFormatter() {
        super();
    }

    /**
     * Works on the absolute value and floors each part, so seconds are truncated, not rounded. For
     * 10.5 this gives 10, 30 and 0.
     */
    private Triple<Integer, Integer, Integer> toDegreesMinutesSeconds(Double decimalDegrees) {
        double decimal = Math.abs(decimalDegrees);
        Integer degrees = (int) Math.floor(decimal);
        Integer minutes = (int) Math.floor((decimal - degrees) / (1.0/60.0));
        Integer seconds = (int) Math.floor((((decimal - degrees) - minutes/60.0) / (1.0/60.0)) / (1.0/60.0));
        return new Triple<>(degrees, minutes, seconds);
    }

    /**
     * Formatiert Koordinaten für den Benutzer leserlich.
     *
     * @param fix Position als LocationFix
     * @return String mit den Koordinaten in lesbarem Format.
     */
    public String formatCoordinates(LocationFix fix) {
        double latitude = fix.getLatitude();
        double longitude = fix.getLongitude();

        Triple<Integer, Integer, Integer> latDegrees = toDegreesMinutesSeconds(latitude);
        Triple<Integer, Integer, Integer> lonDegrees = toDegreesMinutesSeconds(longitude);
        // Zero counts as north and east. The sign is lost in toDegreesMinutesSeconds, and only
        // these tests keep it.
        String latHemisphere = (latitude >= 0) ? "N" : "S";
        String lonHemisphere = (longitude >= 0) ? "E" : "W";

        return latDegrees.first + "° " + latDegrees.second + "' " + latDegrees.third + "\" "
                + latHemisphere
                + " " + lonDegrees.first + "° " + lonDegrees.second + "' " + lonDegrees.third + "\" "
                + lonHemisphere;
    }

}
