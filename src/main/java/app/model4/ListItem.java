package app.model4;

import android.content.Intent;

/**
 * A list row with icon, title, the intent it opens and an analytics key.
 */
public abstract class ListItem {

    /**
     * Declares no null rules of its own; those are left to implementations.
     */
    public abstract int getIcon();

    public abstract String getTitle();

    public abstract Intent getIntent();

    public abstract String getAnalyticsKey();
}
