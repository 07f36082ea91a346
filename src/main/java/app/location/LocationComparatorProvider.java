/*
 * Supplies LocationComparator objects through the Provider interface; one shared provider lives in
 * a holder class that is loaded on first use, yet every get or create returns a new comparator.
 */
package app.location;

import javax.inject.Provider;

public final class LocationComparatorProvider implements Provider<LocationComparator> {

    public static LocationComparatorProvider getInstance() {
        return Holder.getInstance();
    }

    public static LocationComparator create() {
        return new LocationComparator();
    }

    @Override
    public LocationComparator get() {
        return create();
    }

    private static final class Holder {

        private static final LocationComparatorProvider INSTANCE = new LocationComparatorProvider();

        static LocationComparatorProvider getInstance() {
            return INSTANCE;
        }
    }
}
