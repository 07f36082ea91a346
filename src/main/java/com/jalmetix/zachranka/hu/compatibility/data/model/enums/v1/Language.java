/*
 * Enumerates the selectable languages, each tied to a two-letter language code that is its stored
 * value, its Locale and its lookup key. fromRawValue and fromValue turn a stored code back into a
 * constant, the second falling back to CZECH; toValue goes the other way. As a
 * SelectableItem.DisplayItem each constant supplies a string resource for its name, while
 * NativeWrapper presents the same constant through nativeDescriptionRes so lists can show the
 * native-name resource instead. related links Czech and Slovak to each other.
 */
package com.jalmetix.zachranka.hu.compatibility.data.model.enums.v1;

import hu.mentok.eletmento.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import selection.SelectableItem;

public enum Language implements SelectableItem.DisplayItem {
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
    UKRAINIAN("uk");

    /**
     * A static field may refer to a constant here because enum constants are created before the
     * other static fields; getDefault and so fromValue return it.
     */
    private final static Language DEFAULT = CZECH;

    /**
     * The code string, compared exactly by fromRawValue and returned by toValue.
     */
    private final String value;

    Language(String value) {
        this.value = value;
    }

    /**
     * Linear scan with case-sensitive equals: "hu" gives HUNGARIAN, while "HU", an unknown code or
     * null gives null.
     */
    public static Language fromRawValue(String rawValue) {
        if (rawValue != null) {
            for (Language type : Language.values()) {
                if (type.value.equals(rawValue)) {
                    return type;
                }
            }
        }

        return null;
    }

    /**
     * Never returns null: "xx" finds no constant and yields CZECH, while "sk" yields SLOVAK.
     */
    public static Language fromValue(String rawValue) {
        Language type = fromRawValue(rawValue);
        if (type == null) type = getDefault();
        return type;
    }

    public static Language getDefault() {
        return DEFAULT;
    }

    /**
     * Builds a Locale from the code alone, with no country, so SLOVAK gives a Locale whose
     * language is "sk".
     */
    public Locale locale() {
        return new Locale(value);
    }

    /**
     * Null because the name comes from descriptionRes.
     */
    @Override public String description() {
        return null;
    }

    @Override public Integer descriptionRes() {
        // Every constant has a case, so the null after the switch is reached only by a constant
        // added without one.
        switch (this) {
            case CZECH: {
                return R.string.general_languageczech;
            }
            case ENGLISH: {
                return R.string.general_languageenglish;
            }
            case BULGARIAN: {
                return R.string.general_languagebulgarian;
            }
            case CROATIAN: {
                return R.string.general_languagecroatian;
            }
            case DANISH: {
                return R.string.general_languagedanish;
            }
            case DUTCH: {
                return R.string.general_languagedutch;
            }
            case ESTONIAN: {
                return R.string.general_languageestonian;
            }
            case FINNISH: {
                return R.string.general_languagefinnish;
            }
            case GERMAN: {
                return R.string.general_languagegerman;
            }
            case GREEK: {
                return R.string.general_languagegreek;
            }
            case HUNGARIAN: {
                return R.string.general_languagehungarian;
            }
            case NORWEGIAN: {
                return R.string.general_languagenorwegian;
            }
            case IRISH: {
                return R.string.general_languageirish;
            }
            case ITALIAN: {
                return R.string.general_languageitalian;
            }
            case LATVIAN: {
                return R.string.general_languagelatvian;
            }
            case LITHUANIAN: {
                return R.string.general_languagelithuanian;
            }
            case MALTESE: {
                return R.string.general_languagemaltese;
            }
            case POLISH: {
                return R.string.general_languagepolish;
            }
            case PORTUGUESE: {
                return R.string.general_languageportuguese;
            }
            case ROMANIAN: {
                return R.string.general_languageromanian;
            }
            case SLOVAK: {
                return R.string.general_languageslovak;
            }
            case SLOVENIAN: {
                return R.string.general_languageslovenian;
            }
            case SERBIAN: {
                return R.string.general_languageserbian;
            }
            case SPANISH: {
                return R.string.general_languagespanish;
            }
            case SWEDISH: {
                return R.string.general_languageswedish;
            }
            case UKRAINIAN: {
                return R.string.general_languageukrainian;
            }
        }

        return null;
    }

    public Integer nativeDescriptionRes() {
        // Same layout as descriptionRes but with the native-name resources; again null only for a
        // constant that has no case.
        switch (this) {
            case CZECH: {
                return R.string.general_languagenativeczech;
            }
            case ENGLISH: {
                return R.string.general_languagenativeenglish;
            }
            case BULGARIAN: {
                return R.string.general_languagenativebulgarian;
            }
            case CROATIAN: {
                return R.string.general_languagenativecroatian;
            }
            case DANISH: {
                return R.string.general_languagenativedanish;
            }
            case DUTCH: {
                return R.string.general_languagenativedutch;
            }
            case ESTONIAN: {
                return R.string.general_languagenativeestonian;
            }
            case FINNISH: {
                return R.string.general_languagenativefinnish;
            }
            case GERMAN: {
                return R.string.general_languagenativegerman;
            }
            case GREEK: {
                return R.string.general_languagenativegreek;
            }
            case HUNGARIAN: {
                return R.string.general_languagenativehungarian;
            }
            case NORWEGIAN: {
                return R.string.general_languagenativenorwegian;
            }
            case IRISH: {
                return R.string.general_languagenativeirish;
            }
            case ITALIAN: {
                return R.string.general_languagenativeitalian;
            }
            case LATVIAN: {
                return R.string.general_languagenativelatvian;
            }
            case LITHUANIAN: {
                return R.string.general_languagenativelithuanian;
            }
            case MALTESE: {
                return R.string.general_languagenativemaltese;
            }
            case POLISH: {
                return R.string.general_languagenativepolish;
            }
            case PORTUGUESE: {
                return R.string.general_languagenativeportuguese;
            }
            case ROMANIAN: {
                return R.string.general_languagenativeromanian;
            }
            case SLOVAK: {
                return R.string.general_languagenativeslovak;
            }
            case SLOVENIAN: {
                return R.string.general_languagenativeslovenian;
            }
            case SERBIAN: {
                return R.string.general_languagenativeserbian;
            }
            case SPANISH: {
                return R.string.general_languagenativespanish;
            }
            case SWEDISH: {
                return R.string.general_languagenativeswedish;
            }
            case UKRAINIAN: {
                return R.string.general_languagenativeukrainian;
            }
        }

        return null;
    }

    public NativeWrapper nativeWrapper() {
        // A new wrapper on each call, bound to this constant.
        return new NativeWrapper();
    }

    /**
     * Symmetric pairing: CZECH returns [SLOVAK], SLOVAK returns [CZECH], every other constant an
     * empty list; both kinds of list are immutable, so callers cannot add to them.
     */
    public List<Language> related() {
        switch (this) {
            case CZECH:
                return Collections.singletonList(SLOVAK);
            case SLOVAK:
                return Collections.singletonList(CZECH);
            default:
                return Collections.emptyList();
        }
    }

    public String toValue() {
        return value;
    }

    /**
     * Non-static inner class: each wrapper keeps a reference to the constant that created it, and
     * toValue hands that constant back through Language.this.
     */
    public class NativeWrapper implements SelectableItem.DisplayItem {
        @Override public String description() {
            return null;
        }

        @Override public Integer descriptionRes() {
            return nativeDescriptionRes();
        }

        public Language toValue() {
            return Language.this;
        }
    }
}
