/*
 * Realm-stored region record with an id, a display position, an image, and a name and URL in
 * Hungarian, English and Ukrainian, mapped from JSON by Gson field names. The realmGet$/realmSet$
 * accessors read and write the public fields directly. The localized getters choose among the
 * three names or URLs from the app's current language, falling back to the configured primary
 * language and then to English.
 */
package app.areas;

import io.realm.RealmObject;
import io.realm.RegionInt;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

import app.config.ConfigurativeRules;
import language.LanguageManager;

public class Region extends RealmObject implements RegionInt {

    @SerializedName("id")
    public int regionId;

    @SerializedName("name_hu")
    public String nameHu;

    @SerializedName("name_en")
    public String nameEn;

    @SerializedName("name_uk")
    public String nameUk;

    @SerializedName("url_hu")
    public String urlHu;

    @SerializedName("url_en")
    public String urlEn;

    @SerializedName("url_uk")
    public String urlUk;

    @SerializedName("position")
    public int position;

    @SerializedName("image")
    public String image;

    /**
     * Starts every name and URL as an empty string rather than null, so a Region that never
     * receives these values still returns non-null names and URLs.
     */
    public Region() {
        // Managed proxies need their Realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$nameHu("");
        realmSet$nameEn("");
        realmSet$nameUk("");

        realmSet$urlHu("");
        realmSet$urlEn("");
        realmSet$urlUk("");
    }

    @Override
    public String realmGet$urlEn() {
        return urlEn;
    }

    @Override
    public void realmSet$urlHu(String urlHu) {
        this.urlHu = urlHu;
    }

    @Override
    public String realmGet$urlUk() {
        return urlUk;
    }

    @Override
    public String realmGet$urlHu() {
        return urlHu;
    }

    @Override
    public void realmSet$urlEn(String urlEn) {
        this.urlEn = urlEn;
    }

    @Override
    public void realmSet$urlUk(String urlUk) {
        this.urlUk = urlUk;
    }

    @Override
    public void realmSet$regionId(int regionId) {
        this.regionId = regionId;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public int realmGet$regionId() {
        return regionId;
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
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    /**
     * Picks the name matching the current language. For any other language the configured primary
     * language decides, and if that is also none of the three, English is used. Example: a current
     * language outside the three with primary UKRAINIAN returns nameUk.
     */
    public String getLocalizedName() {
        switch (LanguageManager.getCurrentLanguage()) {
            case HUNGARIAN:
                return realmGet$nameHu();
            case UKRAINIAN:
                return realmGet$nameUk();
            case ENGLISH:
                return realmGet$nameEn();
            default:
                // The fallback is read from the global configuration on each call, so a changed
                // primary language takes effect immediately.
                switch (ConfigurativeRules.unrestrictedConfiguration.languages().getPrimaryLanguage()) {
                    case HUNGARIAN:
                        return realmGet$nameHu();
                    case UKRAINIAN:
                        return realmGet$nameUk();
                    case ENGLISH:
                    default:
                        return realmGet$nameEn();
                }
        }
    }

    /**
     * Same language selection as getLocalizedName, applied to the three URLs.
     */
    public String getLocalizedUrl() {
        switch (LanguageManager.getCurrentLanguage()) {
            case HUNGARIAN:
                return realmGet$urlHu();
            case UKRAINIAN:
                return realmGet$urlUk();
            case ENGLISH:
                return realmGet$urlEn();
            default:
                switch (ConfigurativeRules.unrestrictedConfiguration.languages().getPrimaryLanguage()) {
                    case HUNGARIAN:
                        return realmGet$urlHu();
                    case UKRAINIAN:
                        return realmGet$urlUk();
                    case ENGLISH:
                    default:
                        return realmGet$urlEn();
                }
        }
    }

    /**
     * Builds a lowercase key from the English name by turning newlines and spaces into
     * underscores, so "North Bay" gives "north_bay". Requires nameEn to be non-null.
     */
    public String getSlug() {
        // Only newline and space characters are replaced; tabs and other whitespace stay as they
        // are.
        return realmGet$nameEn()
                .replaceAll("\\n", "_")
                .replaceAll(" ", "_")
                .toLowerCase();
    }

}
