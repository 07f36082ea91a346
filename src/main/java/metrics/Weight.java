package metrics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import selection.SelectableItem;

/**
 * A body weight in kilograms as an option of the weight picker;
 * shown with its unit, which the weight rule allows after a space.
 */
public final class Weight implements SelectableItem.DisplayItem {
    /**
     * Must be non-null, since equals and hashCode read it directly.
     */
    private final Integer value;

    private Weight(Integer value) {
        this.value = value;
    }

    public static Weight of(Integer value) {
        return new Weight(value);
    }

    public Integer getValue() {
        return value;
    }

    /**
     * No string resource; the text comes from description.
     */
    @Override
    public Integer descriptionRes() {
        return null;
    }

    @Override
    public String description() {
        // E.g. 75 shows as "75 kg"; the unit is the same in every language.
        return value + " kg";
    }

    @Override
    public boolean equals(Object o) {
        // Equal by kilograms alone, so two instances of the same weight match.
        return o instanceof Weight && value.equals(((Weight) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Reads and writes the weight in kilograms as a plain number.
     */
    public static TypeAdapter<Weight> typeAdapter(Gson gson) {
        return new TypeAdapter<Weight>() {
            @Override
            public void write(JsonWriter out, Weight item) throws IOException {
                if (item == null) {
                    out.nullValue();
                } else {
                    // Written as a bare number, e.g. 75, not as an object.
                    out.value(item.value);
                }
            }

            @Override
            public Weight read(JsonReader in) throws IOException {
                // A JSON null reads back as a null Weight, matching what write emits for null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // nextInt also accepts a numeric string, and it fails on a fraction such as 75.5
                // or a number outside the int range.
                return of(in.nextInt());
            }
        };
    }
}
