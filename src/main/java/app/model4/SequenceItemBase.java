/*
 * Immutable SequenceItem holder for two required strings, number and title, which are compared and
 * hashed together.
 */
package app.model4;

abstract class SequenceItemBase extends SequenceItem {
	private final String number;
	private final String title;

	SequenceItemBase(final String number, final String title) {
		// Both checks throw NullPointerException, and the message names the first null field
		// found.
		if (number == null) {
			throw new NullPointerException("Null number");
		}
		this.number = number;
		if (title == null) {
			throw new NullPointerException("Null title");
		}
		this.title = title;
	}

	@Override
	public String getNumber() {
		return number;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SequenceItem) {
			final SequenceItem that = (SequenceItem) o;
			return (this.number.equals(that.getNumber()))
					&& (this.title.equals(that.getTitle()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same scheme as the other items: start at 1, multiply by 1000003 and XOR in each
		// string hash, number first.
		int h = 1;
		h *= 1000003;
		h ^= this.number.hashCode();
		h *= 1000003;
		h ^= this.title.hashCode();
		return h;
	}

	@Override
	public String toString() {
		// The strings appear without quotes.
		return "SequenceItem{"
				+ "number=" + this.number
				+ ", title=" + this.title
				+ "}";
	}
}
