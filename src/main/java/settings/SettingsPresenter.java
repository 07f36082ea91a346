/*
 * Settings presenter for the main settings screen, adding a switch of the database language.
 */
package settings;

import app.model3.Language2;

import language.LanguageManager;

public class SettingsPresenter extends SettingsBasePresenter<SettingsScreen> {

    public void setSelectedDatabase(Language2 language) {
        // Choosing the current language is a no-op, so showDatabaseChanged does not fire.
        if (language != LanguageManager.getCurrentLanguage()) {
            LanguageManager.setLanguage(appContext, language);

            if (isViewAttached()) {
                getView().showDatabaseChanged();
            }
        }
    }


}
