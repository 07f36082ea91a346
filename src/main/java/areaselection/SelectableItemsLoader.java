/*
 * Loads every configured language as a selectable item, marking the one passed to withSelected as
 * selected, and returns the list through a Single.
 */
package areaselection;

import app.config.ConfigurativeRules;
import app.model3.Language2;

import app.loader.AsyncLoader;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

public class SelectableItemsLoader extends AsyncLoader<List<SelectableItem>>
{
    /**
     * Compared by reference, so only the same Language2 instance is marked; while this is null, no
     * item is selected.
     */
    private Language2 selectedItem;

    @Override
    protected Single<List<SelectableItem>> buildSingle()
    {
        ArrayList<SelectableItem> map = new ArrayList<>();
        for(Language2 language : ConfigurativeRules.unrestrictedConfiguration.languages().getAllLanguages())
        {
            // The list is built eagerly when buildSingle runs, so withSelected must be called
            // before loading begins.
            map.add(SelectableItem.create(language.createOption(), selectedItem == language));
        }

        return Single.just(map);
    }

    public SelectableItemsLoader withSelected(Language2 language2)
    {
        selectedItem = language2;

        return this;
    }
}
