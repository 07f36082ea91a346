package sources;

import metrics.Weight;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.loader.BaseLoader;

import io.reactivex.rxjava3.core.Observable;

import selection.SelectableItem;

/**
 * Body weights in kilograms for the picker, in the range the weight rule accepts. The list is
 * built once and kept until invalidate is called.
 */
public class WeightSource extends BaseLoader<List<SelectableItem>> {
    private List<SelectableItem> items;

    @Inject
    public WeightSource() {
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
        // From 30 to 250 kg inclusive: 221 entries, none selected.
        for (int weight = 30; weight <= 250; weight++) {
            result.add(SelectableItem.create(Weight.of(weight), false));
        }
        return result;
    }
}
