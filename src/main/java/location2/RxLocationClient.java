/*
 * Adapts two location sources into Observables for LocationTracker: the last known location, and
 * updates from a single-update request built for a given quality. The context it passes on is
 * inherited from LocationClientBase.
 */
package location2;

import android.content.Context;
import android.location.Location;

import io.reactivex.rxjava3.core.Observable;

import app.model3.LocationQuality;

import locationsources.LastLocationSource;
import locationsources.LocationUpdateSource;

public class RxLocationClient extends LocationClientBase {

    public RxLocationClient(Context context) {
        super(context);
    }

    public Observable<Location> getLastKnownLocation() {
        return LastLocationSource.observe(context);
    }

    public Observable<Location> getLocationUpdates(LocationQuality priority) {
        // A new request is built from the priority on every call, so each subscription reflects
        // the quality asked for.
        return LocationUpdateSource.observe(context, LocationRequests.createSingleUpdateRequest(priority));
    }
}
