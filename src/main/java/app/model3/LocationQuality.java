/*
 * Ranks location update settings from BEST down to LOW and gives each one an update, fallback and
 * minimum interval in milliseconds. Higher quality means shorter intervals, and canFallBackTo
 * allows moving only to an equal or lower level.
 */
package app.model3;

public enum LocationQuality {
    BEST,
    HIGH,
    STANDARD,
    LOW;

    public long getIntervalMs() {
        switch (this) {
            case BEST:
                return 1000;
            case HIGH:
                return 2000;
            case STANDARD:
                return 5000;
        }
        // LOW takes this final return: an interval of 7500 ms, while its fallback and minimum
        // intervals are both 15000 ms.
        return 7500;
    }

    public long getFallbackIntervalMs() {
        switch (this) {
            case BEST:
            case HIGH:
                return 5000;
            case STANDARD:
                return 10000;
        }
        return 15000;
    }

    public long getMinIntervalMs() {
        switch (this) {
            case BEST:
                return 1000;
            case HIGH:
                return 2000;
            case STANDARD:
                return 5000;
        }
        return 15000;
    }

    /**
     * Allowed when the target is the same level or lower; for example, HIGH can fall back to HIGH,
     * STANDARD or LOW, but not to BEST.
     */
    public boolean canFallBackTo(LocationQuality anotherQuality) {
        switch (this) {
            case BEST:
                return true;
            case HIGH:
                return anotherQuality != BEST;
            case STANDARD:
                return anotherQuality != BEST && anotherQuality != HIGH;
            case LOW:
                return anotherQuality != BEST && anotherQuality != HIGH && anotherQuality != STANDARD;
        }
        return false;
    }

}
