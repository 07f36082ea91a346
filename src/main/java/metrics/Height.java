package metrics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import selection.SelectableItem;

/**
 * A body height in centimetres as an option of the height picker;
 * shown with its unit, which the height rule allows after a space.
 */
public final class Height implements SelectableItem.DisplayItem {
    /**
     * Must be non-null, since equals and hashCode read it directly.
     */
    private final Integer value;

    private Height(Integer value) {
        this.value = value;
    }

    public static Height of(Integer value) {
        return new Height(value);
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
        // E.g. 180 shows as "180 cm"; the unit is the same in every language.
        return value + " cm";
    }

    @Override
    public boolean equals(Object o) {
        // Equal by centimetres alone, so two instances of the same height match.
        return o instanceof Height && value.equals(((Height) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Reads and writes the height in centimetres as a plain number.
     */
    public static TypeAdapter<Height> typeAdapter(Gson gson) {
        return new TypeAdapter<Height>() {
            @Override
            public void write(JsonWriter out, Height item) throws IOException {
                if (item == null) {
                    out.nullValue();
                } else {
                    // Written as a bare number, e.g. 180, not as an object.
                    out.value(item.value);
                }
            }

            @Override
            public Height read(JsonReader in) throws IOException {
                // A JSON null reads back as a null Height, matching what write emits for null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // nextInt also accepts a numeric string, and it fails on a fraction such as 180.5
                // or a number outside the int range.
                return of(in.nextInt());
            }
        };
    }
}
