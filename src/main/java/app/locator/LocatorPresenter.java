/*
 * Drives a screen that lists places for one category near the user. The constructor looks up the
 * category and its regions; attachLocatorView then pushes title and filter state to the view, asks
 * for location permission, starts a repeating timer and queries places. It also triggers a
 * repository download when the category was not found or an update is due. Downloaded data comes
 * back through onPoisLoaded, which refreshes the region sets, and every query goes through
 * reloadPois using the saved region selection and the last known location. View calls are guarded
 * by isViewAttached, and detachView stops the timer.
 */
package app.locator;

import android.app.Activity;

import scheduling.AppSchedulers;

import app.model.LocationFix;

import app.poi.model.PoiItem;

import app.items.ItemsProvider;

import location2.LocationTracker;

import com.tbruyelle.rxpermissions3.RxPermissions;

import callback.ApiCallback;
import observers.BaseObserver;

import app.model2.Category;
import app.model2.Place;
import app.model2.Region;

import app.model3.AppRegion;
import app.model3.AppRegionSettings;
import app.model3.LocationQuality;

import app.alerts.PoiRepository;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

import presenter.StyledPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocatorPresenter extends StyledPresenter<LocatorView>
{
    /**
     * Set by LocatorPresenterInjector after construction, so it is still null inside the
     * constructor, which works only with its own repository argument.
     */
    PoiRepository repository;
    ItemsProvider poiLoader;
    /**
     * Read only by onPoisLoaded when the constructor found no category; it is filled by injection,
     * not from the constructor argument of the same name.
     */
    int categoryId;
    /**
     * Non-null only between startTimer and stopTimer.
     */
    private Timer refreshTimer;

    public LocatorPresenter(PoiRepository nearbyPoiService, int categoryId, AppRegion filterType)
    {
        // selectedArea stays null for an unknown category, and every later action checks for that.
        selectedArea = nearbyPoiService.findPoiById(categoryId, filterType);
        this.filterType = filterType;

        // Starting empty means a missing category gives no regions and no selection.
        currentIds = new HashSet<>();
        if (selectedArea != null) {
            List<Region> regions = nearbyPoiService.findRegionsByCategory(selectedArea);
            currentIds = new HashSet<>(regions);
        }

        // Both fields share one set here; the code only ever replaces these sets with new ones and
        // never adds to or removes from them.
        savedIds = currentIds;
    }

    /**
     * The download runs on the background scheduler and onPoisLoaded runs on the main thread, so
     * the region sets change only there; the empty ApiCallback subscribes without handling the
     * result itself.
     */
    private void loadPois()
    {
        repository.loadPois(filterType, false)
            .subscribeOn(AppSchedulers.background())
            .observeOn(AppSchedulers.main())
            .doOnSuccess(this::onPoisLoaded)
            .subscribe(new ApiCallback<List<Place>>() {});
    }

    /**
     * Skips the reload when both fixes exist and distanceTo2 between them is below 100, so small
     * moves do not requery; if either fix is null it stores the new one and reloads.
     */
    private void refreshLocation()
    {
        LocationFix currentLocation = locationProvider.getLastPosition();

        if (lastLocation != null && currentLocation != null && lastLocation.distanceTo2(currentLocation) < 100) {
            return;
        }

        lastLocation = locationProvider.getLastPosition();
        reloadPois();
    }

    private RxPermissions subscription;

    private LocationFix lastLocation;
    private Category selectedArea;
    private final AppRegion filterType;
    /**
     * All regions the repository has for selectedArea; hasSelection reads this set.
     */
    private HashSet<Region> currentIds;
    /**
     * The regions chosen for queries; reloadPois, showOnMap and showList use it, and hasChanges
     * compares it with currentIds.
     */
    private HashSet<Region> savedIds;

    LocationTracker locationProvider;
    AppAnalytics analytics;
    AppRegionSettings categorySelection;
    ResourceProvider resources;

    boolean showAll;

    @Override
    protected LocationQuality getStyle() {
        return LocationQuality.HIGH;
    }

    /**
     * Must be called before the other actions; super.attachView comes first so isViewAttached is
     * true for the callbacks started below.
     */
    public void attachLocatorView(LocatorView view)
    {
        super.attachView(view);

        view.showTitle(getTitle(), showAll);
        view.setShowAll(showAll);

        // On a first attach lastLocation is null, so this stores the fix and starts a query before
        // the timer begins.
        refreshLocation();
        startTimer();

        PoiItem item = selectedArea != null ? selectedArea.getInfo() : null;

        // The filter is enabled only when the category info reports isAedAvailable and this screen
        // uses the default region.
        boolean enabled = item != null && item.isAedAvailable() && filterType == AppRegion.getDefault();
        view.setFilterEnabled(enabled);

        // RxPermissions is built from the Activity that getPresenter returns.
        subscription = new RxPermissions(view.getPresenter());
        locationProvider.requestPermissions(subscription).subscribe(new ApiCallback<Boolean>() {});

        // Queries again, cancelling the request refreshLocation may have just started.
        reloadPois();
        view.setSelectionState(hasSelection(), hasChanges());

        // A missing category or a due update starts a download whose result comes back through
        // onPoisLoaded.
        if (selectedArea == null || repository.isUpdateDue(filterType)) {
            loadPois();
        }

        // Analytics are sent only for LOWER_AUSTRIA and only when the category has info.
        if (filterType == AppRegion.LOWER_AUSTRIA && item != null) {
            analytics.getFirstAidAnalytics().locatorOpened(item);
        }
    }

    @Override
    public void detachView()
    {
        // Stopping the timer first means no further ticks are scheduled once the view is gone.
        stopTimer();
        super.detachView();
    }

    /**
     * If construction found no category, it retries with the injected categoryId and, on success,
     * resets both sets to that category's regions; it stops if none is found. An empty download
     * changes nothing further.
     */
    private void onPoisLoaded(List nearbyPois) throws Throwable
    {
        if (selectedArea == null) {
            selectedArea = repository.findPoiById(categoryId, filterType);
            if (selectedArea == null) {
                return;
            }

            currentIds = new HashSet<>(repository.findRegionsByCategory(selectedArea));
            savedIds = currentIds;
        }

        if (nearbyPois.isEmpty()) {
            return;
        }

        // A saved selection still the whole set it started from means the user chose no areas, so
        // it takes the downloaded regions too.
        boolean untouched = !hasChanges();
        // untouched must be taken before currentIds is replaced. Example: saved {1,2} equals
        // current {1,2} and the repository now returns {1,2,3}, so saved becomes {1,2,3}; had the
        // user saved {1}, it stays {1}.
        currentIds = new HashSet<>(repository.findRegionsByCategory(selectedArea));

        if (savedIds.isEmpty() || untouched) {
            savedIds = new HashSet<>(currentIds);
        }

        reloadPois();

        if(isViewAttached()) {
            getView().setSelectionState(hasSelection(), hasChanges());
        }
    }

    //region Util
    private boolean hasSelection()
    {
        return !currentIds.isEmpty();
    }

    /**
     * Compares by region id, so two Region objects with the same getId count as equal whatever
     * Region.equals does.
     */
    private boolean hasChanges()
    {
        HashSet<Integer> currentIds = currentIds();
        HashSet<Integer> savedIds = savedIds();

        return !currentIds.equals(savedIds);
    }

    private HashSet<Integer> savedIds()
    {
        return toIds(savedIds);
    }

    private HashSet<Integer> currentIds()
    {
        return toIds(currentIds);
    }

    /**
     * Duplicate ids collapse into one entry, and an empty input gives an empty set.
     */
    private HashSet<Integer> toIds(HashSet<Region> countyRegions)
    {
        HashSet<Integer> output = new HashSet<>();

        for (Region region : countyRegions) {
            output.add(region.getId());
        }

        return output;
    }

    /**
     * Does nothing without a category. Otherwise it cancels the loader's running request, then
     * asks for places in the saved regions around lastLocation, which may be null, passing 100;
     * each emitted list reaches the view only while it is attached.
     */
    private void reloadPois()
    {
        if (selectedArea == null) {
            return;
        }

        poiLoader.cancel();

        poiLoader.withParams(selectedArea, savedIds, lastLocation, 100)
            .subscribe(new BaseObserver<List<Place>>() {
                @Override
                public void onNext(List<Place> places)
                {
                    super.onNext(places);
                    if (isViewAttached()) {
                        getView().showPois(places);
                    }
                }
            });
    }
    //endregion

    //region Timer
    private void startTimer()
    {
        // Cancels any earlier timer so repeated attaches never leave two timers running.
        stopTimer();

        refreshTimer = new Timer();
        // Fires first after 1500 ms and then every 1500 ms, on the Timer's own thread.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run()
            {
                // The tick is posted to the UI thread of the Activity from getPresenter; with no
                // attached view or no Activity that tick is dropped.
                if (isViewAttached()) {
                    Activity activity = getView().getPresenter();
                    if (activity != null) {
                        activity.runOnUiThread(this::tick);
                    }
                }
            }

            private void tick()
            {
                onTick(LocatorPresenter.this);
            }
        }, 1500L, 1500L);
    }

    static void onTick(LocatorPresenter presenter)
    {
        presenter.refreshLocation();
    }

    /**
     * A second call does nothing because the field is set to null after cancelling.
     */
    private void stopTimer()
    {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
    //endregion

    private String getTitle()
    {
        if (selectedArea == null) {
            return resources.getString(R.string.tabbar_locator);
        }

        PoiItem info = selectedArea.getInfo();
        return info != null && info.getTitleRes() != null ? resources.getString(info.getTitleRes()) : selectedArea.getName();
    }

    //region Actions
    public void setSelectedIds(HashSet<Integer> ids)
    {
        HashSet<Integer> currentIds = savedIds();

        if (ids.equals(currentIds)) {
            return;
        }

        List<Region> regions = repository.findRegionsByIds(new ArrayList<Integer>(ids), filterType);

        savedIds = new HashSet<>(regions);

        if (isViewAttached()) {
            getView().setSelectionState(hasSelection(), hasChanges());
            reloadPois();
        }
    }

    /**
     * Stores the choice in the shared AppRegionSettings and tells the view; this presenter's
     * filterType is final and stays the same.
     */
    public void setFilter(AppRegion filter)
    {
        if (categorySelection.getAppRegion() == filter) {
            return;
        }

        categorySelection.setAppRegion(filter);

        if (isViewAttached()) {
            getView().showFilter(filter);
        }
    }

    public void showFilters()
    {
        if (isViewAttached()) {
            // The view receives its own copy of availableRegions.
            ArrayList<AppRegion> regions = new ArrayList<>(AppRegionSettings.availableRegions);
            getView().showFilters(categorySelection.getAppRegion(), regions);
        }
    }

    /**
     * Passes the saved region ids, not all regions of the category.
     */
    public void showOnMap()
    {
        if (selectedArea == null) {
            return;
        }

        if (isViewAttached()) {
            getView().showOnMap(selectedArea.getId(), savedIds(), filterType);
        }
    }

    public void onPoiSelected(Place item)
    {
        if (isViewAttached()) {
            getView().showPoiDetail(item);
        }
    }

    public void showList()
    {
        if (selectedArea == null) {
            return;
        }

        if (isViewAttached()) {
            getView().showList(selectedArea, savedIds(), filterType);
        }
    }
    //endregion
}
