package sources;

import app.config.ConfigurativeRules;
import app.model3.Language2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.loader.BaseLoader;

import io.reactivex.rxjava3.core.Observable;

import selection.SelectableItem;

/**
 * All languages of the configuration for the picker, in the configured order. The list is built
 * once and kept until invalidate is called.
 */
public class LanguageSource extends BaseLoader<List<SelectableItem>> {
    private List<SelectableItem> items;

    @Inject
    public LanguageSource() {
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

    /**
     * Needed when the configuration's languages change; otherwise the old list stays.
     */
    public void invalidate() {
        items = null;
    }

    private static List<SelectableItem> buildItems() {
        List<SelectableItem> result = new ArrayList<>();
        // Keeps the order in which getAllLanguages returns the languages; every item starts
        // unselected.
        for (Language2 language
                : ConfigurativeRules.unrestrictedConfiguration.languages().getAllLanguages()) {
            result.add(SelectableItem.create(language, false));
        }
        return result;
    }
}
