/*
 * Turns a list of regions into selectable items sorted by displayed name. withItems must set the
 * list and the selected region before the loader runs. buildSingle wraps the list in a Single, and
 * sortAndWrap then sorts it in place with a collator for the app locale and marks the selected
 * region. A region's name comes from its string resource when it has one, and from its plain
 * description otherwise.
 */
package app.sorting;

import android.content.Context;

import errors.ErrorReporter;
import app.loader.AsyncLoader;
import language.LanguageManager;
import app.model3.AppRegion;
import resources.ResourceProvider;
import selection.SelectableItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortedItemsLoader extends AsyncLoader<List<SelectableItem>> {

    Context context;

    ResourceProvider stringResolver;

    private List<AppRegion> items;
    private AppRegion selectedItem;

    private int compareDescriptions(Collator collator, AppRegion lhs, AppRegion rhs) {
        String lhsName = lhs.descriptionRes() != null ? stringResolver.getString(lhs.descriptionRes()) : lhs.description();
        String rhsName = rhs.descriptionRes() != null ? stringResolver.getString(rhs.descriptionRes()) : rhs.description();

        return collator.compare(lhsName, rhsName);
    }

    private SingleSource sortAndWrap(List<AppRegion> items) throws Throwable {
        try {
            Collator collator = Collator.getInstance(LanguageManager.getInstance().getLocale());
            // PRIMARY strength compares base letters only, so "a" and "Á" sort as equal.
            collator.setStrength(Collator.PRIMARY);

            // Sorts the caller's list in place; if sorting fails, the error is reported and the
            // list is still wrapped in whatever order it is left.
            Collections.sort(items, (lhs, rhs) -> compareDescriptions(collator, lhs, rhs));
        } catch (Exception e) {
            ErrorReporter.report(context, e);
        }

        List<SelectableItem> selectableItems = new ArrayList<>();
        for (AppRegion region : items) {
            // Uses identity, so only the very object passed as selectedItem is marked; an equal
            // copy is not, and a null selection marks nothing.
            selectableItems.add(SelectableItem.create(region, region == selectedItem));
        }
        return Single.just(selectableItems);
    }

    private SingleSource sortItems(Single items) {
        return items.flatMap(list -> sortAndWrap((List<AppRegion>) list));
    }

    @Override
    protected Single<List<SelectableItem>> buildSingle() {
        // Single.just rejects null, so withItems must supply a list before the loader runs.
        return Single.just(items)
                .compose(this::sortItems);
    }

    public SortedItemsLoader withItems(AppRegion selectedItem, List<AppRegion> items) {
        this.selectedItem = selectedItem;
        this.items = items;
        return this;
    }
}
