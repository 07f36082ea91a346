/*
 * Immutable row with an int id, an int name and one text per weekday from Monday to Sunday; create
 * builds the concrete value in that order and typeAdapter supplies its JSON adapter.
 */
package app.poidetail;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import hu.mentok.eletmento.R;

@AutoValue
public abstract class OpeningHoursItem implements PoiDetailItem {

	public static TypeAdapter<OpeningHoursItem> typeAdapter(Gson gson) {
		return new OpeningHoursItemValueBase.OpeningHoursItemTypeAdapter(gson);
	}

	/**
	 * The arguments after name run Monday through Sunday. Every one is a String, so swapping two
	 * moves the hours onto the wrong day without a compile error.
	 */
	public static OpeningHoursItem create(int id, int name, String openingMonday, String openingTuesday, String openingWednesday, String openingThursday, String openingFriday, String openingSaturday, String openingSunday) {
		return new OpeningHoursItemValue(id, name, openingMonday, openingTuesday, openingWednesday, openingThursday, openingFriday, openingSaturday, openingSunday);
	}

	public abstract int getId();

	public abstract int getName();

	public abstract String getOpeningMonday();

	public abstract String getOpeningTuesday();

	public abstract String getOpeningWednesday();

	public abstract String getOpeningThursday();

	public abstract String getOpeningFriday();

	public abstract String getOpeningSaturday();

	public abstract String getOpeningSunday();

	@Override
	public int getLayoutResId() {
		return R.layout.item_poidetail_openinghours;
	}

	@Override
	public boolean isVisible() {
		// Shown when any one day has text, so a row with only openingSunday "10-12" is visible,
		// while all seven days null or empty hide it.
		return (getOpeningMonday() != null && !getOpeningMonday().isEmpty())
				|| (getOpeningTuesday() != null && !getOpeningTuesday().isEmpty())
				|| (getOpeningWednesday() != null && !getOpeningWednesday().isEmpty())
				|| (getOpeningThursday() != null && !getOpeningThursday().isEmpty())
				|| (getOpeningFriday() != null && !getOpeningFriday().isEmpty())
				|| (getOpeningSaturday() != null && !getOpeningSaturday().isEmpty())
				|| (getOpeningSunday() != null && !getOpeningSunday().isEmpty());
	}
}
