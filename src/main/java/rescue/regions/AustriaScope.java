package rescue.regions;

import android.content.Context;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;

import java.util.List;

import app.search.Area2;

public enum AustriaScope implements Area2 {
	GLOBAL("MR-AT"),
	TYROL("MR-AT-7");
	private final String code;
	AustriaScope(String code) { this.code = code; }
	@Override public Integer description() { return null; }
	/**
	 * Returns null for both scopes, unlike the state codes in AustriaRegion.
	 */
	@Override public String g() { return null; }
	/* without level 2 it falls back to the state (with level 1) or the country */
	@Override public Area2 j(List<Integer> levels) {
		// With level 2 present this returns null, so o() keeps the scope itself.
		if (!levels.contains(2)) {
			if (this == TYROL) {
				// Only TYROL with level 1 drops to the state; GLOBAL, and TYROL without level 1,
				// drop to the whole country.
				if (levels.contains(1)) {
					return AustriaRegion.TYROL;
				}
			}
			return Country.AUSTRIA;
		}
		else return null;
	}
	@Override public String l() { switch (this) {
		case TYROL: return "+4351233139960";
		case GLOBAL: return "+4312066034039";
		default: return null;
	} }
	@Override public Country m() { return Country.AUSTRIA; }
	@Override public Configurative o(List<Integer> levels) { final Configurative base = ConfigurativeRegistry.regionConfigB;
		return (j(levels) != null) ? base.withArea(j(levels)) : base.withArea(this); }
	/**
	 * Only TYROL maps back to its state code; GLOBAL has none.
	 */
	@Override public String q() { switch (this) {
		case TYROL: return "AT-7";
		default: return null;
	} }
	@Override public Integer r(Context context) {
		return null;
	}
	@Override public int type() { return 2; }
	@Override public String v() { return "144"; }
}
