package items;

import app.release.InfoItem;

/**
 * One tile of the info screen: a fixed entry with its display item, or a page from the server
 * with a link and an optional icon URL. Immutable.
 */
public final class InfoListItem {
    private final String title;
    private final String name;
    private final String iconUrl;
    /**
     * The icon as a resource id, kept next to iconUrl; nothing here checks that only one of them
     * is set.
     */
    private final int iconResId;
    private final String url;
    private final InfoItem displayItem;

    private InfoListItem(String title, String name, String iconUrl, int iconResId, String url,
                         InfoItem displayItem) {
        this.title = title;
        this.name = name;
        this.iconUrl = iconUrl;
        this.iconResId = iconResId;
        this.url = url;
        this.displayItem = displayItem;
    }

    /**
     * name identifies the entry (its category value or slug); url and displayItem may be null.
     */
    public static InfoListItem create(String title, String name, String iconUrl, int iconResId, String url,
                                      InfoItem displayItem) {
        // Stores the values as given, without checks or copies; the InfoItem is held by reference.
        return new InfoListItem(title, name, iconUrl, iconResId, url, displayItem);
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * May be null, as create allows.
     */
    public InfoItem getDisplayItem() {
        return displayItem;
    }
}
