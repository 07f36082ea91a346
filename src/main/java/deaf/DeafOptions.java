/*
 * Holds the ticked DeafOption constants of one alarm in an unmodifiable EnumSet, answers one
 * Boolean getter per constant, and converts to and from JSON through the Gson adapter. fromSet and
 * the adapter's read both fill a fresh EnumSet before wrapping it, so later changes to a caller's
 * collection do not reach an instance. Equality and hash code follow the set alone, so instances
 * with the same ticked options are equal however they were built.
 */
package deaf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The options ticked for one alarm. option01 to option13 follow the order of DeafOption, which is
 * the order of the questionnaire flags eq01 to eq13. Immutable.
 */
public final class DeafOptions {
    /**
     * With an empty set every optionNN getter returns false.
     */
    public static final DeafOptions DEFAULT = new DeafOptions(EnumSet.noneOf(DeafOption.class));

    private final Set<DeafOption> options;

    private DeafOptions(Set<DeafOption> options) {
        // Only an unmodifiable view is kept; every caller in this class passes a set that nobody
        // else holds.
        this.options = Collections.unmodifiableSet(options);
    }

    /**
     * A null or empty collection gives no ticked option.
     */
    public static DeafOptions fromSet(Collection<DeafOption> options) {
        // A duplicate in the input is kept once, since an EnumSet holds each constant at most
        // once.
        EnumSet<DeafOption> set = EnumSet.noneOf(DeafOption.class);
        if (options != null) {
            set.addAll(options);
        }
        return new DeafOptions(set);
    }

    /**
     * Each getter boxes the result of contains, so it is never null.
     */
    public Boolean option01() {
        return options.contains(DeafOption.INJURY);
    }

    public Boolean option02() {
        return options.contains(DeafOption.HEAVY_BLEEDING);
    }

    public Boolean option03() {
        return options.contains(DeafOption.STUFFINESS);
    }

    public Boolean option04() {
        return options.contains(DeafOption.TRAFFIC_ACCIDENT);
    }

    public Boolean option05() {
        return options.contains(DeafOption.HELPING_SOMEONE);
    }

    public Boolean option06() {
        return options.contains(DeafOption.CHEST_PAIN);
    }

    public Boolean option07() {
        return options.contains(DeafOption.ALLERGIC_REACTION);
    }

    public Boolean option08() {
        return options.contains(DeafOption.STOMACH_ACHE);
    }

    public Boolean option09() {
        return options.contains(DeafOption.UNCONSCIOUSNESS);
    }

    public Boolean option10() {
        return options.contains(DeafOption.AVALANCHE);
    }

    public Boolean option11() {
        return options.contains(DeafOption.LOST);
    }

    public Boolean option12() {
        return options.contains(DeafOption.DEADLOCK);
    }

    public Boolean option13() {
        return options.contains(DeafOption.MOUNTAIN_INJURY);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and gives false.
        return o instanceof DeafOptions && options.equals(((DeafOptions) o).options);
    }

    @Override
    public int hashCode() {
        return options.hashCode();
    }

    /**
     * Written as an array of the ticked options' names; names that are not known are skipped when
     * read.
     */
    public static TypeAdapter<DeafOptions> typeAdapter(Gson gson) {
        return new TypeAdapter<DeafOptions>() {
            @Override
            public void write(JsonWriter out, DeafOptions value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                out.beginArray();
                // An EnumSet iterates in declaration order, so a set of LOST and INJURY is written
                // as ["INJURY","LOST"].
                for (DeafOption option : value.options) {
                    out.value(option.name());
                }
                out.endArray();
            }

            @Override
            public DeafOptions read(JsonReader in) throws IOException {
                // A JSON null reads back as a null reference, not as DEFAULT.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                EnumSet<DeafOption> set = EnumSet.noneOf(DeafOption.class);
                in.beginArray();
                while (in.hasNext()) {
                    // Each element must be a string (a number is read as its text); matching
                    // against the constant names is case-sensitive, so "injury" is skipped.
                    String name = in.nextString();
                    for (DeafOption option : DeafOption.values()) {
                        if (option.name().equals(name)) {
                            set.add(option);
                        }
                    }
                }
                in.endArray();
                return new DeafOptions(set);
            }
        };
    }
}
