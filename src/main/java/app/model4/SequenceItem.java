/*
 * Abstract value whose Gson reading and writing, obtained from typeAdapter, is handled by the
 * adapter class nested in AutoValueSequenceItem.
 */
package app.model4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A numbered step with its title.
 */
public abstract class SequenceItem {

    public abstract String getNumber();

    public abstract String getTitle();

    public static TypeAdapter<SequenceItem> typeAdapter(Gson gson) {
        return new AutoValueSequenceItem.SequenceItemTypeAdapter(gson);
    }
}
