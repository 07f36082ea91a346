/*
 * Immutable ListItem value holder with field-by-field equality and a matching hash; only title
 * must be non-null.
 */
package app.model4;

import android.content.Intent;

abstract class ListItemBase extends ListItem {
	private final int icon;
	private final String title;
	private final Intent intent;
	private final String analyticsKey;

	ListItemBase(final int icon, final String title,
			final Intent intent, final String analyticsKey) {
		this.icon = icon;
		// Throwing here means no instance ever exists with a null title.
		if (title == null) {
			throw new NullPointerException("Null title");
		}
		this.title = title;
		this.intent = intent;
		this.analyticsKey = analyticsKey;
	}

	@Override
	public String getAnalyticsKey() {
		return analyticsKey;
	}

	@Override
	public int getIcon() {
		return icon;
	}

	@Override
	public Intent getIntent() {
		return intent;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ListItem) {
			ListItem that = (ListItem) o;
			// icon is compared as an int and title directly; intent and analyticsKey count two
			// nulls as equal, and intent otherwise uses its own equals.
			return (this.icon == that.getIcon())
					&& (this.title.equals(that.getTitle()))
					&& ((this.intent == null) ? (that.getIntent() == null) : this.intent.equals(that.getIntent()))
					&& ((this.analyticsKey == null) ? (that.getAnalyticsKey() == null) : this.analyticsKey.equals(that.getAnalyticsKey()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Multiplies by 1000003 and then XORs in each field in turn, using icon's raw int and 0
		// for nulls, so equal items keep equal hashes.
		int h = 1;
		h *= 1000003;
		h ^= this.icon;
		h *= 1000003;
		h ^= this.title.hashCode();
		h *= 1000003;
		h ^= (this.intent == null) ? 0 : this.intent.hashCode();
		h *= 1000003;
		h ^= (this.analyticsKey == null) ? 0 : this.analyticsKey.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "ListItem{"
				+ "icon=" + this.icon
				+ ", title=" + this.title
				+ ", intent=" + this.intent
				+ ", analyticsKey=" + this.analyticsKey
				+ "}";
	}
}
