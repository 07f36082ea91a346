/*
 * Three alert channels, each carrying a fixed lowercase string that getValue returns.
 */
package app.enums;

public enum AlertChannel {
    NETWORK("network"),
    SMS("sms"),
    CANCEL("cancel");

    private final String value;

    AlertChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
