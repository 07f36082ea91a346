// Stand-in for the maps renderer's projection: Web Mercator with 256 px tiles around the stand-in map's camera.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** World x in [0, 1), growing eastwards. */
    static double worldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    /** World y in [0, 1), growing southwards. */
    static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private double scale() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private LatLng fromScreen(double x, double y) {
        return fromWorld(worldX(camera.target) + (x - width / 2.0) / scale(), worldY(camera.target) + (y - height / 2.0) / scale());
    }

    /**
     * Bearing and tilt are ignored here, unlike the SDK's projection.
     */
    public final Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round((worldX(location) - worldX(camera.target)) * scale() + width / 2.0),
                (int) Math.round((worldY(location) - worldY(camera.target)) * scale() + height / 2.0));
    }

    public final VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
