/*
 * Immutable SelectableItem holder that pairs a required display option with a selected flag. It is
 * equal to any SelectableItem with an equal option and the same flag.
 */
package app.model4;

import selection.SelectableItem;
import selection.SelectableItem.DisplayItem;

abstract class SelectableOptionBase extends SelectableItem {
	private final DisplayItem option;
	private final boolean selected;

	SelectableOptionBase(final DisplayItem option, final boolean selected) {
		if (option == null) {
			throw new NullPointerException("Null option");
		}
		this.option = option;
		this.selected = selected;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public DisplayItem getOption() {
		return option;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SelectableItem) {
			final SelectableItem that = (SelectableItem) o;
			// option is never null here, so its equals can be called directly.
			return (this.option.equals(that.getOption()))
					&& (this.selected == that.isSelected());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= this.option.hashCode();
		h *= 1000003;
		// The flag hashes to 1231 for true and 1237 for false, the same values Boolean.hashCode
		// uses.
		h ^= selected ? 1231 : 1237;
		return h;
	}

	@Override
	public String toString() {
		return "SelectableOption{"
				+ "option=" + this.option
				+ ", isSelected=" + this.selected
				+ "}";
	}
}
