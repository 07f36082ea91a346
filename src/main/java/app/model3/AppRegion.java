/*
 * Lists the regions the app can be configured for, each with a short code used for lookup.
 * fromCode and fromCodeOrDefault turn a code string into a region. Each region supplies its
 * display-name string, its flag drawable and the Configurative that holds its settings. The
 * default region is not fixed here but is read from the unrestricted configuration.
 */
package app.model3;

import hu.mentok.eletmento.R;

import app.config.Configurative;
import app.config.ConfigurativeRegistry;
import app.config.ConfigurativeRules;

import selection.SelectableItem;

public enum AppRegion implements SelectableItem.DisplayItem {
    LOWER_AUSTRIA("AT-3"),
    CZECHIA("CZ"),
    HUNGARY("HU"),
    SLOVAKIA_MOUNTAIN_RESCUE("SK-MR"),
    GERMANY("DE"),
    SLOVENIA("SI"),
    ITALY("IT"),
    SPAIN("ES"),
    ROMANIA("RO");

    private final String code;

    AppRegion(String code) {
        this.code = code;
    }

    /**
     * Reads the region from ConfigurativeRules.unrestrictedConfiguration on every call, so
     * whatever that configuration returns becomes the default.
     */
    public static AppRegion getDefault() {
        return ConfigurativeRules.unrestrictedConfiguration.appRegion();
    }

    /**
     * Exact, case-sensitive match on the code: "HU" gives HUNGARY, while "hu", an unknown code or
     * null gives null.
     */
    public static AppRegion fromCode(String code) {
        if (code != null) {
            for (AppRegion region : values()) {
                if (region.code.equals(code)) {
                    return region;
                }
            }
        }
        return null;
    }

    /**
     * Substitutes getDefault() when fromCode finds nothing; for example, "xx" gives the configured
     * default region.
     */
    public static AppRegion fromCodeOrDefault(String code) {
        AppRegion region = fromCode(code);
        return region != null ? region : getDefault();
    }

    public String getCode() {
        return code;
    }

    /**
     * Every constant has a string, so the null after the switch is reached only if the switch
     * matches nothing.
     */
    @Override
    public Integer descriptionRes() {
        switch (this) {
            case LOWER_AUSTRIA:
                return R.string.general_appregionloweraustria;
            case CZECHIA:
                return R.string.general_appregionczechia;
            case HUNGARY:
                return R.string.general_appregionhungary;
            case SLOVAKIA_MOUNTAIN_RESCUE:
                return R.string.general_appregionslovakiamountainrescue;
            case GERMANY:
                return R.string.general_appregiongermany;
            case SLOVENIA:
                return R.string.general_appregionslovenia;
            case ITALY:
                return R.string.general_appregionitaly;
            case SPAIN:
                return R.string.general_appregionspain;
            case ROMANIA:
                return R.string.general_appregionromania;
        }
        return null;
    }

    /**
     * ROMANIA has no case here, so it gets the unrestricted configuration, the same object the
     * default region is read from.
     */
    public Configurative getConfig() {
        switch (this) {
            case LOWER_AUSTRIA:
                return ConfigurativeRegistry.austriaConfig;
            case GERMANY:
                return ConfigurativeRegistry.germanyConfig;
            case ITALY:
                return ConfigurativeRegistry.italyConfig;
            case HUNGARY:
                return ConfigurativeRegistry.hungaryConfig;
            case CZECHIA:
                return ConfigurativeRegistry.czechiaConfig;
            case SPAIN:
                return ConfigurativeRegistry.spainConfig;
            case SLOVENIA:
                return ConfigurativeRegistry.sloveniaConfig;
            case SLOVAKIA_MOUNTAIN_RESCUE:
                return ConfigurativeRegistry.slovakiaConfig;
        }
        return ConfigurativeRules.unrestrictedConfiguration;
    }

    public String getCodeString() {
        return getCode();
    }

    public Integer getFlagRes() {
        switch (this) {
            case LOWER_AUSTRIA:
                return R.drawable.general_flagaustria;
            case CZECHIA:
                return R.drawable.general_flagczechia;
            case HUNGARY:
                return R.drawable.general_flaghungary;
            case SLOVAKIA_MOUNTAIN_RESCUE:
                return R.drawable.general_flagslovakia;
            case GERMANY:
                return R.drawable.general_flaggermany;
            case SLOVENIA:
                return R.drawable.general_flagslovenia;
            case ITALY:
                return R.drawable.general_flagitaly;
            case SPAIN:
                return R.drawable.general_flagspain;
            case ROMANIA:
                return R.drawable.general_flagromania;
        }
        return getDefault().getFlagRes();
    }

    public String getLowerCode() {
        return code.toLowerCase();
    }

    /**
     * Replaces every hyphen with an underscore and then lower-cases the result: AT-3 becomes at_3
     * and SK-MR becomes sk_mr, whereas getLowerCode keeps the hyphen (at-3).
     */
    public String getIdentifier() {
        return code.replaceAll("-", "_").toLowerCase();
    }

    /**
     * Returns null; this enum supplies its label only through descriptionRes.
     */
    @Override
    public String description() {
        return null;
    }
}
