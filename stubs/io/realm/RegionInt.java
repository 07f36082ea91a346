// Stand-in for Realm (see Realm.java): the accessor interface that Realm's annotation processor
// generates for app.areas.Region; the model class itself implements these accessors.
package io.realm;

public interface RegionInt {
    String realmGet$urlEn();
    void realmSet$urlHu(String urlHu);
    String realmGet$urlUk();
    String realmGet$urlHu();
    void realmSet$urlEn(String urlEn);
    void realmSet$urlUk(String urlUk);
    void realmSet$regionId(int regionId);
    int realmGet$position();
    int realmGet$regionId();
    String realmGet$nameEn();
    String realmGet$nameHu();
    String realmGet$nameUk();
    void realmSet$nameUk(String nameUk);
    void realmSet$nameHu(String nameHu);
    void realmSet$nameEn(String nameEn);
    String realmGet$image();
    void realmSet$image(String image);
    void realmSet$position(int position);
}
