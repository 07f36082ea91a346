/*
 * Names connection types with two string forms. The label matches the Gson SerializedName, so JSON
 * carries the same text, while getApiName gives a form with no spaces and no leading digit. For
 * example, WWAN_4G serialises as "4G" but has the API name "G4", and NO_CONNECTION gives "No
 * Connection" versus "NoConnection".
 */
package app.model3;

public enum NetworkType {

    @com.google.gson.annotations.SerializedName("Unknown")
    UNKNOWN("Unknown"),

    @com.google.gson.annotations.SerializedName("No Connection")
    NO_CONNECTION("No Connection"),

    @com.google.gson.annotations.SerializedName("WiFi")
    WIFI("WiFi"),

    @com.google.gson.annotations.SerializedName("2G")
    WWAN_2G("2G"),

    @com.google.gson.annotations.SerializedName("3G")
    WWAN_3G("3G"),

    @com.google.gson.annotations.SerializedName("4G")
    WWAN_4G("4G"),

    @com.google.gson.annotations.SerializedName("5G")
    WWAN_5G("5G");

    private final String label;

    NetworkType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getApiName() {
        switch (this) {
            case UNKNOWN:
                return "Unknown";
            case NO_CONNECTION:
                return "NoConnection";
            case WIFI:
                return "WiFi";
            case WWAN_2G:
                return "G2";
            case WWAN_3G:
                return "G3";
            case WWAN_4G:
                return "G4";
            case WWAN_5G:
                return "G5";
            default:
                return null;
        }
    }
}
