package rescue.regions;

import android.content.Context;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;
import app.search.Area2;

import hu.mentok.eletmento.R;

import java.util.List;

/**
 * A whole country as an area (type 0, the widest level), keyed by its ISO 3166 alpha-2 code.
 */
public enum Country implements Area2 {
    /**
     * Each constant holds its ISO code, its name resource and its calling code. Codes must stay
     * unique, since fromCode returns the first match, and each needs a raw resource
     * "country_<code>" for getIconResId.
     */
    AUSTRIA("AT", R.string.general_countryaustria, "+43"),
    CZECHIA("CZ", R.string.general_countryczechia, "+420"),
    GERMANY("DE", R.string.general_countrygermany, "+49"),
    HUNGARY("HU", R.string.general_countryhungary, "+36"),
    ITALY("IT", R.string.general_countryitaly, "+39"),
    SLOVAKIA("SK", R.string.general_countryslovakia, "+421"),
    SLOVENIA("SI", R.string.general_countryslovenia, "+386"),
    SPAIN("ES", R.string.general_countryspain, "+34");

    private final String code;
    private final int descriptionRes;
    private final String defaultPhone;

    Country(String code, int descriptionRes, String defaultPhone) {
        this.code = code;
        this.descriptionRes = descriptionRes;
        this.defaultPhone = defaultPhone;
    }

    public String getCode() {
        return code;
    }

    /**
     * The start of a phone number in the country: its international calling code.
     */
    public String getDefaultPhone() {
        return defaultPhone;
    }

    /**
     * The country for an ISO code in any case, or null for a null or unknown code.
     */
    public static Country fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (Country country : values()) {
            // Case is ignored, so "hu", "Hu" and "HU" all give HUNGARY.
            if (country.code.equalsIgnoreCase(code)) {
                return country;
            }
        }
        return null;
    }

    @Override
    public Integer description() {
        return descriptionRes;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * A country has no finer selection of its own.
     */
    @Override
    public Area2 withSelection(List<Integer> list) {
        return this;
    }

    /**
     * The number the alarm calls in the country: the EU-wide emergency number.
     */
    @Override
    public String getSubtitle() {
        return "112";
    }

    @Override
    public Country getSortOrder() {
        // Enums compare by declaration order, so the constants are kept alphabetical by English
        // name; a new country goes in its place.
        return this;
    }

    @Override
    public int type() {
        return 0;
    }

    @Override
    public Configurative buildResult(List<Integer> list) {
        switch (this) {
            case AUSTRIA: return ConfigurativeRegistry.austriaConfig;
            case CZECHIA: return ConfigurativeRegistry.czechiaConfig;
            case GERMANY: return ConfigurativeRegistry.germanyConfig;
            case HUNGARY: return ConfigurativeRegistry.hungaryConfig;
            case ITALY: return ConfigurativeRegistry.italyConfig;
            // Only Slovakia's configuration is bound to this area; the others are returned as the
            // registry holds them.
            case SLOVAKIA: return ConfigurativeRegistry.slovakiaConfig.withArea(this);
            case SLOVENIA: return ConfigurativeRegistry.sloveniaConfig;
            case SPAIN: return ConfigurativeRegistry.spainConfig;
            // Reached only by a constant with no case above, which then gets null; a new country
            // needs its own case.
            default: return null;
        }
    }

    @Override
    public String getLabel() {
        // The bare code, e.g. "HU".
        return code;
    }

    /**
     * The country's border, a raw resource named after its code ("country_cz").
     */
    @Override
    public Integer getIconResId(Context context) {
        // getIdentifier gives 0 when the app has no such raw resource.
        return context.getResources().getIdentifier("country_" + code.toLowerCase(), "raw", context.getPackageName());
    }

    /**
     * The number as shown in text: the same EU-wide emergency number.
     */
    @Override
    public String getCategory() {
        return "112";
    }
}
