/*
 * Two collections hold the screen's state: the areas of the default region in repository order,
 * and the checked ones as Area objects; ids are derived only when comparing with or writing to the
 * user's data. attachView must come first, since it fills both collections and every later call
 * reads them. onBack either closes at once when the ids are unchanged, or writes the new ids to
 * the user's data, runs the sync request and writes the old ids back when the request fails.
 */
package presenter;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.alerts.AppData;
import app.alerts.RootComponent;
import app.areas.IntraUser;
import app.auth2.SyncRequestManager;
import app.model3.AppRegion;
import callback.ApiCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import selection.SelectableItem;

/**
 * Presenter of the warning-alert areas screen: lists the areas of the default region with the
 * user's chosen ones checked. Leaving the screen saves a changed choice to the user's data and
 * the server; when the server does not take it, the old choice is restored and the failure shown.
 */
public class WarningAlertsAreasPresenter extends BasePresenter<WarningAlertsAreasView> {

    private final RootComponent areaRepository;
    private final AppData session;
    private final SyncRequestManager apiService;

    /**
     * Repository order, which showItems keeps for its rows.
     */
    private final List<Area> areas = new ArrayList<>();
    /**
     * Checked areas; showItems and toggleArea look them up by Area equality.
     */
    private final HashSet<Area> selectedAreas = new HashSet<>();

    @Inject
    public WarningAlertsAreasPresenter(RootComponent areaRepository, AppData session, SyncRequestManager apiService) {
        this.areaRepository = areaRepository;
        this.session = session;
        this.apiService = apiService;
    }

    @Override
    public void attachView(WarningAlertsAreasView view) {
        super.attachView(view);
        // Both collections are rebuilt on every attach, so unsaved toggles are dropped and the
        // saved choice shows again.
        areas.clear();
        areas.addAll(areaRepository.getAreas(AppRegion.getDefault()));
        selectedAreas.clear();
        Set<Integer> savedIds = savedAreaIds();
        // Saved ids that match no listed area are not carried over: saved {3, 9} with areas 3 and
        // 5 checks only area 3, so leaving unchanged finds {3} unlike {3, 9} and saves {3}.
        for (Area area : areas) {
            if (savedIds.contains(area.realmGet$areaId())) {
                selectedAreas.add(area);
            }
        }
        view.setLoading(false);
        showItems();
    }

    public void toggleArea(Area area) {
        // remove returns false when the area was not checked, so one call checks or unchecks it;
        // the rows are not redrawn here, only the clear button.
        if (!selectedAreas.remove(area)) {
            selectedAreas.add(area);
        }
        if (isViewAttached()) {
            getView().updateClearButton(selectedAreas);
        }
    }

    public void clearAreas() {
        // Redraws every row, since any number of checkmarks change at once.
        selectedAreas.clear();
        showItems();
    }

    /**
     * Closes the screen, saving the choice first when it changed.
     */
    public void onBack() {
        if (!isViewAttached()) {
            return;
        }
        final Set<Integer> selectedIds = selectedIds();
        final Set<Integer> oldIds = savedAreaIds();
        // Set equality ignores order, so {1, 2} and {2, 1} count as unchanged and no request is
        // made.
        if (selectedIds.equals(oldIds)) {
            getView().returnSelectedAreas(selectedIds);
            return;
        }
        // Saved locally first, so the sync sends the new choice.
        session.setNotificationAreas(selectedIds);
        getView().setLoading(true);
        // The request runs on the io scheduler and its callback on the main thread, where the view
        // is touched.
        apiService.getEnabledRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Map<AppRegion, IntraUser>>() {
                    @Override
                    public void onSuccess(Map<AppRegion, IntraUser> users) {
                        // A null map or no user for the default region counts as a failed save.
                        if (users != null && users.get(AppRegion.getDefault()) != null) {
                            if (isViewAttached()) {
                                // Both id sets were taken before the request, so toggles made
                                // while loading change neither what is returned nor what is
                                // restored.
                                getView().returnSelectedAreas(selectedIds);
                            }
                        } else {
                            onSaveFailed(oldIds);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        onSaveFailed(oldIds);
                    }
                });
    }

    private void onSaveFailed(Set<Integer> oldIds) {
        // Undoes the local write made in onBack; loading is turned off only on this path, as
        // success closes the screen.
        session.setNotificationAreas(oldIds);
        if (isViewAttached()) {
            getView().setLoading(false);
            getView().onSaveFailed();
        }
    }

    private void showItems() {
        if (!isViewAttached()) {
            return;
        }
        List<SelectableItem> items = new ArrayList<>();
        for (Area area : areas) {
            items.add(SelectableItem.create(area, selectedAreas.contains(area)));
        }
        getView().showItems(items);
        getView().updateClearButton(selectedAreas);
    }

    private Set<Integer> savedAreaIds() {
        // No user or no saved areas gives an empty set.
        Set<Integer> ids = session.getUser() != null ? session.getUser().notificationAreas() : null;
        return ids != null ? new HashSet<>(ids) : new HashSet<>();
    }

    /**
     * Areas sharing an id give one entry.
     */
    private Set<Integer> selectedIds() {
        Set<Integer> ids = new HashSet<>();
        for (Area area : selectedAreas) {
            ids.add(area.realmGet$areaId());
        }
        return ids;
    }
}
