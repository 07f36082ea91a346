/*
 * Tracks the device location with RxJava in two ways. A Timer asks for one fix at the current
 * priority on every tick, and callers can ask for a single fix, with or without its address and
 * country, through Singles. Each fix goes through onLocationChanged, which may push it to an
 * active incident session and keeps the best fix in lastLocation. A change of position clears the
 * cached address and country, and reverseGeocode later refills them from the Geocoder and the area
 * repository. A one-off request pauses the timer-driven tracking, holds its emitter weakly until a
 * fix arrives, and resumes tracking afterwards if it was on. The injected collaborators must be
 * assigned (see LocationTrackerFactory) before tracking or any request starts.
 */
package location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Pair;

import callback.ApiCallback;

import preferences.AppPreferences;

import app.flags.FeatureFlags;

import app.alerts.IncidentCache;

import app.geofence.AreaRepository;

import app.location.LocationComparator;

import app.model.LocationFix;

import app.model.TrackingSession;

import app.model3.LocationQuality;

import app.sos.EmergencyMessagePresenter;

import app.sos.NgSosIncidentPresenter;

import app.text.DefaultTextResolver;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.tbruyelle.rxpermissions3.RxPermissions;

import rescue.regions.Country;

import language.LanguageManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.search.Area2;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import wrappers.OptionalValue;

import wrappers.Triple;

public class LocationTracker {
    /**
     * Created in the constructor. It supplies both single-update requests and the last known
     * location used as a fallback.
     */
    private final RxLocationClient locationClient;
    final private Context context;

    /**
     * These collaborators are package-private so LocationTrackerMembersInjector can assign them
     * after construction. They stay null until then, and onLocationChanged and setPriority
     * dereference settings and locationComparer without checks.
     */
    AreaRepository api;
    LocationComparator locationComparer;
    AppPreferences preferences;
    DefaultTextResolver formatter;
    EmergencyMessagePresenter repository;
    NgSosIncidentPresenter sessionStore;
    IncidentCache settings;

    private Location lastLocation;
    /**
     * The quality that was requested when lastLocation was obtained. hasFreshLocation checks it
     * against the quality a caller now asks for.
     */
    private LocationQuality lastPriorityRequest;
    private Address lastAddress;
    /**
     * The country from the latest reverse geocode. It is cleared together with lastAddress when
     * the position changes.
     */
    private Area2 lastCountry;
    /**
     * The last country published by publishCountry. Because it is not cleared on movement,
     * chooseCountry can still fall back to it after lastCountry is reset.
     */
    private Area2 geocodedCountry;
    private LocationQuality priority = LocationQuality.HIGH;
    /**
     * Set while a reverseGeocode subscription is running and cleared in its doFinally.
     * isSameAsLast reads it.
     */
    private boolean updating = false;
    private boolean started = false;
    /**
     * The one in-flight location request, shared by timer ticks and one-off requests. isUpdating
     * makes a tick skip while it is set and not disposed.
     */
    private Disposable locationSubscription;
    /**
     * Held weakly, so a pending request's emitter is not kept alive by the tracker alone.
     */
    private WeakReference<SingleEmitter<LocationFix>> observerRef;
    private Timer refreshTimer;

    public LocationTracker(Context context) {
        this.context = context;
        locationClient = new RxLocationClient(context);
    }

    /**
     * Fails the waiting caller before disposing, so that caller gets a TimeoutException instead of
     * never completing.
     */
    private void cancelPending() {
        failPendingRequest();
        disposeSubscription();
    }

    private boolean hasFreshLocation(LocationQuality accuracy) {
        // A cached fix counts as fresh only when both the fix and the quality it was taken at are
        // known, and that quality can fall back to the requested one.
        return lastLocation != null && lastPriorityRequest != null && lastPriorityRequest.canFallBackTo(accuracy);
    }

    private boolean isUpdating() {
        return locationSubscription != null && !locationSubscription.isDisposed();
    }

    private boolean isSameAsLast(Location location) {
        if (lastLocation == null) return false;
        // Returns true only while a reverse geocode is in flight. A matching position with
        // updating false still gives false.
        return locationComparer.isSamePosition(location, lastLocation) && updating;
    }

    private SingleEmitter<LocationFix> getObserver() {
        if (observerRef != null) {
            var observer = observerRef.get();
            if (observer != null && !observer.isDisposed())
                return observer;
        }
        return null;
    }

    // Falls back to the last known location when no update arrives within the priority's interval.
    @SuppressLint("MissingPermission")
    private Single<Location> requestLocation(LocationQuality priority) {
        // Any upstream error, not only the timeout, switches to the last known location.
        // singleOrError then fails if the chosen source completes with no fix or emits more than
        // one.
        return locationClient.getLocationUpdates(priority)
                .timeout(priority.getFallbackIntervalMs(), TimeUnit.MILLISECONDS)
                .onErrorResumeWith(locationClient.getLastKnownLocation())
                .singleOrError();
    }

    private void startUpdates(LocationQuality accuracy, boolean reverseGeocode, SingleEmitter<LocationFix> callback) throws Throwable {
        // The result is delivered through getObserver, not the captured callback. If
        // failPendingRequest or finishRequest clears the reference first, the fix is not delivered
        // through it.
        setObserver(callback);
        locationSubscription = requestLocation(accuracy)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        super.onSuccess(location);
                        // The tracker's state is updated only when the requested accuracy can fall
                        // back to the current priority. The caller still receives the fix whatever
                        // the answer.
                        if (accuracy.canFallBackTo(priority)) {
                            onLocationChanged(location, accuracy);
                            if (reverseGeocode) {
                                reverseGeocodeIfNeeded();
                            }
                        }
                        var observer = getObserver();
                        if (observer != null && !observer.isDisposed()) {
                            observer.onSuccess(LocationFix.fromLocation(location));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        var observer = getObserver();
                        if (observer != null && !observer.isDisposed()) {
                            observer.onError(e);
                        }
                    }
                });
    }

    /**
     * Passes false for reverse geocoding because GeocodeObserver geocodes the received fix itself
     * and decides whether to cache the result.
     */
    private void fetchLocation(LocationQuality priority, SingleEmitter<Triple<LocationFix, Address, Area2>> emitter) throws Throwable {
        observeLocationUpdates(priority, false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new GeocodeObserver(this, priority, emitter));
    }

    /**
     * Runs from doFinally on success, error or dispose. restartTracking is true only if timer
     * tracking was running when the request began and was stopped for it.
     */
    private void finishRequest(boolean restartTracking) throws Throwable {
        setObserver(null);
        disposeSubscription();
        if (restartTracking) {
            startTracking();
        }
    }

    private void failPendingRequest() {
        SingleEmitter<LocationFix> observer = getObserver();
        if (observer != null) {
            if (!observer.isDisposed()) {
                observer.onError(new TimeoutException());
            }
            setObserver(null);
        }
    }

    private void disposeSubscription() {
        if (locationSubscription != null) {
            if (!locationSubscription.isDisposed()) {
                locationSubscription.dispose();
            }
            locationSubscription = null;
        }
    }

    public boolean hasBackgroundPermission() {
        // Android versions below Q (API 29) have no separate background location permission, so
        // foreground permission is enough there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasForegroundPermission();
        }

        return hasForegroundPermission()
                && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasForegroundPermission() {
        // Both fine and coarse permissions are required. Holding only coarse gives false.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider is enough. A missing LocationManager counts as
        // disabled.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private void restartUpdates() {
        // Stopping first cancels the old Timer, so the new one is scheduled with the interval of
        // the current priority.
        stopTracking();
        startTracking();
    }

    private void onLocationChanged(Location location, LocationQuality accuracy) {
        if (location == null) return;

        TrackingSession session = settings.getIncident();
        // Incident handling needs a cached session that is active and for which isIncidentExpired
        // is true. Otherwise only the tracker's own fix is updated below.
        if (session != null && settings.isIncidentExpired() && session.isActive()) {
            final TrackingSession updatedSession;
            Location last = session.getLastLocation() != null ? session.getLastLocation().toLocation() : null;
            var betterLocation = locationComparer.isBetterLocation(location, last);
            // distanceTo is in metres. For example, a fix 15 m from the session's last point is
            // not a significant change, and is sent only if betterAccuracy holds.
            var significantChange = last == null || last.distanceTo(location) >= 20.0;
            // Counts as better only when the new fix is accurate and the previous point is missing
            // or not accurate.
            var betterAccuracy = locationComparer.isAccurate(location) && (last == null || !locationComparer.isAccurate(last));

            // The fix is sent only when it beats the session's last point, the incident is not
            // marked in-region, and it either moved far enough or improved accuracy.
            if (betterLocation && !settings.isIncidentInRegion() && (significantChange || betterAccuracy)) {
                // appendLocation returns a new session, so the cached session is not replaced
                // until a server response is stored.
                updatedSession = session.appendLocation(LocationFix.fromLocation(location));
                if (FeatureFlags.isIncidentUpdateEnabled()) {
                    sessionStore.setupRequest(updatedSession, true)
                            .execute(new ApiCallback<TrackingSession>() {
                                @Override
                                public void onSuccess(TrackingSession notification) {
                                    super.onSuccess(notification);
                                    // A response replaces the cached incident only when route
                                    // fallback is on and the response carries at least one
                                    // location.
                                    if (FeatureFlags.isRouteFallbackEnabled()) {
                                        if (!notification.getLocations().isEmpty()) {
                                            settings.setIncident(notification);
                                        }
                                    }
                                }
                            });
                }
                // && binds tighter than ||. The message request is sent when message updates are
                // on, or when route fallback is on and the session has no locations.
                if (FeatureFlags.isMessageUpdateEnabled() || FeatureFlags.isRouteFallbackEnabled() && session.getLocations().isEmpty()) {
                    // session here is the session from before the append, so the empty-locations
                    // test looks at the points known before this fix.
                    repository.setupRequest(updatedSession)
                            .execute(new ApiCallback<TrackingSession>() {
                                @Override
                                public void onSuccess(TrackingSession notification) {
                                    super.onSuccess(notification);
                                    // Each successful response replaces the cached incident,
                                    // whatever its content.
                                    settings.setIncident(notification);
                                }
                            });
                }
            }
        }

        // The tracker's own fix is replaced only when the comparer rates the new one better. An
        // identical fix keeps the old object.
        if (locationComparer.isBetterLocation(location, lastLocation)) {
            boolean identical = false;
            boolean samePosition = false;
            if (lastLocation != null) {
                identical = locationComparer.isIdentical(location, lastLocation);
                samePosition = locationComparer.isSamePosition(location, lastLocation);
            }
            if (!identical) {
                lastLocation = location;
                if (lastPriorityRequest != accuracy) {
                    lastPriorityRequest = accuracy;
                }
                // A move clears the cached address and country, so the next reverseGeocodeIfNeeded
                // geocodes again. A fix at the same position keeps them.
                if (!samePosition) {
                    lastAddress = null;
                    lastCountry = null;
                }
            }
        }
    }

    public Single<Triple<LocationFix, Address, Area2>> observeLocationWithAddress(LocationQuality priority) {
        // This local shadows the lastLocation field. It is only the mapped copy of the cached fix.
        LocationFix lastLocation = getLastPosition();
        // The cached triple is returned only when the fix is fresh and both address and country
        // are known. Otherwise a new fix is fetched and geocoded.
        if (lastLocation != null && hasFreshLocation(priority) && lastCountry != null && lastAddress != null)
            return Single.just(new Triple<>(getLastPosition(), getLastAddress(), getCountry()));

        if (!isLocationEnabled())
            return Single.error(new Throwable("NOT_ENABLED"));

        // Nothing runs until subscription; each subscriber triggers its own fetch.
        return Single.create(emitter -> fetchLocation(priority, emitter));
    }

    public Address getLastAddress() {
        return lastAddress;
    }

    public Area2 getCountry() {
        return chooseCountry(lastCountry, geocodedCountry, lastAddress);
    }

    private Area2 chooseCountry(Area2 gmsCountry, Area2 geocodedCountry, Address lastAddress) {
        // Precedence: an explicit country first, then geocodedCountry if its type is non-zero,
        // then a country built from the address's country code. Otherwise geocodedCountry is
        // returned even when its type is 0 or it is null. For example, with no explicit country, a
        // geocodedCountry of type 0 and an address carrying a country code, the third branch wins.
        if (gmsCountry != null) {
            return gmsCountry;
        }

        if (geocodedCountry != null && geocodedCountry.type() != 0) {
            return geocodedCountry;
        }

        if (lastAddress != null && lastAddress.getCountryCode() != null) {
            return Country.fromCode(lastAddress.getCountryCode());
        }
        return geocodedCountry;
    }

    public LocationFix getLastPosition() {
        return lastLocation != null ? LocationFix.fromLocation(lastLocation) : null;
    }

    public Single<LocationFix> observeCurrentLocation() {
        return observeLocation(priority);
    }

    public Single<LocationFix> observeLocation(LocationQuality accuracy) {
        return observeLocationUpdates(accuracy, true);
    }

    /**
     * The fast path and the enabled check run when this method is called, not on subscription, so
     * a Single built earlier may hold an outdated answer.
     */
    public Single<LocationFix> observeLocationUpdates(LocationQuality priority, boolean reverseGeocode) {
        // fast path
        LocationFix location = getLastPosition();
        if (location != null && hasFreshLocation(priority)) {
            return Single.just(location);
        }

        if (!isLocationEnabled()) {
            return Single.error(new Throwable("NOT_ENABLED"));
        }

        // started is captured before stopTracking clears it, so finishRequest knows whether to
        // resume timer tracking. stopTracking also fails any earlier pending request with a
        // TimeoutException.
        boolean v = started;
        if (v) stopTracking();

        // startUpdates runs on each subscription. doFinally runs after success, error or disposal,
        // and then clears the observer and the subscription.
        return Single.<LocationFix>create(emitter -> startUpdates(priority, reverseGeocode, emitter))
                .doFinally(() -> finishRequest(v));
    }

    public Single<Pair<Address, Area2>> reverseGeocode(Location location) {
        if (!Geocoder.isPresent()) {
            return Single.error(new Throwable("NO_GEOCODER"));
        }

        // fast path for the same location
        if (lastLocation != null && locationComparer.isSamePositionAndAccuracy(location, lastLocation)
                && lastAddress != null && lastCountry != null) {
            return Single.just(new Pair<>(lastAddress, lastCountry));
        }

        // A failed lookup, such as UNKNOWN_ADDRESS or a timeout, becomes an empty OptionalValue,
        // so zip still produces a pair when one side fails.
        var address = geocodeAddress(location)
                .flatMap(a -> addressToSingle(a))
                .onErrorReturnItem(OptionalValue.empty());
        var area = countryFromLocation(location)
                .flatMap(c -> countryToSingle(c))
                .onErrorReturnItem(OptionalValue.empty());

        // updating is true from subscription until the zip finishes or is disposed, and
        // isSameAsLast relies on it.
        return Single.zip(address, area, (a, c) -> zipAddressAndCountry(a, c))
                .doOnSubscribe(d -> onSubscribe(d))
                .doFinally(() -> setNotUpdating());
    }

    private void onSubscribe(Disposable d) throws Throwable {
        updating = true;
    }

    private void setNotUpdating() throws Throwable {
        updating = false;
    }

    private static SingleSource<OptionalValue<Address>> addressToSingle(Address address) throws Throwable {
        return Single.just(OptionalValue.of(address));
    }

    private static SingleSource<OptionalValue<Area2>> countryToSingle(Area2 country) throws Throwable {
        return Single.just(OptionalValue.of(country));
    }

    private static Pair<Address, Area2> zipAddressAndCountry(OptionalValue<Address> address, OptionalValue<Area2> country) throws Throwable {
        return new Pair<>(address.getValue(), country.getValue());
    }

    private static ObservableSource<Address> first(List<Address> addresses) throws Throwable {
        // A null or empty result list becomes an UNKNOWN_ADDRESS error, which reverseGeocode turns
        // into an empty value.
        if (addresses == null || addresses.isEmpty())
            return Observable.error(new Throwable("UNKNOWN_ADDRESS"));

        return Observable.just(addresses.get(0));
    }

    private static ObservableSource<Address> firstFlow(Observable<List<Address>> addresses) {
        return addresses.flatMap(list -> first(list));
    }

    public Single<Address> geocodeAddress(Location location) {
        if (!Geocoder.isPresent()) {
            return Single.error(new Throwable("NO_GEOCODER"));
        }
        // Asks for at most one address in the app's current locale and gives the Geocoder 5
        // seconds. firstFlow then keeps the first entry.
        return locationClient.getFromLocation(LanguageManager.getLocale(), location.getLatitude(), location.getLongitude(), 1)
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .compose(addresses -> firstFlow(addresses))
                .singleOrError();
    }

    private SingleSource<Area2> countryOrFallback(Location location, Single<Boolean> ready) {
        // The readiness value is passed on but getCountryFor ignores it. The area lookup runs as
        // soon as whenReady emits.
        return ready.flatMap(b -> getCountryFor(location, b));
    }

    private SingleSource<Area2> getCountryFor(Location location, Boolean b) throws Throwable {
        return api.findArea(LocationFix.fromLocation(location));
    }

    public Single<Area2> countryFromLocation(Location location) {
        // If the repository does not report ready within 5 seconds, the Single fails with a
        // timeout. reverseGeocode turns that failure into an empty country.
        return api.whenReady()
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .compose(ready -> countryOrFallback(location, ready));
    }

    public void setPriority(LocationQuality newPriority) {
        // While settings reports the incident as expired, every requested priority is replaced by
        // BEST. For example, asking for HIGH then stores BEST.
        if (settings.isIncidentExpired() && newPriority != LocationQuality.BEST) {
            newPriority = LocationQuality.BEST;
        }
        // An unchanged priority returns early, so the timer is not restarted needlessly.
        if (priority == newPriority) return;
        priority = newPriority;
        if (started) {
            restartUpdates();
        }
    }

    public void startTracking() {
        // Idempotent: a second call while started neither creates a second Timer nor resets the
        // schedule.
        if (!started) {
            started = true;
            startTimer();
        }
    }

    private void onPermissionResult(SingleEmitter<Boolean> proceed, Boolean result) throws Throwable {
        // A true result starts tracking before the caller is told, so tracking is already running
        // when the Single succeeds.
        if (result) {
            startTracking();

            if (!proceed.isDisposed()) {
                proceed.onSuccess(true);
            }
        } else {
            if (!proceed.isDisposed()) {
                proceed.onError(new Throwable("NOT_AUTHORIZED"));
            }
        }
    }

    private static void onPermissionError(SingleEmitter<Boolean> proceed, Throwable error) throws Throwable {
        if (!proceed.isDisposed()) {
            proceed.onError(error);
        }
    }

    private void requestPermission(RxPermissions navigationHelper, SingleEmitter<Boolean> proceed) throws Throwable {
        // Checks run in order: a disposed caller, disabled location services, then permission
        // already granted. The system prompt is shown only when all of these pass.
        if (proceed.isDisposed()) return;
        if (!isLocationEnabled()) {
            proceed.onError(new Throwable("NOT_ENABLED"));
            return;
        }
        if (hasForegroundPermission()) {
            startTracking();
            proceed.onSuccess(true);
            return;
        }

        navigationHelper.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(result -> onPermissionResult(proceed, result), error -> onPermissionError(proceed, error));
    }

    public Single<Boolean> requestPermissions(RxPermissions navigationHelper) {
        // The create body and the results both run on the Android main thread.
        return Single.<Boolean>create(proceed -> requestPermission(navigationHelper, proceed))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public void stopTracking() {
        // The timer is cancelled first so no new tick starts while the pending request is failed
        // and disposed.
        cancelTimer();
        cancelPending();
        started = false;
    }

    private void setObserver(SingleEmitter<LocationFix> callback) {
        if (callback != null) {
            observerRef = new WeakReference<>(callback);
        } else {
            observerRef = null;
        }
    }

    /**
     * A Timer cannot be reused after cancel, so a new one is made each time. Cancelling first
     * keeps at most one timer alive.
     */
    private void startTimer() {
        cancelTimer();
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                requestLocationTick();
            }
        }, 0, priority.getMinIntervalMs());
    }

    private void cancelTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Copies the resolved country into geocodedCountry so it survives when lastCountry is cleared
     * after a move. The emergency number is then updated for it.
     */
    private void publishCountry() {
        var country = getCountry();
        if (country != null) {
            geocodedCountry = country;
            saveEmergencyNumber();
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocationTick() {
        // Skips a tick while another request is in flight, so ticks never overlap.
        if (!isLocationEnabled() || isUpdating()) return;

        // The quality is captured at request time, so the fix is recorded with what was actually
        // asked for even if priority changes meanwhile.
        LocationQuality requested = priority;
        locationSubscription = requestLocation(requested)
                .doFinally(() -> disposeSubscription())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        super.onSuccess(location);
                        onLocationChanged(location, requested);
                        reverseGeocodeIfNeeded();
                    }
                });
    }

    private void reverseGeocodeIfNeeded() {
        // && binds tighter than ||. The method returns when address and country are both cached,
        // when there is no fix, or when isSameAsLast holds. Because its argument is lastLocation
        // itself, that last check mostly reflects whether a geocode is already running.
        if (lastAddress != null && lastCountry != null || lastLocation == null || isSameAsLast(lastLocation))
            return;

        reverseGeocode(lastLocation)
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<Pair<Address, Area2>>() {
                    @Override
                    public void onSuccess(Pair<Address, Area2> pair) {
                        super.onSuccess(pair);
                        lastAddress = pair.first;
                        lastCountry = pair.second;
                        publishCountry();
                    }
                });
    }

    private void saveEmergencyNumber() {
        // Stores the text resolved for the current country under a fixed preference key. Each call
        // overwrites the previous value.
        String number = formatter.resolveDefaultText(getCountry());
        preferences.put("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber", number);
    }

    // Reverse geocodes a received fix and emits it together with its address and country.
    private static class GeocodeObserver extends ApiCallback<LocationFix> {
        /**
         * priority is the quality this request asked for. It is compared with the tracker's
         * priority at the moment the geocode returns.
         */
        final LocationTracker tracker;
        final LocationQuality priority;
        final SingleEmitter<Triple<LocationFix, Address, Area2>> emitter;

        GeocodeObserver(LocationTracker tracker, LocationQuality priority, SingleEmitter<Triple<LocationFix, Address, Area2>> emitter) {
            this.tracker = tracker;
            this.priority = priority;
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(LocationFix fix) {
            super.onSuccess(fix);
            tracker.reverseGeocode(fix.toLocation())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ApiCallback<Pair<Address, Area2>>() {
                        @Override
                        public void onSuccess(Pair<Address, Area2> pair) {
                            super.onSuccess(pair);
                            // Shared state is updated only if the fix is still the tracker's
                            // latest in position and accuracy, and the requested quality can fall
                            // back to the tracker's priority. Otherwise the result is emitted
                            // without being cached.
                            if (tracker.lastLocation != null
                                    && tracker.locationComparer.isSamePositionAndAccuracy(fix.toLocation(), tracker.lastLocation)) {
                                if (priority.canFallBackTo(tracker.priority)) {
                                    tracker.lastAddress = pair.first;
                                    tracker.lastCountry = pair.second;
                                    tracker.publishCountry();
                                    if (!emitter.isDisposed()) {
                                        // The emitted address and country come from the tracker
                                        // after publishCountry, so the country follows
                                        // chooseCountry's precedence.
                                        emitter.onSuccess(new Triple<>(fix, tracker.getLastAddress(), tracker.getCountry()));
                                    }
                                    return;
                                }
                            }
                            if (!emitter.isDisposed()) {
                                // No explicit country from the tracker is passed here: the
                                // geocoded one comes first, then the tracker's published country,
                                // then the address's country code.
                                emitter.onSuccess(new Triple<>(fix, pair.first,
                                        tracker.chooseCountry(pair.second, tracker.geocodedCountry, pair.first)));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (!emitter.isDisposed()) {
                                // A geocoding failure still succeeds with the fix, using null
                                // address and country, so callers always get the position.
                                emitter.onSuccess(new Triple<>(fix, null, null));
                            }
                        }
                    });
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!emitter.isDisposed()) {
                // A failure to get a fix is passed on as an error, unlike a geocoding failure.
                emitter.onError(e);
            }
        }
    }
}
