/*
 * Concrete final subclass that passes the primary, secondary, all and available languages
 * unchanged to the LanguageConfigurationValue constructor.
 */
package app.config;

import java.util.List;
import app.model3.Language2;

final class LanguageSettingsValue extends LanguageConfigurationValue {

	LanguageSettingsValue(Language2 primaryLanguage, Language2 secondaryLanguage, List<Language2> allLanguages, List<Language2> availableLanguages) {
		super(primaryLanguage, secondaryLanguage, allLanguages, availableLanguages);
	}
}
