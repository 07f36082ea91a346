/*
 * Wraps one Integer year so that the year picker can treat it like its other options. equals and
 * hashCode compare the wrapped number, so a stored year matches the equal option in a list.
 * typeAdapter lets Gson store the year as a bare number instead of an object.
 */
package metrics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import selection.SelectableItem;

/**
 * A birth year as an option of the year picker; shown as the plain year.
 */
public final class BirthYear implements SelectableItem.DisplayItem {
    private final Integer value;

    private BirthYear(Integer value) {
        this.value = value;
    }

    public static BirthYear of(Integer value) {
        return new BirthYear(value);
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
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        // For example, BirthYear.of(1990) equals another BirthYear.of(1990), which lets the picker
        // find the stored choice among its options.
        return o instanceof BirthYear && value.equals(((BirthYear) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Reads and writes the birth year as a plain number.
     */
    public static TypeAdapter<BirthYear> typeAdapter(Gson gson) {
        return new TypeAdapter<BirthYear>() {
            @Override
            public void write(JsonWriter out, BirthYear item) throws IOException {
                if (item == null) {
                    out.nullValue();
                } else {
                    // Writes a plain number such as 1990, with no surrounding object.
                    out.value(item.value);
                }
            }

            @Override
            public BirthYear read(JsonReader in) throws IOException {
                // A JSON null becomes a null BirthYear rather than a wrapper that holds null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // Gson's nextInt fails on a number with a fraction, such as 1990.5.
                return of(in.nextInt());
            }
        };
    }
}
