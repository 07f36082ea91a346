/*
 * Converts between latitude/longitude and coordinates on a square Web Mercator plane with side
 * length worldSize, with the origin in the north-west corner. latLngToPoint and pointToLatLng are
 * inverses of each other.
 */
package maps.projection;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.projection.Point;

public class MercatorProjection {
	final double worldSize;

	public MercatorProjection(final double worldSize) {
		this.worldSize = worldSize;
	}

	// Inverse spherical Mercator: world coordinates back to latitude/longitude.
	public LatLng pointToLatLng(final Point point) {
		double x = point.x;
		double y = point.y;
		final double y_ = 0.5 - (y / worldSize);
		final double lng = x / worldSize - 0.5;
		final double lat = 90 - Math.toDegrees(2 * Math.atan(Math.exp(-y_ * 2 * Math.PI)));
		return new LatLng(lat, lng * 360);
	}

	public Point latLngToPoint(final LatLng latLng) {
		final double x = latLng.longitude / 360 + 0.5;
		final double siny = Math.sin(Math.toRadians(latLng.latitude));
		// Normalised Mercator y with north toward 0. Latitude 0 gives siny = 0 and log(1) = 0, so
		// y = 0.5. Positive latitudes make the log positive, and dividing by the negative term
		// makes y smaller.
		final double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5;
		return new Point(x * worldSize, y * worldSize);
	}
}
