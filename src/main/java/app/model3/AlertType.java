/*
 * Maps alert kinds to fixed integer codes and back; fromValue scans every constant and returns
 * null for an unknown code such as 5, while getDefault gives LOCAL.
 */
package app.model3;

public enum AlertType {
    LOCAL(0),
    GLOBAL(1),
    WARNING_ALERT(2),
    OUTING_BOOK(3),
    MOUNTAIN_RESCUE(4),
    MAINTENANCE(1000);

    private final int value;

    AlertType(int value) {
        this.value = value;
    }

    public static AlertType fromValue(int value) {
        for (AlertType type : values()) {
            if (type.value == value) {
                return type;
            }
        }

        return null;
    }

    public static AlertType getDefault() {
        return LOCAL;
    }

    public int getValue() {
        return value;
    }
}
