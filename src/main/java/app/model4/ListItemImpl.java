package app.model4;

import android.content.Intent;

/**
 * The concrete type the type adapter builds. All checks live in ListItemBase.
 */
final class ListItemImpl extends AutoValueListItem {
    /**
     * Package-private, so only app.model4 can create one; the arguments pass unchanged.
     */
    ListItemImpl(int icon, String title, Intent intent, String analyticsKey) {
      super(icon, title, intent, analyticsKey);
    }
}
