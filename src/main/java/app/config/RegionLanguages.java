package app.config;

import app.model3.Language2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

/**
 * Immutable language settings for a region, backed by a generated value class and serialised
 * through Gson.
 */
@AutoValue
public abstract class RegionLanguages {

    /**
     * Arguments are passed straight through in the same order: the first-named language is the
     * primary one, which the app starts in. The last list, the languages the region offers, is the
     * one getAllLanguages gives (and the language pickers list).
     */
    public static RegionLanguages create(Language2 primaryLanguage,
                                         Language2 secondaryLanguage,
                                         List<Language2> allLanguages,
                                         List<Language2> availableLanguages) {
        return new LanguageSettingsValue(primaryLanguage,
                secondaryLanguage,
                allLanguages,
                availableLanguages
        );
    }

    /**
     * Gson adapter factory hook so this abstract type can be read and written without a concrete
     * class.
     */
    public static TypeAdapter<RegionLanguages> typeAdapter(Gson gson) {
        return new LanguageConfigurationValue.LanguageConfigurationTypeAdapter(gson);
    }


    public abstract Language2 getPrimaryLanguage();

    public abstract Language2 getSecondaryLanguage();

    public abstract List<Language2> getAllLanguages();

    public abstract List<Language2> getAvailableLanguages();

}
