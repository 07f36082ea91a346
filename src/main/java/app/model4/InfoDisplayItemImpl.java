/*
 * Concrete final class whose constructor only forwards all six values up to InfoDisplayItemBase,
 * which checks and stores them.
 */
package app.model4;

import app.release.InfoItem;

final class InfoDisplayItemImpl extends AutoValueInfoDisplayItem {
    InfoDisplayItemImpl(String name, String analyticsKey, String imageUrl, int defaultImage, String url, InfoItem item) {
      super(name, analyticsKey, imageUrl, defaultImage, url, item);
    }
}
