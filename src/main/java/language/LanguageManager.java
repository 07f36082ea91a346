package language;

import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.Gson;

import java.util.Locale;

import app.AppComponentHolder;
import app.model3.Language2;

import preferences.AppPreferences;

/**
 * Holds the language the app shows its texts in: the one the user chose, else the default of the
 * configuration. The choice is kept in the preferences under the language key.
 */
public class LanguageManager {

    private static final String LANGUAGE_KEY = "com.jalmetix.zachranka.hu.general.language";

    /**
     * Only a handle; the state and the methods are static, so every caller sees the same language.
     */
    private static final LanguageManager instance = new LanguageManager();

    /**
     * The cached choice, read from the preferences on the first getCurrentLanguage and null until
     * then; guarded by the class lock.
     */
    private static Language2 language;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    private static AppPreferences preferences(Context context) {
        // A new preferences object on each call, built on the application context so no activity
        // is held.
        return new AppPreferences(context.getApplicationContext(), new Gson());
    }

    public static synchronized Language2 getCurrentLanguage() {
        if (language == null) {
            Language2 stored = preferences(AppComponentHolder.getContext()).get(LANGUAGE_KEY);
            language = stored != null ? stored : Language2.getDefault();
        }
        return language;
    }

    public static Locale getLocale() {
        return getCurrentLanguage().getLocale();
    }

    /**
     * Stores the choice; contexts wrapped from now on (new activities) show texts in it.
     */
    public static synchronized void setLanguage(Context context, Language2 newLanguage) {
        preferences(context).put(LANGUAGE_KEY, newLanguage);
        language = newLanguage;
        // Also moves the JVM default locale, so formatting that uses Locale.getDefault follows at
        // once.
        Locale.setDefault(newLanguage.getLocale());
    }

    /**
     * A context whose resources use the current language.
     */
    public static Context wrapContext(Context context) {
        Locale locale = getLocale();
        // Sets the JVM default locale back to the app language each time a context is wrapped,
        // even if the system changed it meanwhile.
        Locale.setDefault(locale);
        // A copy of the current configuration, so only the locale differs and the original context
        // stays untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
