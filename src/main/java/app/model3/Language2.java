/*
 * Enumerates the selectable languages, each keyed by a two-letter code that serves both for lookup
 * and as the Locale language. Each constant has two label resources: descriptionRes and
 * getNativeNameRes. createOption wraps a constant in a LanguageOption that shows the native-name
 * resource instead. getSimilarLanguages links related languages, and the default is the primary
 * language of the unrestricted configuration.
 */
package app.model3;

import hu.mentok.eletmento.R;

import app.config.ConfigurativeRules;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import selection.SelectableItem;

public enum Language2 implements SelectableItem.DisplayItem {
    CZECH("cs"),
    ENGLISH("en"),
    BULGARIAN("bg"),
    CROATIAN("hr"),
    DANISH("da"),
    DUTCH("nl"),
    ESTONIAN("et"),
    FINNISH("fi"),
    GERMAN("de"),
    GREEK("el"),
    HUNGARIAN("hu"),
    NORWEGIAN("no"),
    IRISH("ga"),
    ITALIAN("it"),
    LATVIAN("lv"),
    LITHUANIAN("lt"),
    MALTESE("mt"),
    POLISH("pl"),
    PORTUGUESE("pt"),
    ROMANIAN("ro"),
    SLOVAK("sk"),
    SLOVENIAN("sl"),
    SERBIAN("sr"),
    SPANISH("es"),
    SWEDISH("sv"),
    UKRAINIAN("uk"),
    VIETNAMESE("vi");


    private final String code;

    Language2(String code) {
        this.code = code;
    }

    /**
     * Read from the unrestricted configuration on every call, in the same way as
     * AppRegion.getDefault.
     */
    public static Language2 getDefault() {
        return ConfigurativeRules.unrestrictedConfiguration.languages().getPrimaryLanguage();
    }

    /**
     * Exact, case-sensitive match: "cs" gives CZECH, while "CS", "cs-CZ" or null give null.
     */
    public static Language2 fromCode(String code) {
        if (code != null) {
            for (Language2 language : values()) {
                if (language.code.equals(code)) {
                    return language;
                }
            }
        }
        return null;
    }

    /**
     * Falls back to getDefault() for an unknown or null code, so "xx" yields the configured
     * primary language.
     */
    public static Language2 fromCodeOrDefault(String code) {
        Language2 language = fromCode(code);
        return language != null ? language : getDefault();
    }

    public String getCode() {
        return code;
    }

    /**
     * Every constant has a name resource, so null is returned only if the switch matches nothing.
     */
    @Override
    public Integer descriptionRes() {
        switch (this) {
            case CZECH:
                return R.string.general_languageczech;
            case ENGLISH:
                return R.string.general_languageenglish;
            case BULGARIAN:
                return R.string.general_languagebulgarian;
            case CROATIAN:
                return R.string.general_languagecroatian;
            case DANISH:
                return R.string.general_languagedanish;
            case DUTCH:
                return R.string.general_languagedutch;
            case ESTONIAN:
                return R.string.general_languageestonian;
            case FINNISH:
                return R.string.general_languagefinnish;
            case GERMAN:
                return R.string.general_languagegerman;
            case GREEK:
                return R.string.general_languagegreek;
            case HUNGARIAN:
                return R.string.general_languagehungarian;
            case NORWEGIAN:
                return R.string.general_languagenorwegian;
            case IRISH:
                return R.string.general_languageirish;
            case ITALIAN:
                return R.string.general_languageitalian;
            case LATVIAN:
                return R.string.general_languagelatvian;
            case LITHUANIAN:
                return R.string.general_languagelithuanian;
            case MALTESE:
                return R.string.general_languagemaltese;
            case POLISH:
                return R.string.general_languagepolish;
            case PORTUGUESE:
                return R.string.general_languageportuguese;
            case ROMANIAN:
                return R.string.general_languageromanian;
            case SLOVAK:
                return R.string.general_languageslovak;
            case SLOVENIAN:
                return R.string.general_languageslovenian;
            case SERBIAN:
                return R.string.general_languageserbian;
            case SPANISH:
                return R.string.general_languagespanish;
            case SWEDISH:
                return R.string.general_languageswedish;
            case UKRAINIAN:
                return R.string.general_languageukrainian;
            case VIETNAMESE:
                return R.string.general_languagevietnamese;
        }
        return null;
    }

    /**
     * Builds a new language-only Locale with no country on each call; SLOVAK gives the locale
     * "sk".
     */
    public Locale getLocale() {
        return new Locale(code);
    }

    /**
     * Returns null; labels come only from the resource getters.
     */
    @Override
    public String description() {
        return null;
    }

    /**
     * This is the second label for each constant and the one that LanguageOption displays.
     */
    public Integer getNativeNameRes() {
        switch (this) {
            case CZECH:
                return R.string.general_languagenativeczech;
            case ENGLISH:
                return R.string.general_languagenativeenglish;
            case BULGARIAN:
                return R.string.general_languagenativebulgarian;
            case CROATIAN:
                return R.string.general_languagenativecroatian;
            case DANISH:
                return R.string.general_languagenativedanish;
            case DUTCH:
                return R.string.general_languagenativedutch;
            case ESTONIAN:
                return R.string.general_languagenativeestonian;
            case FINNISH:
                return R.string.general_languagenativefinnish;
            case GERMAN:
                return R.string.general_languagenativegerman;
            case GREEK:
                return R.string.general_languagenativegreek;
            case HUNGARIAN:
                return R.string.general_languagenativehungarian;
            case NORWEGIAN:
                return R.string.general_languagenativenorwegian;
            case IRISH:
                return R.string.general_languagenativeirish;
            case ITALIAN:
                return R.string.general_languagenativeitalian;
            case LATVIAN:
                return R.string.general_languagenativelatvian;
            case LITHUANIAN:
                return R.string.general_languagenativelithuanian;
            case MALTESE:
                return R.string.general_languagenativemaltese;
            case POLISH:
                return R.string.general_languagenativepolish;
            case PORTUGUESE:
                return R.string.general_languagenativeportuguese;
            case ROMANIAN:
                return R.string.general_languagenativeromanian;
            case SLOVAK:
                return R.string.general_languagenativeslovak;
            case SLOVENIAN:
                return R.string.general_languagenativeslovenian;
            case SERBIAN:
                return R.string.general_languagenativeserbian;
            case SPANISH:
                return R.string.general_languagenativespanish;
            case SWEDISH:
                return R.string.general_languagenativeswedish;
            case UKRAINIAN:
                return R.string.general_languagenativeukrainian;
            case VIETNAMESE:
                return R.string.general_languagenativevietnamese;
        }
        return null;
    }

    // Returns a language option item containing this language
    public LanguageOption createOption() {
        // Creates a new inner-class instance on each call; it keeps an implicit reference to this
        // constant, and getLanguage returns that reference.
        return new LanguageOption();
    }

    /**
     * Only Czech and Slovak are linked, each to the other. Every other language gets the shared
     * empty list. Both singletonList and emptyList are immutable, so callers must not modify the
     * result.
     */
    public List<Language2> getSimilarLanguages() {
        switch (this) {
            case CZECH:
                return Collections.<Language2>singletonList(SLOVAK);
            case SLOVAK:
                return Collections.<Language2>singletonList(CZECH);
        }
        return Collections.<Language2>emptyList();
    }

    /**
     * Non-static inner class with no fields of its own; everything is read from the enclosing
     * Language2.this, so two options from the same constant describe the same language.
     */
    public class LanguageOption implements SelectableItem.DisplayItem {

        public Language2 getLanguage() {
            return Language2.this;
        }

        @Override
        public Integer descriptionRes() {
            // Uses the native-name resource rather than descriptionRes, so an option list shows
            // different text from the enum constant itself.
            return Language2.this.getNativeNameRes();
        }

        @Override
        public String description() {
            return null;
        }
    }
}
