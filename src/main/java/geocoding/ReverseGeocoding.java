package geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;

/**
 * Looks up the addresses at a position with Android's geocoder, in the given language. The lookup
 * runs when the stream is subscribed (it may go to the network, so subscribe off the main
 * thread); it emits the list (empty when nothing is known) or fails when the lookup fails.
 */
public final class ReverseGeocoding {

    private ReverseGeocoding() {
    }

    public static Observable<List<Address>> getFromLocation(Context context, Locale locale, double latitude,
                                                            double longitude, int maxResults) {
        // fromCallable waits for subscription; an IOException from the geocoder ends the stream
        // with onError.
        return Observable.fromCallable(() -> {
            List<Address> addresses = new Geocoder(context, locale).getFromLocation(latitude, longitude, maxResults);
            // A null from the geocoder becomes an empty list, because RxJava streams cannot carry
            // null.
            return addresses != null ? addresses : new ArrayList<Address>();
        });
    }
}
