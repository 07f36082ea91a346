/*
 * Two prompt styles; HOLD's string value is button_hold rather than hold.
 */
package app.enums;

public enum PromptStyle {
  DIALOG("dialog"),
  HOLD("button_hold");

  private final String value;

  PromptStyle(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
