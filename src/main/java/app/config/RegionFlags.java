/*
 * Defines a six-field value type holding a title, subtitle, link, priority and two flags.
 * Instances are built through create, and Gson reads and writes them through the adapter returned
 * by typeAdapter.
 */
package app.config;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RegionFlags {

    /**
     * Blank fallback with empty strings, priority 0 and both flags false, whereas every shown
     * region passes priority 3.
     */
    public static final RegionFlags DEFAULT = RegionFlags.create(
            "",
            "",
            "",
            0,
            false,
            false
    );

    public static RegionFlags create(String title,
                                     String subtitle,
                                     String link,
                                     Integer priority,
                                     Boolean isVisible,
                                     Boolean isEnabled) {
        return new SmsConfigurationValue(title,
                link,
                subtitle,
                priority,
                isEnabled,
                isVisible);
    }

    /**
     * Returns the Gson adapter from SmsConfigurationBase2, built with the given Gson.
     */
    public static TypeAdapter<RegionFlags> typeAdapter(Gson gson) {
        return new SmsConfigurationBase2.SmsConfigurationTypeAdapter(gson);
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getLink();

    public abstract Integer getPriority();

    public abstract Boolean isVisible();

    public abstract Boolean isEnabled();
}
