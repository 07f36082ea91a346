package app.location;

import android.location.Location;

/**
 * Rules for comparing location fixes. Accuracy is in metres and time is in milliseconds, so the
 * time thresholds are short.
 */
public class LocationComparator {
    public boolean isAccurate(Location loc) {
        // The limit is strict, so an accuracy of exactly 100 does not count as accurate.
        return loc.getAccuracy() < 100;
    }

    public boolean isIdentical(Location lhs, Location rhs) {
        return isSamePositionAndAccuracy(lhs, rhs)
                && lhs.getAltitude() == rhs.getAltitude()
                && lhs.getTime() == rhs.getTime()
                && lhs.getProvider().equals(rhs.getProvider());
    }

    public boolean isSamePositionAndAccuracy(Location lhs, Location rhs) {
        return isSamePosition(lhs, rhs) && lhs.getAccuracy() == rhs.getAccuracy();
    }

    public boolean isSamePosition(Location lhs, Location rhs) {
        return lhs.getLatitude() == rhs.getLatitude()
                && lhs.getLongitude() == rhs.getLongitude();
    }

    public boolean isNewer(Location lhs, Location rhs) {
        long timeDelta = lhs.getTime() - rhs.getTime();
        return timeDelta > 0;
    }

    public boolean isSignificantlyNewer(Location lhs, Location rhs) {
        long timeDelta = lhs.getTime() - rhs.getTime();
        // Compares milliseconds, so a fix 1.9 s newer already counts as significantly newer.
        return timeDelta > 1800;
    }

    public boolean isMuchLessAccurate(Location lhs, Location rhs) {
        // The difference is cast to int and the fraction dropped, so 200.9 becomes 200 and is not
        // over the limit.
        return (int) (lhs.getAccuracy() - rhs.getAccuracy()) > 200;
    }

    public boolean isSignificantlyOlder(Location lhs, Location rhs) {
        long timeDelta = lhs.getTime() - rhs.getTime();
        // A fix more than 60 ms older than rhs is rejected.
        return timeDelta < -60;
    }

    /**
     * Returns true if lhs should replace rhs. The checks run in order and the first that matches
     * decides. lhs must not be null.
     */
    public boolean isBetterLocation(Location lhs, Location rhs) {

        if (rhs == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is the same
        if (isIdentical(lhs, rhs)) {
            return false;
        }

        // Reject fixes with an accuracy worse than 500 meters
        if (lhs.getAccuracy() > 500) {
            return false;
        }

        // Reject fixes that are significantly older
        if (isSignificantlyOlder(lhs, rhs)) {
            return false;
        }

        // Accept fixes that are significantly newer
        if (isSignificantlyNewer(lhs, rhs)) {
            return true;
        }

        // Accept accurate fixes
        if (isAccurate(lhs)) {
            return true;
        }

        // Reaching this point means lhs is not accurate and not much newer.
        if (isSamePositionAndAccuracy(lhs, rhs)) {
            return false;
        }

        if (!isNewer(lhs, rhs)) {
            return false;
        }
        if (isMuchLessAccurate(lhs, rhs)) {
            return false;
        }

        // Newer and not much less accurate
        return true;
    }
}
