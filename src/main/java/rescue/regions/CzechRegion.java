/*
 * Lists the Czech mountain areas plus a GLOBAL entry, all under the category "1210" and the shared
 * czechiaConfig. Unless level 2 is selected, withSelection() sends every entry to Country.CZECHIA,
 * so buildResult() configures the country; with level 2 it configures the chosen entry itself.
 * GLOBAL differs from the others in having no title, description or icon.
 */
package rescue.regions;

import android.content.Context;

import hu.mentok.eletmento.R;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;

import java.util.List;

import app.search.Area2;

public enum CzechRegion implements Area2 {
	SUMAVA("MR-CZ-SU"),
	ORE_MOUNTAINS("MR-CZ-OR"),
	JIZERA_MOUNTAINS("MR-CZ-JI"),
	GIANT_MOUNTAINS("MR-CZ-GI"),
	ORLIC_MOUNTAINS("MR-CZ-OL"),
	JESENIKY("MR-CZ-JE"),
	BESKYDY("MR-CZ-BE"),
	GLOBAL("MR-CZ-GLOBAL");
	private final String code;
	CzechRegion(String code) { this.code = code; }
	/**
	 * GLOBAL is the one constant without a string resource and falls through to null.
	 */
	@Override public Integer description() { switch (this) {
		case BESKYDY: return R.string.general_czechiamountainrescuebeskydy;
		case ORLIC_MOUNTAINS: return R.string.general_czechiamountainrescueorlicmountains;
		case JESENIKY: return R.string.general_czechiamountainrescuejeseniky;
		case JIZERA_MOUNTAINS: return R.string.general_czechiamountainrescuejizeramountains;
		case GIANT_MOUNTAINS: return R.string.general_czechiamountainrescuegiantmountains;
		case ORE_MOUNTAINS: return R.string.general_czechiamountainrescueoremountains;
		case SUMAVA: return R.string.general_czechiamountainrescuesumava;
		default: return null;
	} }
	@Override public String getTitle() { return (this == GLOBAL) ? null : code; }
	/* without level 2 it falls back to the country */
	@Override public Area2 withSelection(List<Integer> levels) {
		// Example: levels [0, 1] return Country.CZECHIA for any entry; [2] returns null.
		if (!levels.contains(2)) return Country.CZECHIA;
		else return null;
	}
	/**
	 * Every entry, GLOBAL included, shares one subtitle string.
	 */
	@Override public String getSubtitle() { return "+4201210"; }
	@Override public Country getSortOrder() { return Country.CZECHIA; }
	/**
	 * Czech regions use czechiaConfig, not the austriaConfig used for Austria.
	 */
	@Override public Configurative buildResult(List<Integer> levels) { final Configurative base = ConfigurativeRegistry.czechiaConfig;
		return (withSelection(levels) != null) ? base.withArea(withSelection(levels)) : base.withArea(this); }
	@Override public String getLabel() { return null; }
	@Override public Integer getIconResId(Context context) {
		// The seven named areas share a single raw icon.
		return (this == GLOBAL) ? null : R.raw.mountainrescue_cz;
	}
	@Override public int type() { return 2; }
	@Override public String getCategory() { return "1210"; }
}
