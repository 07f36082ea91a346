/*
 * Models the nine Austrian states as Area2 entries keyed by codes such as "AT-9", which feed the
 * title and the icon lookup. buildResult() asks withSelection() whether the chosen levels redirect
 * to an AustriaScope entry, then hands that scope, or else the state itself, to austriaConfig. The
 * levels list must be non-null, since contains() is called on it.
 */
package rescue.regions;

import android.content.Context;

import hu.mentok.eletmento.R;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;

import java.util.List;

import app.search.Area2;

public enum AustriaRegion implements Area2 {
	BURGENLAND("AT-1"),
	CARINTIA("AT-2"),
	LOWER_AUSTRIA("AT-3"),
	UPPER_AUSTRIA("AT-4"),
	SALZBURG("AT-5"),
	STYRIA("AT-6"),
	TYROL("AT-7"),
	VORARLBERG("AT-8"),
	VIENNA("AT-9");
	private final String code;
	AustriaRegion(String code) { this.code = code; }
	/**
	 * Builds a new array on each call; VIENNA comes first and the other eight follow declaration
	 * order.
	 */
	public static AustriaRegion[] orderedRegions() {
		return new AustriaRegion[] {
				VIENNA,
				BURGENLAND,
				CARINTIA,
				LOWER_AUSTRIA,
				UPPER_AUSTRIA,
				SALZBURG,
				STYRIA,
				TYROL,
				VORARLBERG
		};
	}
	@Override public Integer description() { switch (this) {
		case BURGENLAND: return R.string.general_austriacountryregionburgenland;
		case CARINTIA: return R.string.general_austriacountryregioncarintia;
		case LOWER_AUSTRIA: return R.string.general_austriacountryregionloweraustria;
		case SALZBURG: return R.string.general_austriacountryregionsalzburg;
		case TYROL: return R.string.general_austriacountryregiontyrol;
		case UPPER_AUSTRIA: return R.string.general_austriacountryregionupperaustria;
		case VIENNA: return R.string.general_austriacountryregionvienna;
		case VORARLBERG: return R.string.general_austriacountryregionvorarlberg;
		case STYRIA: return R.string.general_austriacountryregionstyria;
		default: return null;
	} }
	@Override public String getTitle() { return code; }
	/* with level 2 the mountain rescue scope takes over */
	@Override public Area2 withSelection(List<Integer> levels) {
		// Example: TYROL with levels [0, 2] yields AustriaScope.TYROL, CARINTIA with [2] yields
		// AustriaScope.GLOBAL, and any state with [0, 1] yields null.
		if (levels.contains(2)) return (this == TYROL) ? AustriaScope.TYROL : AustriaScope.GLOBAL;
		else return null;
	}
	/**
	 * Only VIENNA and TYROL have their own subtitle string; the other seven states share the
	 * default one.
	 */
	@Override public String getSubtitle() { switch (this) {
		case VIENNA: return "+4317120770702695";
		case TYROL: return "+4351233139960";
		default: return "+4312066034037";
	} }
	@Override public Country getSortOrder() { return Country.AUSTRIA; }
	@Override public Configurative buildResult(List<Integer> levels) { final Configurative base = ConfigurativeRegistry.austriaConfig;
		// withSelection(levels) is called twice; both calls return the same value, so the area passed on is
		// the level 2 scope when levels contains 2, else this state.
		return (withSelection(levels) != null) ? base.withArea(withSelection(levels)) : base.withArea(this); }
	/**
	 * Returns the same text as code for every state.
	 */
	@Override public String getLabel() { switch (this) {
		case VIENNA: return "AT-9";
		case BURGENLAND: return "AT-1";
		case CARINTIA: return "AT-2";
		case LOWER_AUSTRIA: return "AT-3";
		case UPPER_AUSTRIA: return "AT-4";
		case SALZBURG: return "AT-5";
		case STYRIA: return "AT-6";
		case TYROL: return "AT-7";
		case VORARLBERG: return "AT-8";
		default: return null;
	} }
	@Override public Integer getIconResId(Context context) { /* raw resource named after the region code */
		// Example: "AT-9" becomes "countryregion_at_9"; getIdentifier returns 0 when no raw
		// resource of that name exists in the app package.
		return context.getResources().getIdentifier("countryregion_" + code.replace('-', '_').toLowerCase(), "raw", context.getPackageName());
	}
	/**
	 * States report 1, while the AustriaScope entries report 2.
	 */
	@Override public int type() { return 1; }
	@Override public String getCategory() { return "144"; }
}
