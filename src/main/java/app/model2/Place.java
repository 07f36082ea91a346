/*
 * Holds one point of interest read from JSON through Gson and stored in Realm, with contact
 * details, opening text per weekday, a region, categories and attributes. It also acts as a map
 * cluster item, giving its position and title to the clustering library. withLanguage pushes one
 * AppRegion down to the region and each category, whose getInfo lookups depend on it.
 */
package app.model2;

import android.location.Location;
import android.location.LocationManager;

import io.realm.annotations.Ignore;

import com.google.maps.android.clustering.ClusterItem;

import com.google.gson.annotations.SerializedName;
import com.jalmetix.common.location.LatLng;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.Date;

import location2.LatLngMapper;

import app.model3.AppRegion;

public class Place implements RealmModel, ClusterItem {

  @SerializedName("id") public int id;

  @SerializedName("title") public String title;
  @SerializedName("description") public String description;
  @SerializedName("address") public String address;
  @SerializedName("latitude") public double latitude;
  @SerializedName("longitude") public double longitude;

  @SerializedName("image") public String image;
  @SerializedName("image_second") public String imageSecond;

  @SerializedName("email") public String email;
  @SerializedName("phone") public String phone;
  @SerializedName("url") public String url;

  @SerializedName("valid_to") public Date validTo;

  @SerializedName("opening_mo") public String openingMonday;
  @SerializedName("opening_tu") public String openingTuesday;
  @SerializedName("opening_we") public String openingWednesday;
  @SerializedName("opening_th") public String openingThursday;
  @SerializedName("opening_fr") public String openingFriday;
  @SerializedName("opening_sa") public String openingSaturday;
  @SerializedName("opening_su") public String openingSunday;

  @SerializedName("enabled") public boolean enabled;
  @SerializedName("created") public Date created;

  @SerializedName("region") public Region poiRegion;

  /**
   * The constructor does not create these lists, so on a new instance each stays null until set or
   * filled from the input.
   */
  @SerializedName("categories") public RealmList<Category> poiCategories;
  @SerializedName("attributes") public RealmList<Attribute2> attributes;

  /**
   * Not stored by Realm; nothing in this class assigns it, so it stays null until set from
   * outside.
   */
  @Ignore public Float distance;

  /**
   * Transient and ignored like the region and category fields, so it starts as
   * AppRegion.getDefault() and must be set again through withLanguage on each new instance.
   */
  @Ignore public transient AppRegion language;

  /**
   * Title and address start empty and created starts at construction time; Gson overwrites each
   * field that the JSON contains.
   */
  public Place() {
    language = AppRegion.getDefault();
    setTitle("");
    setAddress("");
    setCreated(new Date());
  }

  /**
   * Builds a new LatLng from the stored coordinates on each call.
   */
  public LatLng getLatLng() {
    return new LatLng(this.getLatitude(), this.getLongitude());
  }

  public Float getZIndex() {
    return null;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Returns the raw title; getTitle delegates here for the clustering library.
   */
  public String getTitleValue() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getImageSecond() {
    return imageSecond;
  }

  public void setImageSecond(String imageSecond) {
    this.imageSecond = imageSecond;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * No snippet text is given to the clustering library.
   */
  @Override public String getSnippet() {
    return null;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public Date getValidTo() {
    return validTo;
  }

  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  public String getOpeningMonday() {
    return openingMonday;
  }

  public void setOpeningMonday(String value) {
    openingMonday = value;
  }

  public String getOpeningTuesday() {
    return openingTuesday;
  }

  public void setOpeningTuesday(String value) {
    openingTuesday = value;
  }

  public String getOpeningWednesday() {
    return openingWednesday;
  }

  public void setOpeningWednesday(String value) {
    openingWednesday = value;
  }

  public String getOpeningThursday() {
    return openingThursday;
  }

  public void setOpeningThursday(String value) {
    openingThursday = value;
  }

  public String getOpeningFriday() {
    return openingFriday;
  }

  public void setOpeningFriday(String value) {
    openingFriday = value;
  }

  public String getOpeningSaturday() {
    return openingSaturday;
  }

  public void setOpeningSaturday(String value) {
    openingSaturday = value;
  }

  public String getOpeningSunday() {
    return openingSunday;
  }

  public void setOpeningSunday(String value) {
    openingSunday = value;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean value) {
    enabled = value;
  }

  public Date getCreated() {
    return created;
  }

  public void setCreated(Date value) {
    created = value;
  }

  public Region getRegion() {
    return poiRegion;
  }

  public void setRegion(Region region) {
    this.poiRegion = region;
  }

  public RealmList<Category> getCategories() {
    return poiCategories;
  }

  public void setCategories(RealmList<Category> categories) {
    this.poiCategories = categories;
  }

  public RealmList<Attribute2> getAttributes() {
    return attributes;
  }

  public void setAttributes(RealmList<Attribute2> attributes) {
    this.attributes = attributes;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  /**
   * Builds a new Android Location tagged with the GPS provider name that carries only latitude and
   * longitude, with no time, accuracy or altitude set.
   */
  public Location getLocation() {
    var location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(this.getLatitude());
    location.setLongitude(this.getLongitude());
    return location;
  }

  /**
   * Sets the language here, then on the region and on each category when present, and returns this
   * so calls can be chained.
   */
  public Place withLanguage(AppRegion language) {
    this.language = language;
    // The region may be absent from the input, so it is checked before the language is passed
    // down.
    if (getRegion() != null) {
      getRegion().withLanguage(language);
    }
    // The categories can be absent too, so they are checked before being passed down.
    if (getCategories() != null) {
      for (Category category : getCategories()) {
        category.withLanguage(language);
      }
    }
    return this;
  }

  /**
   * Converts through LatLngMapper because the clustering interface expects the Google Maps LatLng
   * type rather than the app's own LatLng.
   */
  @Override public com.google.android.gms.maps.model.LatLng getPosition() {
    return LatLngMapper.toGoogleLatLng(getLatLng());
  }

  /**
   * The clustering library reads the title through this override, which returns the title field
   * unchanged.
   */
  @Override public String getTitle() {
    return getTitleValue();
  }
}
