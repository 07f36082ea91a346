package app.model3;

/**
 * The one-letter code is both the serialized form and the value returned by getCode.
 */
public enum Platform {
    @com.google.gson.annotations.SerializedName("I")
    IOS("I"),

    @com.google.gson.annotations.SerializedName("A")
    ANDROID("A");

    private final String code;

    Platform(String code) {
        this.code = code;
    }

    public String getDisplayName() {
        switch (this) {
            case IOS:
                return "iOS";
            case ANDROID:
                return "Android";
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
