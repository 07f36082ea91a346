package app.cache.keys;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A named option with a default value; equality is based on the key only.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {

    /**
     * Shared updater that leaves the digest untouched; options built by keyOnly or keyWithDefault
     * add nothing to a digest.
     */
    private static final OptionUpdater<Object> NO_OP_UPDATER =
            new OptionUpdater<Object>() {
                @Override
                public void updateDigest(
                        @NonNull byte[] keyBytes, @NonNull Object object, @NonNull MessageDigest md) {
                    // Do nothing.
                }
            };

    @NonNull private final String key;
    @NonNull private final OptionUpdater<T> updater;
    /**
     * The key is encoded lazily. The field is volatile so other threads see the cached array;
     * concurrent first calls may each encode it, giving equal bytes.
     */
    @Nullable private volatile byte[] keyBytes;
    @Nullable private final T defaultValue;

    @NonNull
    public static <T> Option<T> of(
            @NonNull String key, @Nullable T defaultValue, @NonNull OptionUpdater<T> optionUpdater) {
        return new Option<>(key, defaultValue, optionUpdater);
    }

    private Option(
            @NonNull String key, @Nullable T defaultValue, @NonNull OptionUpdater<T> updater) {
        // The key is checked by checkNotEmpty; equality and hashing depend on it alone.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    private static <T> OptionUpdater<T> emptyUpdater() {
        // The cast holds for any T because NO_OP_UPDATER never reads its value.
        return (OptionUpdater<T>) NO_OP_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            // Encoded with Digestible.CHARSET so the same key always yields the same bytes.
            keyBytes = key.getBytes(Digestible.CHARSET);
        }
        return keyBytes;
    }

    /**
     * A static factory method for creating an option with a name, no default value and no digest updates.
     *
     * @param <T> A template data type.
     */
    @NonNull
    public static <T> Option<T> keyOnly(@NonNull String key) {
        return of(key, null, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> keyWithDefault(@NonNull String key, @NonNull T defaultValue) {
        return of(key, defaultValue, Option.<T>emptyUpdater());
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        // Only keys are compared, so two options with the same key but different defaults or
        // updaters are equal.
        if (o instanceof Option) {
            final Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(@Nullable T value, @NonNull MessageDigest digest) {
        // The key bytes come from the lazily filled cache.
        updater.updateDigest(getKeyBytes(), value, digest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * Updates a digest with an option's key bytes and value.
     *
     * @param <T> The data type of the Object to digest.
     */
    public interface OptionUpdater<T> {
        /**
         * Updates the given {@link MessageDigest} for the given value.
         *
         * @param keyBytes The bytes of the option's key.
         * @param value The option's value.
         * @param messageDigest The {@link MessageDigest} to update.
         */
        void updateDigest(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
