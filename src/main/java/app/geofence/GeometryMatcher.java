/*
 * Tests whether a location falls inside a GeoJSON feature by dispatching on its geometry type
 * string. Multi types and geometry collections match when any member matches, with collections
 * recursing into their members, and any type not listed returns false. Polygons use their first
 * ring as the outer boundary and any later rings as holes; lines use the path test, and points
 * need an exact hit.
 */
package app.geofence;

import com.jalmetix.common.location.LatLng;

import app.geometry.PolyUtil;
import app.geometry.SphericalUtil;
import app.geojson.core.GeoGeometry;
import app.geojson.GeoFeature;
import app.geojson.GeoGeometryCollection;
import app.geojson.GeoLineString;
import app.geojson.GeoMultiLineString;
import app.geojson.GeoMultiPoint;
import app.geojson.GeoMultiPolygon;
import app.geojson.GeoPoint;
import app.geojson.GeoPolygon;

import java.util.List;

import app.model.LocationFix;

public class GeometryMatcher {

    public static boolean isLocationInFeature(GeoFeature feature, LocationFix location){
        return isLocationInGeometry(feature.getGeometry(),location);
    }

    public static boolean isLocationInGeometry(GeoGeometry geometry, LocationFix location){
        // The type string must match exactly, case included, and the cast in each case assumes the
        // object's class agrees with that string.
        switch (geometry.getType()){
            case "MultiPolygon":
                for(GeoPolygon p:((GeoMultiPolygon)geometry).getPolygons()){
                    if(isLocationInPolygon(p,location)){
                        return true;
                    }
                }
                return false;
            case "Polygon":
                return isLocationInPolygon(((GeoPolygon)geometry),location);
            case "MultiLineString":
                for(GeoLineString l:((GeoMultiLineString)geometry).getLines()){
                    if(isLocationNearLine(l,location)){
                        return true;
                    }
                }
                return false;
            case "LineString":
                return isLocationNearLine(((GeoLineString)geometry),location);
            case "MultiPoint":
                for(GeoPoint p:((GeoMultiPoint)geometry).getPoints()){
                    if(isLocationAtPoint(p,location)){
                        return true;
                    }
                }
                return false;
            case "Point":
                return isLocationAtPoint(((GeoPoint)geometry),location);
            case "GeometryCollection":
                for(GeoGeometry g:((GeoGeometryCollection)geometry).getGeometries()){
                    if(isLocationInGeometry(g,location)){
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    public static boolean isLocationNearLine(GeoLineString lineString, LocationFix location){
        return PolyUtil.isLocationOnPath(location.toLatLng(),lineString.getPoints(),true);
    }

    public static boolean isLocationAtPoint(GeoPoint point, LocationFix location){
        // Only a computed distance of exactly zero counts, so a point matches only at identical
        // coordinates.
        return SphericalUtil.computeDistanceBetween(point.getLatLng(),location.toLatLng()) == 0;
    }

    public static boolean isLocationInPolygon(GeoPolygon polygon, LocationFix location){

        // A polygon without rings never matches.
        if(!polygon.getRings().isEmpty()){
            List<? extends List<LatLng>> rings = polygon.getRings();

            // Being inside the first ring but also inside any later ring counts as outside: a
            // point in ring 0 and in hole ring 2 returns false.
            if(PolyUtil.containsLocation(location.toLatLng(),rings.get(0),true)){
                for(int i=1;i<rings.size();i++){
                    if(PolyUtil.containsLocation(location.toLatLng(),rings.get(i),true)){
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
