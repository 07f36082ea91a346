/*
 * Extends the registry to inherit its region configurations. It adds a decoded constant, an alias
 * of the Hungarian configuration and two single-value membership checks.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import app.model3.Language2;
import app.search.Area2;
import rescue.regions.Country;
import strings.StringDecoder;

public class ConfigurativeRules extends ConfigurativeRegistry {

	public static final String encodedKey = StringDecoder.decode(-8612014813389880527L);
	/**
	 * This is the same instance as hungaryConfig, not a copy.
	 */
	public static final Configurative unrestrictedConfiguration = ConfigurativeRegistry.hungaryConfig;

	/**
	 * True for null and for every area except Country.HUNGARY.
	 */
	public static boolean isNotHungarianArea(Area2 area) {
		return !new ArrayList<>(Collections.singletonList(Country.HUNGARY)).contains(area);
	}

	public static boolean isUkrainianLanguage(Language2 language) {
		return new ArrayList<>(Collections.singletonList(Language2.UKRAINIAN)).contains(language);
	}
}
