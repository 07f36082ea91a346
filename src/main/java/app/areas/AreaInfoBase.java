/*
 * Holds the two values of an AreaInfo, refuses nulls at construction, and defines value equality,
 * hashing and text form over them.
 */
package app.areas;

import com.google.gson.annotations.SerializedName;

abstract class AreaInfoBase extends AreaInfo {

    private final Integer areaId;
    private final Boolean selected;

    AreaInfoBase(Integer areaId, Boolean selected) {
        // Checks run in field order, so when both values are null the message names id.
        if (areaId == null) {
            throw new NullPointerException("Null id");
        }
        this.areaId = areaId;
        if (selected == null) {
            throw new NullPointerException("Null isSelected");
        }
        this.selected = selected;
    }

    @SerializedName("id")
    @Override
    public Integer getAreaId() {
        return areaId;
    }

    @SerializedName("is_selected")
    @Override
    public Boolean getSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AreaInfo through its getters, not only against this class.
        if (o instanceof AreaInfo) {
            AreaInfo that = (AreaInfo) o;
            return (this.areaId.equals(that.getAreaId()))
                    && (this.selected.equals(that.getSelected()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id 5 gives h = 1000003 ^ 5 = 1000006 before the next multiply. The flag then
        // adds Boolean's 1231 for true or 1237 for false, and int overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.areaId.hashCode();
        h *= 1000003;
        h ^= this.selected.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AreaInfo{"
                + "id=" + areaId + ", "
                + "isSelected=" + selected
                + "}";
    }

}
