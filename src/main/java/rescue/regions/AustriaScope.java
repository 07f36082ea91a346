/*
 * Holds the two Austrian level 2 scopes that AustriaRegion.withSelection() redirects to. When
 * level 2 is dropped, each scope maps back to a state or to the country, and the result is passed
 * to austriaConfig.
 */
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
	@Override public String getTitle() { return null; }
	/* without level 2 it falls back to the state (with level 1) or the country */
	@Override public Area2 withSelection(List<Integer> levels) {
		// With level 2 present this returns null, so buildResult() keeps the scope itself.
		if (!levels.contains(2)) {
			// Example: TYROL with [0, 1] returns AustriaRegion.TYROL, while TYROL with [0] or
			// GLOBAL with [1] returns Country.AUSTRIA.
			if (this == TYROL) {
				if (levels.contains(1)) {
					return AustriaRegion.TYROL;
				}
			}
			return Country.AUSTRIA;
		}
		else return null;
	}
	@Override public String getSubtitle() { switch (this) {
		case TYROL: return "+4351233139960";
		case GLOBAL: return "+4312066034039";
		default: return null;
	} }
	@Override public Country getSortOrder() { return Country.AUSTRIA; }
	/**
	 * Resolves one step only: the area returned by withSelection() is handed to withArea() as it
	 * is, without being asked again.
	 */
	@Override public Configurative buildResult(List<Integer> levels) { final Configurative base = ConfigurativeRegistry.austriaConfig;
		return (withSelection(levels) != null) ? base.withArea(withSelection(levels)) : base.withArea(this); }
	@Override public String getLabel() { switch (this) {
		case TYROL: return "AT-7";
		default: return null;
	} }
	@Override public Integer getIconResId(Context context) {
		return null;
	}
	@Override public int type() { return 2; }
	@Override public String getCategory() { return "144"; }
}
