package selection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.model4.AutoValueSelectableOption;
import app.model4.SelectableOptionImpl;

/**
 * An option of a list together with whether it is selected. The value class is generated in
 * app.model4 (SelectableOptionBase, AutoValueSelectableOption, SelectableOptionImpl).
 */
public abstract class SelectableItem {

    /**
     * What a list shows for an option: a string resource, or a text when there is none.
     */
    public interface DisplayItem {
        /**
         * May be null, in which case description() gives the text.
         */
        Integer descriptionRes();

        String description();
    }

    public abstract DisplayItem getOption();

    public abstract boolean isSelected();

    public static SelectableItem create(DisplayItem option, boolean selected) {
        // The only way to build an item; withSelected makes a new one rather than changing this
        // one.
        return new SelectableOptionImpl(option, selected);
    }

    /**
     * A copy with the same option and the given selection state.
     */
    public SelectableItem withSelected(boolean selected) {
        return create(getOption(), selected);
    }

    public static TypeAdapter<SelectableItem> typeAdapter(Gson gson) {
        // Gson cannot create an abstract type by itself, so it needs this adapter to read and
        // write items.
        return new AutoValueSelectableOption.SelectableOptionTypeAdapter(gson);
    }
}
