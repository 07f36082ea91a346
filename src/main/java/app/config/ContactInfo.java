/*
 * Defines a sixteen-field value type with only getters: eight leading strings, two length limits,
 * city and country strings, a priority level, notes and two flags. Region classes build instances
 * through create, which hands them to the ContactInfoValue implementation. Gson reads and writes
 * instances through the adapter returned by typeAdapter, and DEFAULT gives a blank fallback.
 */
package app.config;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ContactInfo {

    /**
     * Every string is empty and both flags are false, but the integers match what each shown
     * region class passes: 10 for nationalNumberLength, 5 for shortNumberLength and 10 for
     * priorityLevel.
     */
    public static final ContactInfo DEFAULT = ContactInfo.create("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            10,
            5,
            "",
            "",
            10,
            "",
            false,
            false);

    /**
     * Arguments go to ContactInfoValue in exactly the order received. Callers passing positional
     * literals must follow this parameter list, because swapping two strings of the same type
     * still compiles.
     */
    public static ContactInfo create(
            String emergencyNumber,
            String policeNumber,
            String fireNumber,
            String helpNumber,
            String website,
            String email,
            String phone,
            String address,
            Integer nationalNumberLength,
            Integer shortNumberLength,
            String city,
            String countryName,
            Integer priorityLevel,
            String notes,
            Boolean isPrimary,
            Boolean isActive
    ) {
        return new ContactInfoValue(emergencyNumber,
                policeNumber,
                fireNumber,
                helpNumber,
                website,
                email,
                phone,
                address,
                nationalNumberLength,
                shortNumberLength,
                city,
                countryName,
                priorityLevel,
                notes,
                isPrimary,
                isActive
        );
    }

    /**
     * Returns the Gson adapter for ContactInfo, taken from NetworkConfigurationBase2 and built
     * with the given Gson instance.
     */
    public static TypeAdapter<ContactInfo> typeAdapter(Gson gson) {
        return new NetworkConfigurationBase2.NetworkConfigurationTypeAdapter(gson);
    }

    public abstract String getEmergencyNumber();

    public abstract String getPoliceNumber();

    public abstract String getFireNumber();

    public abstract String getHelpNumber();

    public abstract String getWebsite();

    public abstract String getEmail();

    public abstract String getPhone();

    public abstract String getAddress();

    public abstract Integer getNationalNumberLength();

    public abstract Integer getShortNumberLength();

    public abstract String getCity();

    public abstract String getCountryName();

    public abstract Integer getPriorityLevel();

    public abstract String getNotes();

    public abstract Boolean isPrimary();

    public abstract Boolean isActive();

}
