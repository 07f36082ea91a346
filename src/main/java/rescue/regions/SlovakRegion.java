/*
 * Lists the Slovak mountain areas plus a GLOBAL entry, all sharing one subtitle, the category
 * "18300" and slovakiaConfig. Unlike the Austrian and Czech enums, the chosen levels never move an
 * entry to a broader area, so each entry configures itself whatever the selection. GLOBAL has no
 * title, description or icon; the named areas expose their code as title and share one raw icon.
 */
package rescue.regions;

import android.content.Context;

import hu.mentok.eletmento.R;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;

import java.util.List;

import app.search.Area2;

public enum SlovakRegion implements Area2 {
	HIGH_TATRAS("MR-SK-HT"),
	PIENINY("MR-SK-PI"),
	WESTERN_TATRAS("MR-SK-WT"),
	LOW_TATRAS("MR-SK-LT"),
	GREAT_FATRA("MR-SK-GF"),
	LITTLE_FATRA("MR-SK-LF"),
	LUCANSKA_LITTLE_FATRA("MR-SK-LM"),
	MIDDLE_BESKYDY("MR-SK-MB"),
	SLOVAK_PARADISE("MR-SK-SP"),
	POLONINY("MR-SK-PO"),
	KREMNICA_MOUNTAINS("MR-SK-KM"),
	KYSUCKE_BESKYDY("MR-SK-KB"),
	KYSUCKA_VRCHOVINA("MR-SK-KY"),
	MORAVIAN_SILESIAN_BESKYDY("MR-SK-MS"),
	JAVORNIKY("MR-SK-JA"),
	GLOBAL("MR-SK-GLOBAL");
	/**
	 * Holds the code that getTitle() returns for every entry except GLOBAL.
	 */
	private final String code;
	SlovakRegion(String code) { this.code = code; }
	/**
	 * Each named area maps to a string resource id; GLOBAL falls to the default and gets null.
	 */
	@Override public Integer description() { switch (this) {
		case HIGH_TATRAS: return R.string.general_slovakiamountainrescuehightatras;
		case WESTERN_TATRAS: return R.string.general_slovakiamountainrescuewesterntatras;
		case MIDDLE_BESKYDY: return R.string.general_slovakiamountainrescuemiddlebeskydy;
		case JAVORNIKY: return R.string.general_slovakiamountainrescuejavorniky;
		case KREMNICA_MOUNTAINS: return R.string.general_slovakiamountainrescuekremnicamountains;
		case KYSUCKE_BESKYDY: return R.string.general_slovakiamountainrescuekysuckebeskydy;
		case KYSUCKA_VRCHOVINA: return R.string.general_slovakiamountainrescuekysuckavrchovina;
		case LOW_TATRAS: return R.string.general_slovakiamountainrescuelowtatras;
		case MORAVIAN_SILESIAN_BESKYDY: return R.string.general_slovakiamountainrescuemoraviansilesianbeskydy;
		case SLOVAK_PARADISE: return R.string.general_slovakiamountainrescueslovakparadise;
		case POLONINY: return R.string.general_slovakiamountainrescuepoloniny;
		case GREAT_FATRA: return R.string.general_slovakiamountainrescuegreatfatra;
		case LUCANSKA_LITTLE_FATRA: case LITTLE_FATRA: return R.string.general_slovakiamountainrescuelittleFatra;
		case PIENINY: return R.string.general_slovakiamountainrescuepieniny;
		default: return null;
	} }
	/**
	 * Example: HIGH_TATRAS gives "MR-SK-HT", GLOBAL gives null.
	 */
	@Override public String getTitle() { return (this == GLOBAL) ? null : code; }
	/**
	 * Never falls back, whatever the levels, so buildResult() always configures the region itself.
	 */
	@Override public Area2 withSelection(List<Integer> levels) { return null; }
	@Override public String getSubtitle() { return "+421527877777"; }
	@Override public Country getSortOrder() { return Country.SLOVAKIA; }
	/**
	 * Slovak regions use slovakiaConfig; since withSelection() is always null, base.withArea(this) is the only
	 * branch taken.
	 */
	@Override public Configurative buildResult(List<Integer> levels) { final Configurative base = ConfigurativeRegistry.slovakiaConfig;
		// The levels argument has no effect here, so even a null list is accepted.
		return (withSelection(levels) != null) ? base.withArea(withSelection(levels)) : base.withArea(this); }
	/**
	 * No entry has a label, unlike the Austrian states.
	 */
	@Override public String getLabel() { return null; }
	@Override public Integer getIconResId(Context context) {
		return (this == GLOBAL) ? null : R.raw.mountainrescue_sk;
	}
	/**
	 * Matches the value of the Czech entries and the Austrian scopes, not the 1 of the Austrian
	 * states.
	 */
	@Override public int type() { return 2; }
	/**
	 * Overrides getDisplayName(), which the Austrian and Czech enums do not.
	 */
	@Override public String getDisplayName() { return "HZS"; }
	@Override public String getCategory() { return "18300"; }
}
