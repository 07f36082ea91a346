package app.model4;

import app.release.InfoItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * An entry of the info screen: name, analytics key, image (remote or default) and link.
 */
public abstract class InfoDisplayItem {

    public abstract String getName();

    public abstract String getAnalyticsKey();

    public abstract String getImageUrl();

    public abstract int getDefaultImage();

    public abstract String getUrl();

    public abstract InfoItem getItem();

    /**
     * Builds a new adapter on each call, bound to the given Gson instance.
     */
    public static TypeAdapter<InfoDisplayItem> typeAdapter(Gson gson) {
        return new AutoValueInfoDisplayItem.InfoDisplayItemTypeAdapter(gson);
    }
}
