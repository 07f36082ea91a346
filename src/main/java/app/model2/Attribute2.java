/*
 * Holds one place attribute read from JSON through Gson and stored by Realm, with a value, a
 * datatype, a visibility flag and names in three languages. getLocalizedName picks a name for the
 * current language, and postProcess builds the key, which is not stored.
 */
package app.model2;

import io.realm.annotations.Ignore;

import com.google.gson.annotations.SerializedName;
import com.jalmetix.zachranka.core.helpers.serialization.gson.PostProcessingEnabler;

import app.config.ConfigurativeRules;

import io.realm.RealmObject;

import language.LanguageManager;

import poidata.AttributeDatatype;

public class Attribute2 extends RealmObject implements PostProcessingEnabler.PostProcessable {

  @SerializedName("poi_id") public int poiId;
  @SerializedName("id") public int id;
  /**
   * Not persisted by Realm; postProcess sets it to id and poiId joined by a hyphen, so id 12 with
   * poiId 7 gives "12-7". Before that it holds the empty string.
   */
  @Ignore public String key;

  @SerializedName("value") public String value;
  @SerializedName("visible") public boolean visible;
  @SerializedName("datatype") public String datatype;

  @SerializedName("name_uk") public String nameUk;
  @SerializedName("name_hu") public String nameHu;
  @SerializedName("name_en") public String nameEn;

  /**
   * Text fields start as empty strings rather than null, so getters return "" for keys missing
   * from the input.
   */
  public Attribute2() {
    setKey("");
    setNameHu("");
    setNameEn("");
    setNameUk("");
    setDatatype("");
    setValue("");
  }

  /**
   * The datatype string is mapped through AttributeDatatype.of on every call; the result is not
   * cached.
   */
  public AttributeDatatype getDatatypeInfo() {
    return AttributeDatatype.of(getDatatype());
  }

  /**
   * Hungarian, Ukrainian and English pick their own name directly; any other current language
   * falls back to the primary language of the unrestricted configuration, and English is used when
   * that language is neither Hungarian nor Ukrainian.
   */
  public String getLocalizedName() {
    var currentLanguage = LanguageManager.getCurrentLanguage();
    return switch (currentLanguage) {
      case HUNGARIAN -> getNameHu();
      case UKRAINIAN -> getNameUk();
      case ENGLISH -> getNameEn();
      // fall back to the language of the current configuration
      default -> switch (ConfigurativeRules.unrestrictedConfiguration.languages().getPrimaryLanguage()) {
        case HUNGARIAN -> getNameHu();
        case UKRAINIAN -> getNameUk();
        default -> getNameEn();
      };
    };
  }

  public boolean isFilterable() {
    return false;
  }

  public Integer getIconRes() {
    return null;
  }

  /**
   * No attribute carries a value resource, so its value is always shown as it is.
   */
  public boolean hasValueRes() {
    return false;
  }

  public Integer getValueRes() {
    return null;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getNameEn() {
    return nameEn;
  }

  public String getNameUk() {
    return nameUk;
  }

  public String getNameHu() {
    return nameHu;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getDatatype() {
    return datatype;
  }

  public void setDatatype(String datatype) {
    this.datatype = datatype;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public int getPoiId() {
    return poiId;
  }

  public void setPoiId(int poiId) {
    this.poiId = poiId;
  }

  public void setNameHu(String nameHu) {
    this.nameHu = nameHu;
  }

  public void setNameUk(String nameUk) {
    this.nameUk = nameUk;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  /**
   * getKey stays empty until this runs, so code that uses the key needs the object to have been
   * post-processed first.
   */
  @Override public void postProcess() {
    setKey(getId() + "-" + getPoiId());
  }
}
