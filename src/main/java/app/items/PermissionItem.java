/*
 * An immutable value pairing one permission setting with its current grant state, made through
 * create and compared on both fields. A hand-written Gson TypeAdapter writes and reads it with the
 * same two keys, "setting" and "granted". The setting itself is delegated to whatever adapter Gson
 * holds for AppPermission.
 */
package app.items;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model3.AppPermission;

/**
 * One row of the permission list: the permission setting and whether it is granted now.
 */
public final class PermissionItem {

    private final AppPermission setting;
    private final boolean granted;

    private PermissionItem(AppPermission setting, boolean granted) {
        this.setting = setting;
        this.granted = granted;
    }

    public static PermissionItem create(AppPermission setting, boolean granted) {
        return new PermissionItem(setting, granted);
    }

    /**
     * Gson adapter (listed in the app's Gson adapter factory): a JSON object with the keys
     * "setting" and "granted".
     */
    public static TypeAdapter<PermissionItem> typeAdapter(Gson gson) {
        return new TypeAdapter<PermissionItem>() {
            @Override
            public void write(JsonWriter out, PermissionItem value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("setting");
                // The setting's JSON shape is whatever Gson's AppPermission adapter produces, and
                // a null setting is handed to it as is.
                gson.getAdapter(AppPermission.class).write(out, value.setting);
                out.name("granted").value(value.granted);
                out.endObject();
            }

            @Override
            public PermissionItem read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                AppPermission setting = null;
                // These defaults stay when a key is missing: {"granted": true} reads as a null
                // setting with granted true.
                boolean granted = false;
                in.beginObject();
                while (in.hasNext()) {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextName();
                        in.nextNull();
                        continue;
                    }
                    switch (in.nextName()) {
                        case "setting":
                            setting = gson.getAdapter(AppPermission.class).read(in);
                            break;
                        case "granted":
                            granted = in.nextBoolean();
                            break;
                        default:
                            // Unknown keys are skipped, so extra members do not stop the item from
                            // being read.
                            in.skipValue();
                    }
                }
                in.endObject();
                return new PermissionItem(setting, granted);
            }
        };
    }

    public AppPermission getSetting() {
        return setting;
    }

    public boolean isGranted() {
        return granted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionItem)) {
            return false;
        }
        PermissionItem that = (PermissionItem) o;
        // The setting is compared with ==, that is by reference.
        return granted == that.granted && setting == that.setting;
    }

    @Override
    public int hashCode() {
        // Example: a null setting with granted true hashes to 0 * 31 + 1 = 1. Items equal under
        // equals share the setting reference and the flag, so they hash alike.
        return (setting != null ? setting.hashCode() : 0) * 31 + (granted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PermissionItem{setting=" + setting + ", granted=" + granted + "}";
    }
}
