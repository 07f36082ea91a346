package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.LocalDateTime;

/**
 * Key-value store of the app's settings on SharedPreferences. Any value that Gson can write is
 * stored as JSON together with its class, so get returns an object of the type that was put.
 */
@Singleton
public class AppPreferences {

    private static final String FILE_NAME = "com.jalmetix.zachranka.hu.preferences";

    private final SharedPreferences preferences;
    private final Gson gson;

    @Inject
    public AppPreferences(Context context, Gson gson) {
        // MODE_PRIVATE restricts the file to this app.
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * The stored value, or null when the key is absent or its class is no longer known.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        // The first colon ends the class name; the JSON after it may hold further colons. Example:
        // "java.lang.Integer:5" gives type Integer and value 5.
        int separator = stored.indexOf(':');
        try {
            Class<?> type = Class.forName(stored.substring(0, separator));
            return (T) gson.fromJson(stored.substring(separator + 1), type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Stores the value under the key; a null value removes the key.
     */
    public <T> void put(String key, T value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            Class<?> type = value.getClass();
            // Enum constants with a body are subclasses; store the enum itself.
            if (type.isAnonymousClass() && type.getSuperclass() != null && type.getSuperclass().isEnum()) {
                type = type.getSuperclass();
            }
            // Stored as class name, colon, JSON, e.g. "java.lang.Boolean:true".
            preferences.edit().putString(key, type.getName() + ":" + gson.toJson(value, type)).apply();
        }
    }

    public LocalDateTime getDateTime(String key, LocalDateTime defaultValue) {
        return get(key, defaultValue);
    }

    public void setDateTime(String key, LocalDateTime value) {
        put(key, value);
    }
}
