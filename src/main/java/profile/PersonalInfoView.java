/*
 * Contract that the presenter drives: it shows the user's values, fills and selects the pickers,
 * toggles the save action, and shows the messages for a required identification number or an
 * updated public email.
 */
package profile;

import metrics.BirthYear;
import metrics.Height;
import metrics.Weight;

import presenter.PresenterView;

import app.model3.Language2;

import selection.SelectableItem;

import java.util.List;

public interface PersonalInfoView extends PresenterView {

    /**
     * The metric arguments and the language may be null when the user has no value for them.
     */
    void showUser(BirthYear birthYear, Weight weight, Height height, String email, String identificationNumber,
                  Language2 preferredLanguage, String permanentResidence);

    void showIdentificationNumberRequired();

    void showEmailPublicUpdated();

    void showBirthYear(Integer birthYear);

    void showWeight(Weight weight);

    void showHeight(Height height);

    void showLanguage(Language2 language);

    void showBirthYears(List<SelectableItem> items);

    /**
     * The position is an index into the list last passed to showBirthYears; the other select
     * methods pair with their show lists the same way.
     */
    void selectBirthYearIndex(int position);

    void showWeights(List<SelectableItem> items);

    void selectWeightIndex(int position);

    void showHeights(List<SelectableItem> items);

    void selectHeightIndex(int position);

    void showLanguages(List<SelectableItem> items);

    void selectLanguageIndex(int position);

    void setSaveEnabled(boolean enabled);

    void hideLoading();

    void showContent();
}
