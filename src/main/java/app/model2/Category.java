/*
 * Maps a place category read from JSON and stored in Realm to a region-specific category
 * description: getInfo chooses the lookup by the language field, which callers set through
 * withLanguage.
 */
package app.model2;

import io.realm.annotations.Ignore;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import poidata.CzechiaPoiCategory;
import poidata.HungaryPoiCategory;
import poi.PoiCategory;
import poidata.SlovakiaMountainRescuePoiCategory;

import app.poi.model.PoiItem;

import app.model3.AppRegion;

public class Category implements RealmModel {

  @SerializedName("id") public int id;

  @SerializedName("name") public String name;

  /**
   * Transient and ignored, so neither Gson nor Realm keeps it; every new instance starts with
   * AppRegion.getDefault().
   */
  @Ignore public transient AppRegion language;

  public Category() {
    language = AppRegion.getDefault();
    setName("");
  }

  public PoiItem getInfo() {
    // Only four regions have a lookup; any other region returns null, so callers must handle
    // missing info.
    return switch (language) {
      case CZECHIA -> CzechiaPoiCategory.fromId(getId());
      case LOWER_AUSTRIA -> PoiCategory.fromId(getId());
      case HUNGARY -> HungaryPoiCategory.fromId(getId());
      case SLOVAKIA_MOUNTAIN_RESCUE -> SlovakiaMountainRescuePoiCategory.fromId(getId());
      default -> null;
    };
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Category withLanguage(AppRegion language) {
    this.language = language;
    return this;
  }
}
