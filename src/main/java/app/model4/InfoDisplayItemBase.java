/*
 * Immutable holder for the six InfoDisplayItem values. It gives value equality against any
 * InfoDisplayItem through its getters and a hash that matches that equality. The constructor
 * requires name and analyticsKey, while imageUrl, url and item may be null.
 */
package app.model4;

import app.release.InfoItem;

abstract class InfoDisplayItemBase extends InfoDisplayItem {
	private final String name;
	private final String analyticsKey;
	private final String imageUrl;
	private final int defaultImage;
	private final String url;
	private final InfoItem item;

	InfoDisplayItemBase(final String name, final String analyticsKey, final String imageUrl,
			final int defaultImage, final String url, final InfoItem item) {
		// The checks run in field order, so when both values are null the message reports the
		// name.
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		if (analyticsKey == null) {
			throw new NullPointerException("Null analyticsKey");
		}
		this.analyticsKey = analyticsKey;
		this.imageUrl = imageUrl;
		this.defaultImage = defaultImage;
		this.url = url;
		this.item = item;
	}

	@Override
	public String getAnalyticsKey() {
		return analyticsKey;
	}

	@Override
	public int getDefaultImage() {
		return defaultImage;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public InfoItem getItem() {
		return item;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof InfoDisplayItem) {
			final InfoDisplayItem that = (InfoDisplayItem) o;
			// name and analyticsKey are compared directly because the constructor guarantees they
			// are non-null; the other reference fields treat two nulls as equal.
			return (this.name.equals(that.getName()))
					&& (this.analyticsKey.equals(that.getAnalyticsKey()))
					&& ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
					&& (this.defaultImage == that.getDefaultImage())
					&& ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
					&& ((this.item == null) ? (that.getItem() == null) : this.item.equals(that.getItem()));
		}
		return false;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		// Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in that
		// field's hash, using 0 for null and the int itself for defaultImage. Fields that compare
		// equal therefore give equal hashes.
		int h = 1;
		h *= 1000003;
		h ^= this.name.hashCode();
		h *= 1000003;
		h ^= this.analyticsKey.hashCode();
		h *= 1000003;
		h ^= (this.imageUrl == null) ? 0 : this.imageUrl.hashCode();
		h *= 1000003;
		h ^= this.defaultImage;
		h *= 1000003;
		h ^= (this.url == null) ? 0 : this.url.hashCode();
		h *= 1000003;
		h ^= (this.item == null) ? 0 : this.item.hashCode();
		return h;
	}

	@Override
	public String toString() {
		// Nullable fields print as null.
		return "InfoDisplayItem{"
				+ "name=" + this.name
				+ ", analyticsKey=" + this.analyticsKey
				+ ", imageUrl=" + this.imageUrl
				+ ", defaultImage=" + this.defaultImage
				+ ", url=" + this.url
				+ ", item=" + this.item
				+ "}";
	}
}
