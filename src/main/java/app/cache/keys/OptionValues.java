/*
 * Holds the option values for one cache key. putValue and putAll fill a map, and getOptionValue
 * reads a stored value or falls back to the option's default. updateDigest hashes every stored
 * pair through each option's own updater. Equality and hashing come from the map alone, so two
 * instances holding equal keys and values are interchangeable.
 */
package app.cache.keys;

import androidx.annotation.NonNull;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

/**
 * Contains a map of {@link Option} keys and their values.
 *
 */
public final class OptionValues implements Digestible {
    /**
     * Option compares by key string only, so putting a second option with the same key replaces
     * the earlier entry.
     */
    private final SimpleArrayMap<Option<?>, Object> values = new ArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateOption(Option<T> option, Object value, MessageDigest md) {
        // The cast is unchecked, but putValue only lets in a value of the option's own type.
        option.updateDigest((T) value, md);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);

            updateOption(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionValue(@NonNull Option<T> option) {
        // The default is used only when the option is absent. For example, an unstored keyOnly
        // option yields null.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(@NonNull OptionValues loadParams) {
        values.putAll(loadParams.values);
    }

    @SuppressWarnings("UnusedReturnValue")
    public <T> OptionValues putValue(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OptionValues) {
            final OptionValues other = (OptionValues) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
