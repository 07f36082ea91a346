/*
 * Immutable holder of a region's language choices: an initial and a fallback Language2 plus two
 * lists, user and app, exposed through the RegionLanguages getters. The constructor refuses nulls,
 * and equals, hashCode and toString all use the four fields.
 */
package app.config;

import app.model3.Language2;

import java.util.List;

abstract class LanguageConfigurationBase extends RegionLanguages {
    private final Language2 initial;
    private final Language2 fallback;
    /**
     * Both lists are stored as the references passed in, so later changes made through the
     * caller's list show through the getters, equals and hashCode.
     */
    private final List<Language2> user;
    private final List<Language2> app;

    LanguageConfigurationBase(Language2 initial, Language2 fallback, List<Language2> user, List<Language2> app) {
        if (initial == null) {
            throw new NullPointerException("Null initial");
        }
        this.initial = initial;
        if (fallback == null) {
            throw new NullPointerException("Null fallback");
        }
        this.fallback = fallback;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (app == null) {
            throw new NullPointerException("Null app");
        }
        this.app = app;
    }

    @Override // app.config.RegionLanguages
    public List<Language2> getAllLanguages() {
        // getAllLanguages returns the app list, while getAvailableLanguages returns the user list.
        return this.app;
    }

    @Override // app.config.RegionLanguages
    public Language2 getPrimaryLanguage() {
        // The primary language is the one the app starts in (initial); the secondary is the
        // fallback.
        return this.initial;
    }

    @Override // app.config.RegionLanguages
    public Language2 getSecondaryLanguage() {
        return this.fallback;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RegionLanguages) {
            RegionLanguages that = (RegionLanguages) o;
            // Pairs initial with getPrimaryLanguage, fallback with getSecondaryLanguage, user with
            // getAvailableLanguages and app with getAllLanguages; for standard List
            // implementations list equality means the same elements in the same order.
            return this.initial.equals(that.getPrimaryLanguage()) && this.fallback.equals(that.getSecondaryLanguage()) && this.user.equals(that.getAvailableLanguages()) && this.app.equals(that.getAllLanguages());
        }
        return false;
    }

    @Override // app.config.RegionLanguages
    public List<Language2> getAvailableLanguages() {
        return this.user;
    }

    @Override
    public int hashCode() {
        // Same fold as the other config holders, XOR with 1000003 and multiply by 1000003 between
        // fields, in the order initial, fallback, user, app.
        return ((((((this.initial.hashCode() ^ 1000003) * 1000003) ^ this.fallback.hashCode()) * 1000003) ^ this.user.hashCode()) * 1000003) ^ this.app.hashCode();
    }

    @Override
    public String toString() {
        return "LanguageConfiguration{initial=" + this.initial + ", fallback=" + this.fallback + ", user=" + this.user + ", app=" + this.app + "}";
    }
}
