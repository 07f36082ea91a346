package sources;

import metrics.Height;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.loader.BaseLoader;

import io.reactivex.rxjava3.core.Observable;

import selection.SelectableItem;

/**
 * Body heights in centimetres for the picker, in the range the height rule accepts. The list is
 * built once and kept until invalidate is called.
 */
public class HeightSource extends BaseLoader<List<SelectableItem>> {
    private List<SelectableItem> items;

    @Inject
    public HeightSource() {
    }

    @Override
    protected Observable<List<SelectableItem>> createObservable() {
        return Observable.fromCallable(() -> {
            // Built on the first subscription. Every subscriber gets the same list instance until
            // invalidate, so callers must not change it.
            if (items == null) {
                items = buildItems();
            }
            return items;
        });
    }

    public void invalidate() {
        items = null;
    }

    private static List<SelectableItem> buildItems() {
        List<SelectableItem> result = new ArrayList<>();
        // From 100 to 250 cm inclusive: 151 entries, none selected.
        for (int height = 100; height <= 250; height++) {
            result.add(SelectableItem.create(Height.of(height), false));
        }
        return result;
    }
}
