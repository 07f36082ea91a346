/*
 * Profile sections, each paired with a fixed string that getValue returns; every string is the
 * constant's name in lower case, such as personal_info.
 */
package app.enums;

/**
 * The type Profile constants.
 */
public enum ProfileSection {
  USER("user"),
  PERSONAL_INFO("personal_info"),
  NEXT_OF_KIN("next_of_kin"),
  MEDICAL_INFO("medical_info"),
  TEMPORARY_INFO("temporary_info"),
  REPORT_PROBLEM("report_problem"),
  SETTINGS("settings");

  private final String value;

  ProfileSection(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
