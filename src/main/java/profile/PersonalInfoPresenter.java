/*
 * Drives a personal-info editing screen. attachView takes a snapshot of the current user from
 * userManager, fills the view and notes whether an identification number is present;
 * checkUnsavedChanges later compares the live user against that snapshot and starts navigator's
 * enabled requests when any field differs. Birth year, weight, height and language each follow one
 * cycle: a load method copies the stored value into a field, fetches selectable items from its
 * source and selects the matching index; setters write both the field and userManager. Save is
 * enabled by onIdentificationNumberSet, or by a public-email answer after an email change while an
 * identification number is known, and is disabled when the number is cleared.
 */
package profile;

import com.jalmetix.zachranka.core.data.model.user.User;

import metrics.BirthYear;
import metrics.Height;
import metrics.Weight;

import presenter.StyledPresenter;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import app.location.ObjectUtils;
import app.model3.Language2;

import observers.BaseObserver;

import preferences.AppPreferences;

import app.flags.FeatureFlags;

import sources.BirthYearSource;
import sources.HeightSource;
import sources.LanguageSource;
import sources.WeightSource;

import selection.SelectableItem;

import javax.inject.Inject;

import java.util.List;

public class PersonalInfoPresenter extends StyledPresenter<PersonalInfoView> {

    @Inject AppData userManager;
    @Inject AppPreferences preferences;
    @Inject SyncRequestManager navigator;

    @Inject LanguageSource languageSource;
    @Inject BirthYearSource birthYearSource;
    @Inject WeightSource weightSource;
    @Inject HeightSource heightSource;

    /**
     * Snapshot taken in attachView; stays null before the first attach, which keeps
     * checkUnsavedChanges from doing anything.
     */
    private User originalUser;

    /**
     * Working picker value, seeded by loadLanguages and replaced by setPreferredLanguage; the
     * birth year, weight and height fields below follow the same pattern.
     */
    private Language2 language;
    private List<SelectableItem> languageItems;

    private Integer birthYear;
    private List<SelectableItem> birthYearItems;

    private Integer weight;
    private List<SelectableItem> weightItems;

    private Integer height;
    private List<SelectableItem> heightItems;

    /**
     * Becomes true when attachView finds a non-empty number or onIdentificationNumberSet runs, and
     * false only through onIdentificationNumberCleared; attachView never resets it, so it carries
     * over between attaches.
     */
    private boolean identificationNumberSet = false;
    /**
     * Set by changeEmail only when the email differs, and cleared by whichever onEmailPublic
     * method runs next.
     */
    private boolean emailPublicPending = false;

    /**
     * Each nullable Integer is wrapped in its metric type only when present, so the view receives
     * null for an absent value; nothing happens if no view is attached.
     */
    private void populateFields(User user) {
        if (isViewAttached()) {
            getView().showUser(user.birthYear() != null ? BirthYear.of(user.birthYear()) : null,
                    user.weight() != null ? Weight.of(user.weight()) : null,
                    user.height() != null ? Height.of(user.height()) : null,
                    user.email(),
                    user.identificationNumber(),
                    user.preferredLanguage(),
                    user.permanentResidence());
        }
    }

    public void onIdentificationNumberCleared() {
        identificationNumberSet = false;

        if (isViewAttached()) {
            getView().setSaveEnabled(false);
        }
    }

    public void loadBirthYears() {
        // The stored value is read before execute, so the callback matches items against the value
        // at request time, or a later setBirthYear value if that runs first.
        this.birthYear = userManager.getUser().birthYear();
        birthYearSource.execute(new BaseObserver<List<SelectableItem>>() {
            @Override
            public void onNext(List<SelectableItem> list) {
                super.onNext(list);

                birthYearSource.invalidate();
                birthYearItems = list;

                // Index 0 is the fallback when no value is stored or no item matches; with items
                // 1950, 1951, 1952 a stored 1951 selects index 1 and a stored 1900 selects index
                // 0.
                int birtYearSelected = 0;
                if (birthYear!= null) {
                    for (int a = 0; a < birthYearItems.size(); a++) {
                        // Items whose option is not a BirthYear are skipped; the boxed values are
                        // compared with equals because == on Integer compares references.
                        if (birthYearItems.get(a).getOption() instanceof BirthYear &&
                                ((BirthYear) birthYearItems.get(a).getOption()).getValue().equals(birthYear)) {
                            birtYearSelected = a;
                            break;
                        }
                    }
                }
                // The list is kept even when the view has gone, but the view is only updated while
                // attached.
                if (isViewAttached()) {
                    getView().showBirthYears(birthYearItems);
                    getView().selectBirthYearIndex(birtYearSelected);
                }
            }
        });
    }

    /**
     * The three clauses form a null-safe inequality test (null against a value, a value against
     * null, or two different values), so both null or equal means no write; a stored 1980 against
     * a field of 1985 meets the third clause and writes 1985.
     */
    public void saveBirthYearIfChanged() {
        if ((birthYear == null && userManager.getUser().birthYear() != null) ||
                (birthYear != null && userManager.getUser().birthYear() == null) ||
                (birthYear != null && userManager.getUser().birthYear() != null
                        && !birthYear.equals(userManager.getUser().birthYear()))) {

            userManager.setBirthYear(birthYear);
        }
    }

    public void showBirthYear() {
        if (isViewAttached()) {
            // Unlike showHeight and showWeight, the birth year goes to the view as a plain
            // Integer, as the view method expects.
            getView().showBirthYear(userManager.getUser().birthYear());
        }
    }

    public void loadHeights() {
        this.height = userManager.getUser().height();
        heightSource.execute(new BaseObserver<List<SelectableItem>>() {
            @Override
            public void onNext(List<SelectableItem> list) {
                super.onNext(list);

                heightSource.invalidate();
                heightItems = list;

                // Same fallback as for birth years: index 0 unless an item holding a Height with
                // an equal value is found.
                int heightSelected = 0;
                if (height != null) {
                    for (int a = 0; a < heightItems.size(); a++) {
                        if (heightItems.get(a).getOption() instanceof Height &&
                                ((Height) heightItems.get(a).getOption()).getValue().equals(height)) {
                            heightSelected = a;
                            break;
                        }
                    }
                }
                if (isViewAttached()) {
                    getView().showHeights(heightItems);
                    getView().selectHeightIndex(heightSelected);
                }
            }
        });
    }

    public void saveHeightIfChanged() {
        // Same null-safe inequality as saveBirthYearIfChanged, applied to height.
        if ((height == null && userManager.getUser().height() != null) ||
                (height != null && userManager.getUser().height() == null) ||
                (height != null && userManager.getUser().height() != null
                        && !height.equals(userManager.getUser().height()))) {

            userManager.setHeight(height);
        }
    }

    public void showHeight() {
        if (isViewAttached()) {
            getView().showHeight(userManager.getUser().height() != null ? Height.of(userManager.getUser().height()) : null);
        }
    }

    public void loadLanguages() {
        this.language = userManager.getUser().preferredLanguage();
        languageSource.execute(new BaseObserver<List<SelectableItem>>() {
            @Override
            public void onNext(List<SelectableItem> list) {
                super.onNext(list);

                languageSource.invalidate();
                languageItems = list;

                int languageSelected = 0;
                if (language != null) {
                    for (int a = 0; a < languageItems.size(); a++) {
                        // Languages are matched by reference identity, not equals.
                        if (languageItems.get(a).getOption() instanceof Language2 &&
                                languageItems.get(a).getOption() == language) {
                            languageSelected = a;
                            break;
                        }
                    }
                }
                if (isViewAttached()) {
                    getView().showLanguages(languageItems);
                    getView().selectLanguageIndex(languageSelected);
                }
            }
        });
    }

    public void saveLanguageIfChanged() {
        // The == test also handles null on either side, so a null field against a stored language
        // counts as a change.
        if (language != userManager.getUser().preferredLanguage()) {
            userManager.setPreferredLanguage(language);
        }
    }

    public void showLanguage() {
        if (isViewAttached()) {
            getView().showLanguage(userManager.getUser().preferredLanguage());
        }
    }

    public void loadWeights() {
        this.weight = userManager.getUser().weight();
        weightSource.execute(new BaseObserver<List<SelectableItem>>() {
            @Override
            public void onNext(List<SelectableItem> list) {
                super.onNext(list);

                weightSource.invalidate();
                weightItems = list;

                // Same fallback as for birth years: index 0 unless an item holding a Weight with
                // an equal value is found.
                int weightSelected = 0;
                if (weight != null) {
                    for (int a = 0; a < weightItems.size(); a++) {
                        if (weightItems.get(a).getOption() instanceof Weight &&
                                ((Weight) weightItems.get(a).getOption()).getValue().equals(weight)) {
                            weightSelected = a;
                            break;
                        }
                    }
                }
                if (isViewAttached()) {
                    getView().showWeights(weightItems);
                    getView().selectWeightIndex(weightSelected);
                }
            }
        });
    }

    public void saveWeightIfChanged() {
        // Same null-safe inequality as saveBirthYearIfChanged, applied to weight.
        if ((weight == null && userManager.getUser().weight() != null) ||
                (weight != null && userManager.getUser().weight() == null) ||
                (weight != null && userManager.getUser().weight() != null
                        && !weight.equals(userManager.getUser().weight()))) {

            userManager.setWeight(weight);
        }
    }

    public void showWeight() {
        if (isViewAttached()) {
            getView().showWeight(userManager.getUser().weight() != null ? Weight.of(userManager.getUser().weight()) : null);
        }
    }

    /**
     * Writing both the field and the store at once means a later saveBirthYearIfChanged finds them
     * equal and writes nothing.
     */
    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
        userManager.setBirthYear(birthYear);
    }

    public void setIdentificationNumber(String identificationNumber) {
        // An empty string is stored as null, so an empty string and an absent value are saved the
        // same way.
        userManager.setIdentificationNumber(identificationNumber == null || identificationNumber.isEmpty() ? null : identificationNumber);
    }

    public void setHeight(Integer height) {
        this.height = height;
        userManager.setHeight(height);
    }

    public void setPermanentResidence(String permanentResidence) {
        userManager.setPermanentResidence(permanentResidence == null || permanentResidence.isEmpty() ? null : permanentResidence);
    }

    public void setEmail(String email) {
        userManager.setEmail(email == null || email.isEmpty() ? null : email);
    }

    public void setPreferredLanguage(Language2 preferredLanguage) {
        this.language = preferredLanguage;
        userManager.setPreferredLanguage(preferredLanguage);
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
        userManager.setWeight(weight);
    }

    /**
     * Sends the user to the servers if any field, including the public-email flag, differs from the
     * user captured in attachView. It does nothing before attach or when there is no user.
     */
    public void checkUnsavedChanges() {
        User user = userManager.getUser();
        if (originalUser != null && user != null) {
            if (!ObjectUtils.equalsNullSafe(originalUser.birthYear(), user.birthYear())
                    || !ObjectUtils.equalsNullSafe(originalUser.weight(), user.weight())
                    || !ObjectUtils.equalsNullSafe(originalUser.height(), user.height())
                    || !ObjectUtils.equalsNullSafe(originalUser.identificationNumber(), user.identificationNumber())
                    || !ObjectUtils.equalsNullSafe(originalUser.permanentResidence(), user.permanentResidence())
                    || !ObjectUtils.equalsNullSafe(originalUser.email(), user.email())
                    || !ObjectUtils.equalsNullSafe(originalUser.preferredLanguage(), user.preferredLanguage())
            || !ObjectUtils.equalsNullSafe(originalUser.isEmailPublic(), user.isEmailPublic())) {
                // The stream is subscribed with a fresh BaseObserver and its results are not
                // inspected here.
                navigator.getEnabledRequests().subscribe(new BaseObserver<>());
            }
        }
    }

    @Override
    public void detachView() {
        // This runs before super.detachView, while isViewAttached can still report the view.
        if (isViewAttached()) {
            getView().hideLoading();
        }
        super.detachView();
    }

    @Override
    public void attachView(PersonalInfoView view) {
        // The base attach runs first so that the later isViewAttached and getView calls see this
        // view.
        super.attachView(view);

        view.showContent();
        // attachView expects userManager.getUser() to be non-null, because the snapshot is
        // dereferenced below without a check.
        originalUser = userManager.getUser();
        populateFields(originalUser);

        if (originalUser.identificationNumber() != null && !originalUser.identificationNumber().isEmpty()) {
            identificationNumberSet = true;
        }

        // Remember the user's email and notify the view when it differs from the stored one
        if (isViewAttached()) {
            boolean emailExists = originalUser.email() != null && !originalUser.email().isEmpty();

            // The preference holds the last email seen: a non-empty user email that differs from
            // it, or with nothing stored yet, is recorded; with email A stored and user email B, B
            // is written and the view is told only if the feature flag is on.
            if (emailExists && (preferences.get("com.jalmetix.zachranka.hu.personalInfo.emailPublic")==null
                    || !preferences.get("com.jalmetix.zachranka.hu.personalInfo.emailPublic").equals(originalUser.email()))) {

                preferences.put("com.jalmetix.zachranka.hu.personalInfo.emailPublic", originalUser.email());
                if (FeatureFlags.isEmailPublicFeatureEnabled()) {
                    getView().showEmailPublicUpdated();
                }
            }
        }
    }

    public void changeEmail(String email, boolean publicEmail) {
        // isEmailChanged compares against the preference copy, not against the user.
        boolean emailChanged = isEmailChanged(email);

        if (emailChanged) {
            emailPublicPending = publicEmail;
            // With no view attached, the pending flag is still set but neither the user's email
            // nor the preference is updated.
            if (isViewAttached()) {
                userManager.setEmail(email);

                preferences.put("com.jalmetix.zachranka.hu.personalInfo.emailPublic", email);

                if (FeatureFlags.isEmailPublicFeatureEnabled()) {
                    getView().showEmailPublicUpdated();
                }
            }
        }
    }

    public void onEmailPublicEnabled() {
        // The public flag is always stored. Because && short-circuits,
        // checkIdentificationNumberSet, and its possible warning, runs only when an email change
        // is pending.
        userManager.setEmailPublic(true);

        if (emailPublicPending && checkIdentificationNumberSet() && isViewAttached()) {
            getView().setSaveEnabled(true);
        }
        // Cleared in every case, so a second answer without a new email change does not enable
        // save.
        emailPublicPending = false;
    }

    public void onEmailPublicDisabled() {
        userManager.setEmailPublic(false);

        if (emailPublicPending && checkIdentificationNumberSet() && isViewAttached()) {
            getView().setSaveEnabled(true);
        }
        emailPublicPending = false;
    }

    /**
     * Null or empty input always gives false. Otherwise the result is true when the preference has
     * no non-empty email or holds a different one; with A stored, A gives false and B gives true.
     */
    public boolean isEmailChanged(String email) {
        boolean emailChanged = false;

        if (email != null && !email.isEmpty()) {
            String emailPublic = (String) preferences.get("com.jalmetix.zachranka.hu.personalInfo.emailPublic");
            boolean publicExists = emailPublic != null && !emailPublic.isEmpty();

            emailChanged = !publicExists || !email.equals(emailPublic);
        }
        return emailChanged;
    }

    public boolean checkIdentificationNumberSet() {
        // Has a side effect: when the number is missing and a view is attached, the view shows its
        // required-number message before false is returned.
        if (!identificationNumberSet && isViewAttached()) {
            getView().showIdentificationNumberRequired();
        }
        return identificationNumberSet;
    }

    public void onIdentificationNumberSet() {
        identificationNumberSet = true;
        if (isViewAttached()) {
            getView().setSaveEnabled(true);
        }
    }
}
