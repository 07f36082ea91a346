package location2;

import android.content.Context;

/**
 * Base of the location clients: keeps the context and inherits reverse geocoding.
 */
public abstract class LocationClientBase extends GeocoderBase {

    /**
     * Kept for subclasses; the same context also goes to GeocoderBase.
     */
    protected final Context context;

    public LocationClientBase(Context context) {
        super(context);
        this.context = context;
    }
}
