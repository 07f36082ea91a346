/*
 * Presents a POI screen built around either a Category (poi), with an optional set of regions, or
 * a single Place (cluster), all looked up once in the constructor. attach sets the title, shows
 * actions when a position is known and starts a timer that re-checks this every 1.5 s on the UI
 * thread; reload then loads places and requests location permission. detachView stops the timer.
 * The three injected fields must be set before attach.
 */
package app.poimap;

import android.app.Activity;

import presenter.StyledPresenter;

import app.alerts.PoiRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import resources.ResourceProvider;

import app.model.LocationFix;
import app.model2.Category;
import app.model2.Place;
import app.model2.Region;
import app.model3.AppRegion;
import app.model3.LocationQuality;
import app.items.ItemsProvider;
import app.poi.model.PoiItem;

import callback.ApiCallback;
import observers.BaseObserver;

import location2.LocationTracker;

import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * {@link StyledPresenter} handling data for the POI map screen.
 */
public class PoiMapPresenter extends StyledPresenter<PoiMapView> {

    final int MODE_MAP = 1;
    final int MODE_LIST = 2;

    private final Category poi;
    private final Place cluster;
    private final Set<Region> poiSet;

    /**
     * Set by the members injector after construction, like the next two fields; null until then.
     */
    ItemsProvider poiInteractor;

    LocationTracker locationProvider;

    ResourceProvider textResolver;

    private List<Place> poiList = new ArrayList<>();

    private Timer refreshTimer;
    private RxPermissions activityWatcher;
    private int viewMode = MODE_MAP;

    /**
     * Instantiates a new Poi map presenter.
     *
     * @param poiRepository the POI repository
     * @param category      Category of POI
     * @param poiId         Id of POI
     * @param poiIds        Ids of POI-s
     */
    public PoiMapPresenter(PoiRepository poiRepository, Integer category, final Integer poiId, HashSet<Integer> poiIds, AppRegion appRegion) {
        // Each lookup runs only when its id is non-null; poiSet is a new HashSet holding the
        // regions found.
        cluster = category != null ? poiRepository.findItemById(category, appRegion) : null;
        poi = poiId != null ? poiRepository.findPoiById(poiId, appRegion) : null;
        poiSet = poiIds != null ? new HashSet<>(poiRepository.findRegionsByIds(new ArrayList<>(poiIds), appRegion)) : null;
    }

    private void loadPoiData() {
        if (poi != null) {
            // Places arrive asynchronously, so onNext checks that the view is still attached
            // before storing and showing them.
            poiInteractor.withParams(poi, poiSet, null, null)
                    .subscribe(new BaseObserver<List<Place>>() {
                        @Override
                        public void onNext(List<Place> places) {
                            super.onNext(places);
                            if (isViewAttached() && poi != null) {
                                poiList = places;
                                getView().showPoiDetails(poiList, poi);
                            }
                        }
                    });
        } else if (cluster != null) {
            Category poi = null;

            // Picks the first category of the cluster that has info; if none has, nothing is
            // shown.
            for (Category i : cluster.getCategories()) {
                if (i.getInfo() != null) {
                    poi = i;
                    break;
                }
            }
            if (isViewAttached() && poi != null) {
                poiList = Collections.singletonList(cluster);
                getView().showPoiDetails(poiList, poi);
            }
        }
    }

    private void startTimer() {
        // Cancelling any earlier timer first keeps a single refresh loop running.
        stopTimer();
        refreshTimer = new Timer();
        // Ticks every 1500 ms after a first 1500 ms delay on the Timer's own thread; run hops to
        // the UI thread of the Activity that the view's getPresenter returns before touching the
        // view.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            private void tick() {
                refreshActions();
            }

            @Override
            public void run() {
                if (isViewAttached()) {
                    Activity activity = getView().getPresenter();
                    if (activity != null) {
                        activity.runOnUiThread(this::tick);
                    }
                }
            }
        }, 1500, 1500);

    }

    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Cluster title wins; otherwise the poi info's title resource if present, else the poi name,
     * and empty text when both are null.
     */
    private String resolveTitle() {
        String title;
        if (cluster != null) {
            title = cluster.getTitle();
        } else if (poi == null) {
            title = "";
        } else {
            final PoiItem category = poi.getInfo();
            if (category == null || category.getTitleRes() == null) {
                title = poi.getName();
            } else {
                title = textResolver.getString(category.getTitleRes());
            }
        }
        return title;
    }

    private void refreshActions() {
        // Actions appear only once a last position exists; the timer keeps polling so they show up
        // after the first fix.
        if (locationProvider.getLastPosition() != null) {
            if (isViewAttached()) {
                getView().showActions();
            }
        }
    }

    @Override
    public void detachView() {
        // Stopping first means no later tick reaches the view after detach.
        stopTimer();
        super.detachView();
    }

    @Override
    protected LocationQuality getStyle() {
        return LocationQuality.HIGH;
    }

    public void attach(PoiMapView view) {
        super.attachView(view);
        // With neither a cluster nor a poi the screen closes, and no timer or permission helper is
        // set up.
        if (cluster == null && poi == null) {
            // No data received
            view.finish();
        } else {
            view.setTitle2(resolveTitle());
            refreshActions();

            startTimer();

            // Bound to the view's Activity; reload passes it to requestPermissions, so attach must
            // come before reload.
            activityWatcher =
                    new RxPermissions(view.getPresenter());
        }
    }

    public boolean isSinglePoi() {
        // True whenever no cluster was found, including when poi is also null.
        return cluster == null;
    }

    public void reload() {
        loadPoiData();
        if (isViewAttached()) {
            locationProvider.requestPermissions(activityWatcher).subscribe(new ApiCallback<Boolean>(){

                @Override
                public void onSuccess(Boolean granted) {
                    super.onSuccess(granted);
                    // Only a granted result reaching a still-attached view triggers
                    // onLocationReady.
                    if (granted && isViewAttached()) {
                        getView().onLocationReady();
                    }
                }

            });
        }
    }

    public void navigateToPoi() {
        LocationFix lastPosition = locationProvider.getLastPosition();
        if (isViewAttached() && lastPosition != null) {
            // Moves the view to the tracker's last position; nothing happens before a first fix.
            getView().showLocation(lastPosition.getLatitude(), lastPosition.getLongitude());
        }
    }

    public void onPoiSelected(Place poi) {
        if (cluster != null) return;
        if (isViewAttached()) {
            getView().showPoi(poi);
        }
    }

    public void toggleViewMode() {
        if (isViewAttached()) {
            // Flips the mode only while attached, so the stored mode always matches what the view
            // was last told.
            if(viewMode == MODE_MAP) {
                viewMode = MODE_LIST;
            } else {
                viewMode = MODE_MAP;
            }
            getView().setViewMode(viewMode);
        }
    }
}
