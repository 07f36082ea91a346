package sources;

import java.util.Calendar;
import java.util.TimeZone;

import metrics.BirthYear;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.loader.BaseLoader;

import io.reactivex.rxjava3.core.Observable;

import selection.SelectableItem;

/**
 * Birth years for the picker, newest first, as far back as the year rule allows (150 years). The
 * list is built once and kept until invalidate is called.
 */
public class BirthYearSource extends BaseLoader<List<SelectableItem>> {
    private List<SelectableItem> items;

    @Inject
    public BirthYearSource() {
    }

    @Override
    protected Observable<List<SelectableItem>> createObservable() {
        return Observable.fromCallable(() -> {
            // Built on the first subscription. After that, every subscriber gets the same list
            // instance until invalidate, so callers must not change it.
            if (items == null) {
                items = buildItems();
            }
            return items;
        });
    }

    /**
     * The next subscription rebuilds the list and reads the current year again.
     */
    public void invalidate() {
        items = null;
    }

    private static List<SelectableItem> buildItems() {
        List<SelectableItem> result = new ArrayList<>();
        // The year is taken in UTC, so close to New Year it can differ by one from the local year.
        // The range runs from the current year down to 150 years earlier, inclusive: 151 entries.
        int currentYear = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR);
        for (int year = currentYear; year >= currentYear - 150; year--) {
            result.add(SelectableItem.create(BirthYear.of(year), false));
        }
        return result;
    }
}
