/*
 * An area record that serves four roles at once: Gson parses it from JSON, Realm stores it,
 * Android components pass it as a Parcelable, and a selection list shows it under a name chosen by
 * language. Areas form a tree. The parent comes from the data, while the children list and the
 * store are runtime-only and filled in afterwards: populateChildren builds the children from the
 * full list, and withStore sets the store up the parent chain. Identity is the pair of id and
 * store, so the same id under two stores counts as two areas.
 */
package com.jalmetix.zachranka.core.data.model.data.intra;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxyInterface;

import app.config.ConfigurativeRules;

import app.model3.AppRegion;

import language.LanguageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import selection.SelectableItem;

import io.realm.annotations.Ignore;

public class Area implements SelectableItem.DisplayItem, RealmModel, Parcelable, com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxyInterface {

    /**
     * Names start empty rather than null, so a name key missing from the JSON still yields "" from
     * getLocalizedName.
     */
    public Area() {
        children = new ArrayList<>();
        store = AppRegion.getDefault();
        realmSet$nameHu("");
        realmSet$nameEn("");
        realmSet$nameUk("");
    }

    @SerializedName("shortcut")
    public String shortcut;

    @SerializedName("name_hu")
    public String nameHu;

    @SerializedName("name_en")
    public String nameEn;

    @SerializedName("id")
    public int areaId;

    @SerializedName("name_uk")
    public String nameUk;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("default")
    public boolean isDefault;

    @SerializedName("organizational")
    public boolean isOrganizational;

    @SerializedName("mountain_rescue")
    public boolean isMountainRescue;

    @SerializedName("parent")
    public Area parent;

    @Ignore
    public transient List<Area> children;

    @Ignore
    public transient AppRegion store;

    /**
     * The Realm proxy interface requires these accessor pairs, and the rest of the class reads and
     * writes the persisted fields through them instead of directly.
     */
    @Override
    public int realmGet$areaId() {
        return areaId;
    }

    @Override
    public void realmSet$areaId(int areaId) {
        this.areaId = areaId;
    }

    @Override
    public String realmGet$nameEn() {
        return nameEn;
    }

    @Override
    public String realmGet$nameHu() {
        return nameHu;
    }

    @Override
    public String realmGet$nameUk() {
        return nameUk;
    }

    @Override
    public void realmSet$nameUk(String nameUk) {
        this.nameUk = nameUk;
    }

    @Override
    public void realmSet$nameHu(String nameHu) {
        this.nameHu = nameHu;
    }

    @Override
    public void realmSet$nameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public String realmGet$shortcut() {
        return shortcut;
    }

    @Override
    public void realmSet$shortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean realmGet$isOrganizational() {
        return isOrganizational;
    }

    @Override
    public void realmSet$isOrganizational(boolean isOrganizational) {
        this.isOrganizational = isOrganizational;
    }

    @Override
    public boolean realmGet$isMountainRescue() {
        return isMountainRescue;
    }

    @Override
    public void realmSet$isMountainRescue(boolean isMountainRescue) {
        this.isMountainRescue = isMountainRescue;
    }

    @Override
    public Area realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(Area parent) {
        this.parent = parent;
    }

    /**
     * Scans the whole list and keeps areas whose parent is this exact instance, compared with ==
     * and not equals, so an area whose parent is an equal but separate object is not matched.
     */
    private List<Area> childrenOf(List<Area> allAreas) {
        List<Area> children = new ArrayList<>();
        for (Area area : allAreas) {
            if (area.realmGet$parent() == this) {
                children.add(area);
            }
        }
        return children;
    }

    /**
     * Sets the store on this area and then on each ancestor in turn, but never on children, and
     * returns this for chaining; equals and hashCode both depend on the store set here.
     */
    public Area withStore(AppRegion store) {
        this.store = store;
        if (this.realmGet$parent() != null) {
            this.realmGet$parent().withStore(store);
        }
        return this;
    }

    /**
     * Builds the subtree below this area from the flat list by recursion, replacing any children
     * already set. Each area in the subtree calls childrenOf, which is one full scan of the list
     * per area.
     */
    public void populateChildren(List<Area> areas) {
        this.children = childrenOf(areas);
        for (Area child : children) {
            child.populateChildren(areas);
        }
    }

    @Override
    public String description() {
        return getLocalizedName();
    }

    // Uses the app language; otherwise the configured language, then English
    public String getLocalizedName() {
        switch (LanguageManager.getCurrentLanguage()){
            case ENGLISH: return realmGet$nameEn();
            case HUNGARIAN: return realmGet$nameHu();
            case UKRAINIAN: return realmGet$nameUk();
            default: switch (ConfigurativeRules.unrestrictedConfiguration.languages().getPrimaryLanguage()) {
                case ENGLISH: return realmGet$nameEn();
                case HUNGARIAN: return realmGet$nameHu();
                case UKRAINIAN: return realmGet$nameUk();
                default:return realmGet$nameEn();
            }
        }
    }

    /**
     * Returns null because an area has no string resource for its label, only the text from
     * description().
     */
    @Override
    public Integer descriptionRes() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Area other = (Area) obj;
        // Equal only when the ids match and both areas hold the same store instance, compared with
        // ==.
        return (this.realmGet$areaId() == other.realmGet$areaId() && this.store == other.store);
    }

    @Override
    public int hashCode() {
        // Adding the int id to the String code concatenates them, so id 7 hashes the string "7"
        // followed by the store code. Equal areas share id and store instance, so they always hash
        // alike.
        return Objects.hashCode(realmGet$areaId() + store.getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the format. The Parcel constructor must read the same fields in
        // the same order, so any added field needs a matching read there.
        dest.writeString(store.getCode());
        dest.writeInt(realmGet$areaId());
        dest.writeString(realmGet$nameHu());
        dest.writeString(realmGet$nameEn());
        dest.writeString(realmGet$nameUk());
        dest.writeString(realmGet$shortcut());
        // Each nullable coordinate is written as a presence byte, either 1 followed by the double
        // or 0 alone. For example, a null latitude and a longitude of 16.5 write 0, then 1, then
        // 16.5.
        dest.writeByte((byte) (realmGet$latitude() != null ? 1 : 0));
        if (realmGet$latitude() != null) dest.writeDouble(realmGet$latitude());
        dest.writeByte((byte) (realmGet$longitude() != null ? 1 : 0));
        if (realmGet$longitude() != null) dest.writeDouble(realmGet$longitude());
        dest.writeByte((byte) (realmGet$isDefault() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isOrganizational() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isMountainRescue() ? 1 : 0));
        // Writes the parent recursively, so the whole ancestor chain travels with the area.
        // Children are not written, so an unparcelled area has an empty children list.
        dest.writeParcelable(realmGet$parent(), flags);
    }

    /**
     * Sets the same defaults as the public constructor before reading, so children and the names
     * start the same way even though children is never read from the parcel.
     */
    protected Area(Parcel in) {
        children = new ArrayList<>();
        store = AppRegion.getDefault();
        realmSet$nameHu("");
        realmSet$nameEn("");
        realmSet$nameUk("");
        // The store code is read first because writeToParcel writes it first.
        store = AppRegion.fromCodeOrDefault(in.readString());
        realmSet$areaId(in.readInt());
        realmSet$nameHu(in.readString());
        realmSet$nameEn(in.readString());
        realmSet$nameUk(in.readString());
        realmSet$shortcut(in.readString());
        if (in.readByte() != 0) realmSet$latitude(in.readDouble());
        if (in.readByte() != 0) realmSet$longitude(in.readDouble());
        realmSet$isDefault(in.readByte() != 0);
        realmSet$isOrganizational(in.readByte() != 0);
        realmSet$isMountainRescue(in.readByte() != 0);
        // API 33 added a typed readParcelable overload; older versions fall back to the untyped
        // call with the class loader.
        if (Build.VERSION.SDK_INT >= 33) realmSet$parent(in.readParcelable(Area.class.getClassLoader(), Area.class));
        else realmSet$parent(in.readParcelable(Area.class.getClassLoader()));
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
