/*
 * Holds the region, type, version and language strings of an NgSosIncidentAppInfo, none of which
 * may be null, and compares instances by all four.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

/**
 * Value layer of NgSosIncidentAppInfo: holds the properties, with equals, hashCode and toString over all of them.
 */
abstract class $$AutoValue_NgSosIncidentAppInfo extends NgSosIncidentAppInfo {

  private final String region;

  private final String type;

  private final String version;

  private final String language;

  $$AutoValue_NgSosIncidentAppInfo(
      String region,
      String type,
      String version,
      String language) {
    // A null argument throws a NullPointerException that names it, checked from region to
    // language, so the object is never half built.
    if (region == null) {
      throw new NullPointerException("Null region");
    }
    this.region = region;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
  }

  @Override
  public String region() {
    return region;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public String toString() {
    return "NgSosIncidentAppInfo{"
        + "region=" + region + ", "
        + "type=" + type + ", "
        + "version=" + version + ", "
        + "language=" + language
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NgSosIncidentAppInfo) {
      NgSosIncidentAppInfo that = (NgSosIncidentAppInfo) o;
      // Strings compare by content and case, so a language of "en" and one of "EN" are different
      // values.
      return this.region.equals(that.region())
          && this.type.equals(that.type())
          && this.version.equals(that.version())
          && this.language.equals(that.language());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XOR-ing in each string's hash, region first, so the position of
    // each string affects the result and not just the set of strings.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= region.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    h$ *= 1000003;
    h$ ^= language.hashCode();
    return h$;
  }
}
