/*
 * Base class for reverse geocoding. The constructors wrap the given Context and a HandlerHolder in
 * a ContextProvider; the one-argument form builds a default HandlerHolder. getFromLocation passes
 * that provider's context, the locale, the coordinates and the result limit to ReverseGeocoding
 * and returns its Observable of addresses.
 */
package location2;

import android.content.Context;
import android.location.Address;

import app.rx.ContextProvider;

import geocoding.ReverseGeocoding;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Locale;

public abstract class GeocoderBase {
    protected final ContextProvider geocoder;

    public GeocoderBase(Context context) {
        this(context, HandlerHolder.builder().build());
    }

    public GeocoderBase(Context context, HandlerHolder handlerHolder) {
        geocoder = new ContextProvider(context, handlerHolder);
    }

    public Observable<List<Address>> getFromLocation(Locale locale, double latitude, double longitude, int maxResults) {
        return ReverseGeocoding.getFromLocation(geocoder.getContext(), locale, latitude, longitude, maxResults);
    }
}
