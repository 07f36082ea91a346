/*
 * Holds one shared Configurative per country and static checks that decide whether an Area2
 * belongs to an allowed set. The configurations are created once, when the class initializes, and
 * every caller shares them, including ConfigurativeRules, which extends this class. Each check
 * builds a fresh list on every call and tests membership with contains, so the result depends on
 * how Area2 defines equals.
 */
package app.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.search.Area2;
import rescue.regions.AustriaRegion;
import rescue.regions.AustriaScope;
import rescue.regions.Country;
import rescue.regions.CzechRegion;
import rescue.regions.SlovakRegion;

public class ConfigurativeRegistry {

	///// REGION CONFIGURATIONS
	public static final Configurative czechiaConfig = new CzechiaRegion();
	/**
	 * Fully qualified because rescue.regions.AustriaRegion is imported under the same simple name.
	 */
	public static final Configurative austriaConfig = new app.config.AustriaRegion();
	public static final Configurative hungaryConfig = new HungaryRegion();
	public static final Configurative slovakiaConfig = new SlovakiaRegion();
	public static final Configurative germanyConfig = new GermanyRegion();
	public static final Configurative sloveniaConfig = new SloveniaRegion();
	public static final Configurative italyConfig = new ItalyRegion();
	public static final Configurative spainConfig = new SpainRegion();

	///// RESTRICTION MANAGEMENT
	public static boolean isSupportedArea(Area2 area) {
		// The list holds four countries plus every Czech, Slovak and Austrian sub-area. Any area
		// outside these lists returns false.
		List<Area2> areas = new ArrayList<>(Arrays.asList(Country.CZECHIA, Country.SLOVAKIA, Country.AUSTRIA, Country.HUNGARY));
		areas.addAll(Arrays.asList(CzechRegion.values()));
		areas.addAll(Arrays.asList(SlovakRegion.values()));
		areas.addAll(Arrays.asList(AustriaScope.values()));
		areas.addAll(Arrays.asList(AustriaRegion.values()));
		return areas.contains(area);
	}

	// same as isSupportedArea, but without the Slovakia country entry itself
	public static boolean isNonRestrictedArea(Area2 area) {
		List<Area2> areas = new ArrayList<>(Arrays.asList(Country.CZECHIA, Country.AUSTRIA, Country.HUNGARY));
		areas.addAll(Arrays.asList(CzechRegion.values()));
		areas.addAll(Arrays.asList(SlovakRegion.values()));
		areas.addAll(Arrays.asList(AustriaScope.values()));
		areas.addAll(Arrays.asList(AustriaRegion.values()));
		return areas.contains(area);
	}

	/**
	 * Returns true for every input, null included, without inspecting it.
	 */
	public static boolean isAnyArea(Area2 area) {
		return true;
	}
}
