/*
 * Drives the notification-area picker. On attach it seeds an AreaSelection with the user's saved
 * area IDs and the local area tree, then refreshes the tree from the server. Select, deselect and
 * indeterminate events change that shared AreaSelection and reload the display nodes. Selection
 * changes also refresh the save button by comparing against the saved set. Saving writes the new
 * set into the session first, confirms it through the sync service, and restores the old set if
 * confirmation fails. Callbacks check isViewAttached before touching the view.
 */
package app.areas2;

import app.alerts.AppData;
import app.alerts.RootComponent;
import app.areas.IntraUser;
import app.auth2.SyncRequestManager;
import app.listing.AreaListTask;
import app.model3.AppRegion;

import callback.ApiCallback;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;

import display.DisplayAreaRepository;

import presenter.StyledPresenter;

import scheduling.AppSchedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificationAreasPresenter extends StyledPresenter<NotificationAreasView> {
    DisplayAreaRepository areaStore;

    AreaSelection selection;

    RootComponent areaRepository;

    AppData session;

    SyncRequestManager apiService;

    public void attach(NotificationAreasView view) {
        super.attachView(view);
        // setData copies the saved IDs into its own set, so later edits do not alter the user's
        // stored set. loadAreaTree runs first as an argument, so groups already have children to
        // recurse into.
        selection.setData(session.getUser().notificationAreas(), loadAreaTree());
        view.setSaveEnabled(hasSelectionChanged());
        loadDisplayItems();
        // The server fetch starts after the repository's current areas are shown, so the list
        // appears at once and is rebuilt when the fetch succeeds.
        fetchAreas();
    }

    /**
     * Loads the server's areas into the store, then rebuilds the tree with the choice made so far.
     */
    private void fetchAreas() {
        // Requests areas for the default region with the fixed arguments 1 and 1000. Only
        // onSuccess is overridden here, so on failure the current tree is left as it is.
        new AreaListTask(AppRegion.getDefault(), 1, 1000).execute(new ApiCallback<IntraListResponse<Area>>() {
            @Override
            public void onSuccess(IntraListResponse<Area> response) {
                super.onSuccess(response);
                // Passes the in-progress choice rather than the saved set, so edits made while the
                // fetch ran survive. setData still clears the filter text and recomputes
                // indeterminate groups for the new tree.
                selection.setData(selection.getSelectedIds(), loadAreaTree());
                loadDisplayItems();
            }
        });
    }

    public void confirmClose() {
        // Unsaved edits lead to a confirmation dialog, otherwise the screen closes directly.
        // Nothing happens when no view is attached.
        if (hasSelectionChanged()) {
            if (isViewAttached()) getView().showUnsavedChangesDialog();
        } else {
            if (isViewAttached()) getView().finish();
        }
    }

    private boolean hasSelectionChanged() {
        // Set.equals compares contents only, so a selection of {5, 3} equals a saved {3, 5} and
        // saving stays disabled.
        return !selection.getSelectedIds().equals(session.getUser().notificationAreas());
    }

    private List<Area> loadAreaTree() {
        // populateChildren gets the full list for every area. AreaSelection's recursive walks read
        // area.children, so this must happen before the list reaches setData.
        List<Area> areas = areaRepository.getAreas(AppRegion.getDefault());
        for (Area area : areas) {
            area.populateChildren(areas);
        }

        return areas;
    }

    private void loadDisplayItems() {
        // Display nodes come from areaStore, not from the list built by loadAreaTree. They are
        // shown only if a view is still attached when the callback fires.
        areaStore.loadAreaNodes(new ApiCallback<List<AreaNode>>() {
            @Override
            public void onSuccess(List<AreaNode> areaHierarchy) {
                super.onSuccess(areaHierarchy);
                if (isViewAttached()) getView().showAreas(areaHierarchy);
            }
        });
    }

    public void onAreaDeselected(Area area) {
        selection.deselectArea(area);
        loadDisplayItems();

        if (isViewAttached()) getView().setSaveEnabled(hasSelectionChanged());
    }

    public void onAreaSelected(Area area) {
        selection.selectArea(area);
        loadDisplayItems();

        if (isViewAttached()) getView().setSaveEnabled(hasSelectionChanged());
    }

    /**
     * Indeterminate marks do not change the selected IDs, so these two handlers skip the
     * save-button refresh.
     */
    public void onIndeterminateMarked(Area area) {
        selection.markIndeterminate(area);
        loadDisplayItems();
    }

    public void onIndeterminateCleared(Area area) {
        selection.clearIndeterminate(area);
        loadDisplayItems();
    }

    public void saveSelection() {
        if (!isViewAttached()) return;
        if (!hasSelectionChanged()) {
            getView().finish();
            return;
        }

        // Captured before the session is overwritten, so both failure paths can put the previous
        // set back.
        Set<Integer> oldSelectedAreas = session.getUser().notificationAreas();
        // This is the selection's own set, not a copy, and it is what gets stored and returned to
        // the view.
        Set<Integer> selectedIds = selection.getSelectedIds();
        // The session is updated before the server confirms. The callbacks below undo this on
        // failure.
        session.setNotificationAreas(selectedIds);

        getView().setLoading(true);
        apiService.getEnabledRequests()
            .subscribeOn(AppSchedulers.background())
            .subscribe(new ApiCallback<Map<AppRegion, IntraUser>>() {
                @Override
                public void onSuccess(Map<AppRegion, IntraUser> regionStringMap) {
                    if (!isViewAttached()) return;

                    // A save counts as confirmed only if the map holds a user for the default
                    // region. A missing entry is handled like a failed save.
                    IntraUser regionUser = regionStringMap.get(AppRegion.getDefault());
                    if (regionUser != null) {
                        // Hands the new ID set back to the view. Loading is not switched off on
                        // this path.
                        getView().returnSelection(selectedIds);
                    } else {
                        session.setNotificationAreas(oldSelectedAreas);
                        getView().setLoading(false);
                        getView().showSaveError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The old areas are restored even when the view has detached.
                    super.onError(e);
                    session.setNotificationAreas(oldSelectedAreas);
                    if (!isViewAttached()) return;
                    getView().setLoading(false);
                    getView().showSaveError();
                }
            });
    }

    /**
     * Filters the area list by the given text with recursive hierarchical filtering.
     * Updates indeterminate state based on whether filter is active or empty.
     */
    public void onSearchChanged(String text) {
        selection.setFilterText(text);

        // An empty string switches back to selection-based indeterminate marks. A null text would
        // throw here, after setFilterText has already stored it.
        if (text.isEmpty()) {
            // No filter - use normal indeterminate logic
            selection.recomputeIndeterminate();
        } else {
            // Filter active - recompute for which nodes have matching descendants
            selection.recomputeIndeterminateForFilter();
        }

        loadDisplayItems();
        // Runs after every search change while a view is attached, whatever the display nodes
        // contain.
        showPlaceholder();
    }

    private void showPlaceholder() {
        if (isViewAttached()) {
            getView().showEmptyState();
        }
    }
}
