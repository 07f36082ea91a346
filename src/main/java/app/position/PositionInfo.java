/*
 * Immutable value holding a single title; create() builds it and typeAdapter() gives Gson an
 * adapter for reading and writing it as JSON.
 */
package app.position;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PositionInfo {
    public abstract String getTitle();

    public static PositionInfo create(String title) {
        return new AutoValue_PositionInfo(title);
    }

    public static TypeAdapter<PositionInfo> typeAdapter(Gson gson) {
        return new AutoValue_PositionInfo.GsonTypeAdapter(gson);
    }
}
