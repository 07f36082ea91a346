/*
 * Concrete opening hours row that forwards id, name and the seven day texts, Monday first, to its
 * parent in the same order.
 */
package app.poidetail;

final class OpeningHoursItemValue extends OpeningHoursItemValueBase {

	OpeningHoursItemValue(
			int id,
			int name,
			String openingMonday,
			String openingTuesday,
			String openingWednesday,
			String openingThursday,
			String openingFriday,
			String openingSaturday,
			String openingSunday) {
		super(id, name, openingMonday, openingTuesday, openingWednesday, openingThursday, openingFriday, openingSaturday, openingSunday);
	}
}
