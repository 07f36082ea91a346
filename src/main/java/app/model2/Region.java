/*
 * Holds a place region read from JSON and stored in Realm, and shows it as a selectable display
 * item: description is the name, and descriptionRes comes from a region-specific lookup chosen by
 * the language field, set through withLanguage.
 */
package app.model2;

import io.realm.annotations.Ignore;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

import java.util.Objects;

import poidata.CzechiaPoiRegion;
import poidata.SlovakiaMountainRescuePoiRegion;

import app.poi.model.DescriptionHolder;

import app.model3.AppRegion;

import selection.SelectableItem;

public class Region implements RealmModel, SelectableItem.DisplayItem {

  @SerializedName("id") public int id;
  @SerializedName("name") public String name;

  /**
   * Realm back-link listing every Place whose poiRegion points at this region; Realm fills it only
   * on managed objects, so on an unmanaged instance it stays null.
   */
  @LinkingObjects("poiRegion") public final RealmResults<Place> pois = null;

  @Ignore public transient AppRegion language;

  public Region() {
    language = AppRegion.getDefault();
    setName("");
  }

  public DescriptionHolder getInfo() {
    // Only Czechia and Slovakia mountain rescue have a region lookup; other values give null, and
    // descriptionRes then returns null too.
    return switch (language) {
      case CZECHIA -> CzechiaPoiRegion.fromId(getId());
      case SLOVAKIA_MOUNTAIN_RESCUE -> SlovakiaMountainRescuePoiRegion.fromId(getId());
      default -> null;
    };
  }

  @Override public String description() {
    return getName();
  }

  @Override public Integer descriptionRes() {
    DescriptionHolder info = getInfo();
    if (info != null) {
      return info.descriptionRes();
    } else {
      return null;
    }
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

  public Region withLanguage(AppRegion language) {
    this.language = language;
    return this;
  }

  /**
   * Two regions are equal only when both id and language match, so one id under two languages
   * counts as two regions; hashCode uses both fields as well.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    var region = (Region) o;
    return getId() == region.getId() && language == region.language;
  }

  @Override public int hashCode() {
    return Objects.hashCode(getId() + language.getCode());
  }
}
