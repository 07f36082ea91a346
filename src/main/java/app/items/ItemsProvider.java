/*
 * Loads a filtered list of places from PoiRepository. withParams sets the four query values, and
 * load passes them unchanged to filterPois; all four are null until withParams runs.
 */
package app.items;

import app.alerts.PoiRepository;

import app.model.LocationFix;

import app.model2.Category;
import app.model2.Place;
import app.model2.Region;

import app.base.BaseProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Set;

public class ItemsProvider extends BaseProvider<List<Place>> {

    private Category filter;
    private Set<Region> selectedItems;
    private LocationFix sortOrder;
    private Integer limit;

    PoiRepository repository;

    public ItemsProvider() {
    }

    /**
     * Returns this so the call can be chained.
     */
    public ItemsProvider withParams(Category filter, Set<Region> activeRegions, LocationFix sortOrder, Integer limit) {
        this.filter = filter;
        this.selectedItems = activeRegions;
        this.sortOrder = sortOrder;
        this.limit = limit;
        return this;
    }

    @Override
    protected Observable<List<Place>> load() {
        // Observable.just evaluates its argument at once, so the repository is queried when load
        // is called, not on subscription.
        return Observable.just(repository.filterPois(filter, selectedItems, sortOrder, limit));
    }
}
