/*
 * Notice categories, each holding a fixed string key that getValue returns unchanged.
 */
package app.enums;

public enum NoticeCategory {
  WARNING_ALERTS("emergency"),
  TOUR("tour"),
  IMPORTANT_INFO("important"),
  SHARE_APP("share");

  private final String value;

  NoticeCategory(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
