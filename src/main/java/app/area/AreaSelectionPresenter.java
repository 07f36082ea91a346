/*
 * Drives a screen where the user picks regions from a list built from one category. The
 * constructor resolves the category and the starting regions through the repository. bindView
 * copies the starting set into a working set and asks the injected use case for items, and
 * toggleItem and clearSelection then edit that working set. After each change the view gets the
 * current selection and whether it differs from the starting set, and saveSelection returns the
 * chosen region ids only when they differ. The use case must be injected before bindView runs,
 * because loading items dereferences it.
 */
package app.area;

import app.alerts.PoiRepository;
import app.items.SortedItemsProvider;
import app.model2.Category;
import app.model2.Region;
import app.model3.AppRegion;

import observers.BaseObserver;

import presenter.StyledPresenter;

import selection.SelectableItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AreaSelectionPresenter extends StyledPresenter<AreaSelectionView> {

    SortedItemsProvider areasUseCase;

    /**
     * Regions matching the ids passed at construction; this set is never modified and serves as
     * the baseline that hasChanges compares against.
     */
    private final HashSet<Region> initialSelection;

    private final Category areaSource;

    /**
     * Working set, recreated on each bindView as a copy of initialSelection, so toggling and
     * clearing never alter the baseline.
     */
    private HashSet<Region> selectedItems;

    AppRegion router;

    public AreaSelectionPresenter(PoiRepository repository, int areaSourceId, AppRegion r, HashSet<Integer> initial) {
        areaSource = repository.findPoiById(areaSourceId, r);

        if (initial != null) {
            // Ids are copied into a list for the repository lookup, in whatever order the HashSet
            // iterates.
            ArrayList<Integer> ids = new ArrayList<>(initial);
            initialSelection = new HashSet<>(repository.findRegionsByIds(ids, r));
        } else {
            initialSelection = null;
        }
    }

    private boolean hasChanges() {
        // Set equality ignores order and history, so toggling a region on and then off again
        // reports no change.
        return !initialSelection.equals(selectedItems);
    }

    private HashSet<Integer> collectSelectedIds() {
        HashSet<Integer> ids = new HashSet<>();

        for (Region item : selectedItems) {
            ids.add(item.getId());
        }

        return ids;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void bindView(AreaSelectionView view) {
        super.attachView(view);

        if (areaSource == null) {
            view.finish();
        } else {
            selectedItems = new HashSet<>(initialSelection);
            loadItems();
        }
    }

    private void loadItems() {
        areasUseCase.withParams(areaSource, selectedItems).subscribe(new BaseObserver<List<SelectableItem>>() {
            @Override
            public void onNext(List<SelectableItem> sectionedList) {
                super.onNext(sectionedList);

                // cancel is called as soon as the first list arrives, before the view is updated.
                areasUseCase.cancel();

                // The result can arrive after the view detached, so the view is only touched while
                // attached.
                if (isViewAttached()) {
                    getView().showItems(sectionedList);
                    getView().setLoading(false);
                    getView().showSelection(selectedItems);
                    getView().setChanged(hasChanges());
                }
            }
        });
    }

    public void clearSelection() {
        // The list is reloaded rather than only re-rendered, so the use case receives the now
        // empty selection.
        selectedItems.clear();
        loadItems();
    }

    public void saveSelection() {
        // An unchanged selection does nothing here, so the screen is not finished with the same
        // ids it started with.
        if (isViewAttached() && hasChanges()) {
            getView().finishWithSelection(collectSelectedIds());
        }
    }

    public void toggleItem(final Region region) {
        if (selectedItems.contains(region)) {
            selectedItems.remove(region);
        } else {
            selectedItems.add(region);
        }

        if (isViewAttached()) {
            getView().showSelection(selectedItems);
            getView().setChanged(hasChanges());
        }
    }
}
