/*
 * Turns one category's regions into selectable items sorted by their display text. load fetches
 * the regions, sorts them with a locale-aware collator, and marks each one selected when its id
 * matches a region given to withParams. A failure while sorting is reported, and the items are
 * still emitted in their current order. withParams must run before load, because isSelected
 * iterates the stored set.
 */
package app.items;

import android.content.Context;

import app.alerts.PoiRepository;
import app.model2.Category;
import app.model2.Region;
import app.poi.model.DescriptionHolder;

import app.base.BaseProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import errors.ErrorReporter;

import resources.ResourceProvider;

import language.LanguageManager;

import selection.SelectableItem;

public class SortedItemsProvider extends BaseProvider<List<SelectableItem>> {
    ResourceProvider resources;

    PoiRepository repository;

    Context context;

    private Category filter;
    private HashSet<Region> selectedItems;

    public SortedItemsProvider() {
    }

    public SortedItemsProvider withParams(Category filter, HashSet<Region> activeRegions) {
        this.filter = filter;
        this.selectedItems = activeRegions;
        return this;
    }

    @Override
    protected Observable<List<SelectableItem>> load() {
        return Observable.just(repository.findRegionsByCategory(filter))
                .compose(this::buildItemsFlow);
    }

    private ObservableSource<List<SelectableItem>> buildItemsFlow(Observable<List<Region>> flow) {
        return flow.flatMap(this::buildItems);
    }

    private ObservableSource<? extends List<SelectableItem>> buildItems(List<Region> items) throws Throwable {
        try {
            var collator = Collator.getInstance(LanguageManager.getInstance().getLocale());
            // PRIMARY strength compares only base letters, so case and accents are ignored; "Brno"
            // and "brno" compare equal and keep their relative order.
            collator.setStrength(Collator.PRIMARY);
            // The list received from the repository is sorted in place.
            Collections.sort(items, (o1, o2) -> compareByDescription(collator, o1, o2));
        } catch (Exception e) {
            ErrorReporter.report(context, e);
        }

        var sortedItems = new ArrayList<SelectableItem>();

        // Output order matches the sorted order, and each region carries its own selection flag.
        for (Region region : items) {
            sortedItems.add(SelectableItem.create(region, isSelected(region)));
        }

        return Observable.just(sortedItems);
    }

    // Compares by the localized description when one is available, otherwise by the plain name.
    private int compareByDescription(Collator collator, Region o1, Region o2) {
        DescriptionHolder o1Desc = o1.getInfo();
        DescriptionHolder o2Desc = o2.getInfo();
        // Example: a region with null info, or info without a description resource, is compared by
        // getName().
        String desc1 = o1Desc == null || o1Desc.descriptionRes() == null ? o1.getName() : resources.getString(o1Desc.descriptionRes());
        String desc2 = o2Desc == null || o2Desc.descriptionRes() == null ? o2.getName() : resources.getString(o2Desc.descriptionRes());
        return collator.compare(desc1, desc2);
    }

    private boolean isSelected(Region item) {
        for (Region selectedItem : selectedItems) {
            // Linear scan of the selected set that matches by getId.
            if (selectedItem.getId() == item.getId()) {
                return true;
            }
        }

        return false;
    }
}
