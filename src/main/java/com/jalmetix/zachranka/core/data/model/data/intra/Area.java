package com.jalmetix.zachranka.core.data.model.data.intra;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.n2_2;
import io.realm.s3_2;

import app.config.ConfigurativeRules;

import app.model3.AppRegion;

import language.LanguageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l8.c_2;

import selection.SelectableItem;

import za.a_2;

/**
 * Area mirrors its JSON fields, is stored in the intra Realm module and can be put in a Parcel;
 * children and store are transient and left out of JSON mapping.
 */
public class Area implements SelectableItem.DisplayItem, n2_2, Parcelable, s3_2 {

    /**
     * Names start as empty strings, so a name that is never set reads as "" rather than null.
     */
    public Area() {
        children = new ArrayList<>();
        store = AppRegion.getDefault();
        g("");
        h("");
        f("");
    }

    @c_2("shortcut")
    public String shortcut;

    @c_2("name_hu")
    public String nameHu;

    @c_2("name_en")
    public String nameEn;

    @c_2("id")
    public int areaId;

    @c_2("name_uk")
    public String nameUk;

    @c_2("latitude")
    public Double latitude;

    @c_2("longitude")
    public Double longitude;

    @c_2("default")
    public boolean isDefault;

    @c_2("organizational")
    public boolean isOrganizational;

    @c_2("mountain_rescue")
    public boolean isMountainRescue;

    @c_2("parent")
    public Area parent;

    @a_2
    public transient List<Area> children;

    @a_2
    public transient AppRegion store;

    @Override
    public int b() {
        return areaId;
    }

    @Override
    public void a(int areaId) {
        this.areaId = areaId;
    }

    @Override
    public String c() {
        return nameEn;
    }

    @Override
    public String d() {
        return nameHu;
    }

    @Override
    public String e() {
        return nameUk;
    }

    @Override
    public void f(String nameUk) {
        this.nameUk = nameUk;
    }

    @Override
    public void g(String nameHu) {
        this.nameHu = nameHu;
    }

    @Override
    public void h(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public String r() {
        return shortcut;
    }

    @Override
    public void t(String shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public Double j() {
        return latitude;
    }

    @Override
    public void x(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double p() {
        return longitude;
    }

    @Override
    public void B(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean E() {
        return isDefault;
    }

    @Override
    public void C(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean y() {
        return isOrganizational;
    }

    @Override
    public void q(boolean isOrganizational) {
        this.isOrganizational = isOrganizational;
    }

    @Override
    public boolean u() {
        return isMountainRescue;
    }

    @Override
    public void v(boolean isMountainRescue) {
        this.isMountainRescue = isMountainRescue;
    }

    @Override
    public Area A() {
        return parent;
    }

    @Override
    public void s(Area parent) {
        this.parent = parent;
    }

    /**
     * Matches by identity, so children are found only when their parent field points at this same
     * instance in allAreas, not at an equal copy.
     */
    private List<Area> childrenOf(List<Area> allAreas) {
        List<Area> children = new ArrayList<>();
        for (Area area : allAreas) {
            if (area.A() == this) {
                children.add(area);
            }
        }
        return children;
    }

    /**
     * Sets the store up the whole parent chain, so ancestors match this area under equals.
     */
    public Area withStore(AppRegion store) {
        this.store = store;
        if (this.A() != null) {
            this.A().withStore(store);
        }
        return this;
    }

    /**
     * Recursion ends at leaves; a cycle in the parent links would make it recurse without end.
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
            case ENGLISH: return c();
            case HUNGARIAN: return d();
            case UKRAINIAN: return e();
            default: switch (ConfigurativeRules.unrestrictedConfiguration.getConfiguration().getLanguage()) {
                case ENGLISH: return c();
                case HUNGARIAN: return d();
                case UKRAINIAN: return e();
                default:return c();
            }
        }
    }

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
        // Store is compared by reference, so two areas are equal only with the same id and the
        // same store instance.
        return (this.b() == other.b() && this.store == other.store);
    }

    @Override
    public int hashCode() {
        // The int and the String are concatenated, for example id 12 with code "X" hashes the
        // string "12X"; store must not be null here.
        return Objects.hashCode(b() + store.getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly; nullable doubles are preceded by
        // a presence byte.
        dest.writeString(store.getCode());
        dest.writeInt(b());
        dest.writeString(d());
        dest.writeString(c());
        dest.writeString(e());
        dest.writeString(r());
        dest.writeByte((byte) (j() != null ? 1 : 0));
        if (j() != null) dest.writeDouble(j());
        dest.writeByte((byte) (p() != null ? 1 : 0));
        if (p() != null) dest.writeDouble(p());
        dest.writeByte((byte) (E() ? 1 : 0));
        dest.writeByte((byte) (y() ? 1 : 0));
        dest.writeByte((byte) (u() ? 1 : 0));
        // The parent is written recursively, so the whole ancestor chain goes into the Parcel;
        // children are not written.
        dest.writeParcelable(A(), flags);
    }

    /**
     * Defaults are set first, so fields the Parcel does not fill, such as a null latitude or
     * children, keep their usual values.
     */
    protected Area(Parcel in) {
        children = new ArrayList<>();
        store = AppRegion.getDefault();
        g("");
        h("");
        f("");
        // An unknown or missing code falls back to the default region.
        store = AppRegion.fromCodeOrDefault(in.readString());
        a(in.readInt());
        g(in.readString());
        h(in.readString());
        f(in.readString());
        t(in.readString());
        if (in.readByte() != 0) x(in.readDouble());
        if (in.readByte() != 0) B(in.readDouble());
        C(in.readByte() != 0);
        q(in.readByte() != 0);
        v(in.readByte() != 0);
        // From API 33 the type-checked readParcelable overload is used; older versions use the
        // older one.
        if (Build.VERSION.SDK_INT >= 33) s(in.readParcelable(Area.class.getClassLoader(), Area.class));
        else s(in.readParcelable(Area.class.getClassLoader()));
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
