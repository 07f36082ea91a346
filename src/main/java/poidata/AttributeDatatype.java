package poidata;

import java.util.Locale;

/**
 * The kind of value a point-of-interest attribute holds, read from the attribute's "datatype"
 * text: a yes/no flag or a text (which may also be a phone, e-mail or web link).
 */
public enum AttributeDatatype {
    BOOL("bool"),
    STRING("string"),
    /**
     * Skipped by the lookup in of; it is returned only as the fallback.
     */
    UNKNOWN("");

    private final String code;

    AttributeDatatype(String code) {
        this.code = code;
    }

    /**
     * The type for a datatype text, ignoring case ("boolean" counts as BOOL); UNKNOWN for a missing
     * or unknown one.
     */
    public static AttributeDatatype of(String datatype) {
        if (datatype == null) {
            return UNKNOWN;
        }
        // Trimmed and lowercased with the root locale, so e.g. " Bool " gives BOOL whatever the
        // device language.
        String value = datatype.trim().toLowerCase(Locale.ROOT);
        // An alias with no constant of its own.
        if (value.equals("boolean")) {
            return BOOL;
        }
        for (AttributeDatatype type : values()) {
            if (type != UNKNOWN && type.code.equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
