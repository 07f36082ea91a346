/*
 * Immutable pair of an integer area id and a selection flag, mapped to the JSON keys "id" and
 * "is_selected". Both create() and Gson parsing end in a constructor that rejects null for either
 * value.
 */
package app.areas;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue()
public abstract class AreaInfo {

    public static AreaInfo create(Integer id, Boolean isSelected) {
        return new AutoValueAreaInfo(
                id,
                isSelected);
    }

    public static TypeAdapter<AreaInfo> typeAdapter(Gson gson) {
        return new AreaInfoAdapters.AreaInfoTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract Integer getAreaId();

    @SerializedName("is_selected")
    public abstract Boolean getSelected();

}
