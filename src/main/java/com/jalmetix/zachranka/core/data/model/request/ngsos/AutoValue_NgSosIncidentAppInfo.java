/*
 * Holds the four app values: region, type, version and language. The final subclass adds
 * with-methods, and each one builds a new instance that copies three values from the accessors and
 * takes the fourth from its argument, leaving the receiver unchanged.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

final class AutoValue_NgSosIncidentAppInfo extends $AutoValue_NgSosIncidentAppInfo {

  /**
   * All four parameters are Strings, so the compiler cannot catch a swapped pair. The order
   * region, type, version, language must match the superclass and every call below.
   */
  AutoValue_NgSosIncidentAppInfo(
      String region,
      String type,
      String version,
      String language) {
    super(region, type, version, language);
  }

  @Override
  public final NgSosIncidentAppInfo withLanguage(String language) {
    return new AutoValue_NgSosIncidentAppInfo(
        this.region(),
        this.type(),
        this.version(),
        language);
  }

  @Override
  public final NgSosIncidentAppInfo withRegion(String region) {
    return new AutoValue_NgSosIncidentAppInfo(
        region,
        this.type(),
        this.version(),
        this.language());
  }

  @Override
  public final NgSosIncidentAppInfo withType(String type) {
    return new AutoValue_NgSosIncidentAppInfo(
        this.region(),
        type,
        this.version(),
        this.language());
  }

  @Override
  public final NgSosIncidentAppInfo withVersion(String version) {
    return new AutoValue_NgSosIncidentAppInfo(
        this.region(),
        this.type(),
        version,
        this.language());
  }

}
