// Stand-in for Realm (see Realm.java): the accessor interface that Realm's annotation processor
// generates for the intra Area model; the model class itself implements these accessors.
package io.realm;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

public interface com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxyInterface {
    int realmGet$areaId();
    void realmSet$areaId(int areaId);
    String realmGet$nameEn();
    String realmGet$nameHu();
    String realmGet$nameUk();
    void realmSet$nameUk(String nameUk);
    void realmSet$nameHu(String nameHu);
    void realmSet$nameEn(String nameEn);
    String realmGet$shortcut();
    void realmSet$shortcut(String shortcut);
    Double realmGet$latitude();
    void realmSet$latitude(Double latitude);
    Double realmGet$longitude();
    void realmSet$longitude(Double longitude);
    boolean realmGet$isDefault();
    void realmSet$isDefault(boolean isDefault);
    boolean realmGet$isOrganizational();
    void realmSet$isOrganizational(boolean isOrganizational);
    boolean realmGet$isMountainRescue();
    void realmSet$isMountainRescue(boolean isMountainRescue);
    Area realmGet$parent();
    void realmSet$parent(Area parent);
}
