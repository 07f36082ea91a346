package com.jalmetix.zachranka.core.ui.personalinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.ui.CenterLayoutManager;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsActivity;

import app.report.DialogFactory;
import app.AppComponentHolder;
import base.BaseActivity;
import metrics.BirthYear;
import metrics.Height;
import metrics.Weight;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import hu.mentok.eletmento.R;
import injection.ActivityComponent;
import app.model3.Language2;
import observers.BaseObserver;
import profile.PersonalInfoPresenter;
import profile.PersonalInfoView;
import reactive.ObservableHelper;
import resources.ResourceProvider;
import scrolling.RecyclerViewHelper;
import selection.SelectableItem;
import app.validation.CheckDigitRule;
import app.validation.EmailFormatRule;
import app.validation.HeightRule;
import app.validation.MaxLengthRule;
import app.validation.WeightRule;
import app.validation.YearRule;
import app.validation2.TextInputLayoutValidator;
import validity.ValidityCombiner;

import java.util.List;

import javax.inject.Inject;

public class PersonalInfoActivity extends BaseActivity implements PersonalInfoView, RadioButtonRecyclerViewAdapter.OnItemSelectListener {

    /**
     * The intent carries no extras; onCreate takes everything it shows from the presenter.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        return intent;
    }

    @BindView(R.id.textview_personalinfo_title)
    TextView titleTextView;
    @BindView(R.id.layout_personalinfo)
    LinearLayout formLayout;
    @BindView(R.id.edittextlayout_personalinfo_birthyear)
    EditTextLayout birthYearEditTextLayout;
    @BindView(R.id.edittextlayout_personalinfo_weight)
    EditTextLayout weightEditTextLayout;
    @BindView(R.id.edittextlayout_personalinfo_height)
    EditTextLayout heightEditTextLayout;
    @BindView(R.id.edittextlayout_personalinfo_email)
    EditTextLayout emailEditTextLayout;
    @BindView(R.id.edittextlayout_personalinfo_identificationnumber)
    EditTextLayout identificationNumberEditTextLayout;
    @BindView(R.id.edittextlayout_personalinfo_preferredlanguage)
    EditTextLayout preferredLanguageEditTextLayout;
    @BindView(R.id.edittextlayout_personalinfo_permanentresidence)
    EditTextLayout permanentResidenceEditTextLayout;

    /**
     * Four injected adapters, each paired with its own dialog below; onItemSelected tells them
     * apart by reference identity, so they must be distinct instances or the first matching branch
     * would take every selection.
     */
    @Inject
    RadioButtonRecyclerViewAdapter preferredLanguageAdapter;
    private MaterialDialog languageDialog;

    @Inject
    RadioButtonRecyclerViewAdapter weightAdapter;
    private MaterialDialog weightDialog;

    @Inject
    RadioButtonRecyclerViewAdapter birthYearAdapter;
    private MaterialDialog birthYearDialog;

    @Inject
    RadioButtonRecyclerViewAdapter heightAdapter;
    private MaterialDialog heightDialog;

    @Inject
    PersonalInfoPresenter presenter;

    @Inject
    ResourceProvider resourceProvider;

    /**
     * Assigned in showContent, one per validated text field; weight, birth year and height values
     * actually come from the pickers, but their field text is still checked here.
     */
    private TextInputLayoutValidator birthYearValidator;
    private TextInputLayoutValidator weightValidator;
    private TextInputLayoutValidator heightValidator;
    private TextInputLayoutValidator emailValidator;
    private TextInputLayoutValidator identificationNumberValidator;
    private TextInputLayoutValidator permanentResidenceValidator;

    /**
     * Set to true by the notifications button and to false by the back handler just before the
     * invalid-data alert opens; onInvalidDataContinue reads it to either open notifications or
     * finish.
     */
    protected boolean openNotificationsAfterAlert = false;

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);

        // Takes the smaller of the normal title size and the maximum size divided by fontScale, so
        // large font scales shrink the title; for example with 20 px normal, 24 px max and
        // fontScale 1.5, 24 / 1.5 = 16 px wins, while at fontScale 1.0 the 20 px normal size is
        // used.
        titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Math.min(
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_title),
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale
                )
        );
    }

    @Override
    public void injectDependencies() {
        // The subcomponent is built with a module holding this activity, and after injection it is
        // stored in the inherited activityComponent.
        ActivityComponent component = AppComponentHolder.getInstance().getAppComponent()
                .createPersonalInfo(new PersonalInfoActivitySubcomponent.PersonalInfoActivityModule(this));
        component.inject(this);
        activityComponent = component;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personalinfo;
    }

    @OnClick(R.id.layout_personalinfo_back)
    public void onBack() {
        // Routes the on-screen back arrow through the dispatcher so it hits the same validating
        // callback as the system back gesture.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnTouch(R.id.layout_personalinfo)
    public boolean onBackgroundTouch(View view, MotionEvent event) {
        // Only the initial down event matters; the touch is consumed only when a field actually
        // lost focus, otherwise it falls through to the form.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return hideKeyboardAndClearFocus();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(R.string.personalinfo_title);

        setupForm();

        // setupForm runs first so the dialogs, adapters' listeners and back callback already exist
        // if the presenter calls back into the view during attachView.
        presenter.attachView(this);

        // Uses the current thread's looper when it has one and the main looper otherwise; after
        // 750 ms the title sends its accessibility event.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> requestTitleFocus(), 750L);
    }

    /**
     * Validates the three free-text fields with errors shown and passes each one to the presenter
     * only if it passes, so an invalid field leaves the presenter's value as it was; picker values
     * are not handled here because they go to the presenter when chosen.
     */
    protected void saveFormFields() {
        boolean emailValid = emailValidator.validate(true);
        boolean identificationNumberValid = identificationNumberValidator.validate(true);
        boolean permanentResidenceValid = permanentResidenceValidator.validate(true);
        if (emailValid) {
            presenter.setEmail(emailEditTextLayout.editText.getText().toString());
        }
        if (identificationNumberValid) {
            presenter.setIdentificationNumber(identificationNumberEditTextLayout.editText.getText().toString());
        }
        if (permanentResidenceValid) {
            presenter.setPermanentResidence(permanentResidenceEditTextLayout.editText.getText().toString());
        }
    }

    /**
     * Each validator is called into its own variable before combining, so every field is checked
     * and, with showError, every failing field shows its error; a single && chain would stop at
     * the first failure.
     */
    protected boolean validateAll(boolean showError) {
        boolean birthYearValid = birthYearValidator.validate(showError);
        boolean weightValid = weightValidator.validate(showError);
        boolean heightValid = heightValidator.validate(showError);
        boolean emailValid = emailValidator.validate(showError);
        boolean identificationNumberValid = identificationNumberValidator.validate(showError);
        boolean permanentResidenceValid = permanentResidenceValidator.validate(showError);
        return birthYearValid && weightValid && heightValid && emailValid && identificationNumberValid && permanentResidenceValid;
    }

    private void requestTitleFocus() {
        // Copied and null-checked because this runs 750 ms after onCreate and only touches the
        // view if it is still bound.
        View titleTextView = this.titleTextView;
        if (titleTextView != null) {
            titleTextView.sendAccessibilityEvent(8);
        }
    }

    private void setupForm() {
        // When everything validates, the text fields are saved, the presenter checks for unsaved
        // changes, and the callback removes itself before re-dispatching back so the next handler
        // can close the screen instead of this callback catching the event again; otherwise the
        // flag is cleared so that continue finishes rather than opening notifications.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (validateAll(false)) {
                    saveFormFields();
                    presenter.checkUnsavedChanges();
                    remove();
                    getOnBackPressedDispatcher().onBackPressed();
                } else {
                    openNotificationsAfterAlert = false;
                    showInvalidDataAlertFor(PersonalInfoActivity.this);
                }
            }
        });

        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        // With touch exploration on, hints keep their case and separate labels are toggled by text
        // changes; otherwise hints are shown upper-cased with no label listeners. Weight and
        // height get no label listener in either branch.
        if (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            birthYearEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldbirthyearplaceholder));
            weightEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldweightplaceholder));
            heightEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldheightplaceholder));
            emailEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldemailplaceholder));
            identificationNumberEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldidentificationnumberplaceholder));
            preferredLanguageEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldpreferredlanguageplaceholder));
            permanentResidenceEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldpermanentresidenceplaceholder));
            birthYearEditTextLayout.setOnTextChangedListener(this::updateBirthYearLabel);
            emailEditTextLayout.setOnTextChangedListener(this::updateEmailLabel);
            identificationNumberEditTextLayout.setOnTextChangedListener(this::updateIdentificationNumberLabel);
            preferredLanguageEditTextLayout.setOnTextChangedListener(this::updatePreferredLanguageLabel);
            permanentResidenceEditTextLayout.setOnTextChangedListener(this::updatePermanentResidenceLabel);
        } else {
            birthYearEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldbirthyearplaceholder).toUpperCase());
            weightEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldweightplaceholder).toUpperCase());
            heightEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldheightplaceholder).toUpperCase());
            emailEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldemailplaceholder).toUpperCase());
            identificationNumberEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldidentificationnumberplaceholder).toUpperCase());
            preferredLanguageEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldpreferredlanguageplaceholder).toUpperCase());
            permanentResidenceEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.personalinfo_textfieldpermanentresidenceplaceholder).toUpperCase());
        }

        // The three free-text fields share one keyboard callback that hides the soft keyboard and
        // parks focus on the form.
        emailEditTextLayout.editText.setOnKeyboardListener(this::hideKeyboardAndClearFocus);
        identificationNumberEditTextLayout.editText.setOnKeyboardListener(this::hideKeyboardAndClearFocus);
        permanentResidenceEditTextLayout.editText.setOnKeyboardListener(this::hideKeyboardAndClearFocus);

        // Email uses the NEXT handler, the identification number moves on to the language picker
        // on NEXT, and permanent residence uses the DONE handler; email also saves when it loses
        // focus.
        emailEditTextLayout.editText.setOnEditorActionListener(this::onEmailEditorAction2);
        emailEditTextLayout.setOnFocusChangeListener((EditTextLayout.FocusChangeListener) this::onEmailFocusChanged);
        identificationNumberEditTextLayout.editText.setOnEditorActionListener(this::onIdentificationEditorAction);
        permanentResidenceEditTextLayout.editText.setOnEditorActionListener(this::onEmailEditorAction);

        // Each picker follows the same pattern: adapter selections report to this activity, a
        // CenterLayoutManager scrolls at speed 5, and the dialog is built once here and reused
        // every time selectXIndex shows it.
        preferredLanguageAdapter.setListener(this);
        CenterLayoutManager preferredLanguageLayoutManager = new CenterLayoutManager(this);
        preferredLanguageLayoutManager.setScrollSpeed(5.0F);

        // Choose asks the presenter to show the picked value, while the dismiss listener fires on
        // every close, including after choose or cancel, and asks the presenter to save only if
        // the value changed.
        languageDialog = DialogFactory.createDialog(this)
                .title(R.string.personalinfo_textfieldpreferredlanguagedialogheadline)
                .positiveText(R.string.general_alertactionchoose)
                .negativeText(R.string.general_alertactioncancel)
                .onPositive(this::onLanguageConfirmed)
                .dismissListener(this::onLanguageDialogDismissed)
                .adapter(preferredLanguageAdapter, preferredLanguageLayoutManager)
                .build();

        birthYearAdapter.setListener(this);
        CenterLayoutManager birthYearLayoutManager = new CenterLayoutManager(this);
        birthYearLayoutManager.setScrollSpeed(5.0F);

        birthYearDialog = DialogFactory.createDialog(this)
                .title(R.string.personalinfo_textfieldbirthyearplaceholder)
                .positiveText(R.string.general_alertactionchoose)
                .negativeText(R.string.general_alertactioncancel)
                .onPositive(this::onBirthYearConfirmed)
                .dismissListener(this::onBirthYearDialogDismissed)
                .adapter(birthYearAdapter, birthYearLayoutManager)
                .build();

        weightAdapter.setListener(this);
        CenterLayoutManager weightLayoutManager = new CenterLayoutManager(this);
        weightLayoutManager.setScrollSpeed(5.0F);

        weightDialog = DialogFactory.createDialog(this)
                .title(R.string.personalinfo_textfieldweightplaceholder)
                .positiveText(R.string.general_alertactionchoose)
                .negativeText(R.string.general_alertactioncancel)
                .onPositive(this::onWeightConfirmed)
                .dismissListener(this::onWeightDialogDismissed)
                .adapter(weightAdapter, weightLayoutManager)
                .build();

        heightAdapter.setListener(this);
        CenterLayoutManager heightLayoutManager = new CenterLayoutManager(this);
        heightLayoutManager.setScrollSpeed(5.0F);

        heightDialog = DialogFactory.createDialog(this)
                .title(R.string.personalinfo_textfieldheightplaceholder)
                .positiveText(R.string.general_alertactionchoose)
                .negativeText(R.string.general_alertactioncancel)
                .onPositive(this::onHeightConfirmed)
                .dismissListener(this::onHeightDialogDismissed)
                .adapter(heightAdapter, heightLayoutManager)
                .build();
    }

    /**
     * Returns true only when some view other than formLayout held focus; the keyboard is hidden by
     * that view's window token and focus is moved to formLayout, which serves as the resting focus
     * holder.
     */
    private boolean hideKeyboardAndClearFocus() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && currentFocus != formLayout) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            currentFocus.clearFocus();
            formLayout.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * A null field is ignored; the keyboard is requested 100 ms after focus so showSoftInput runs
     * once the field has taken focus.
     */
    private void focusEditText(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();

        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> showKeyboard(editText), 100L);
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * The label is made INVISIBLE rather than GONE when the text is empty, so the layout keeps its
     * space and does not shift as the user types.
     */
    private void updateEmailLabel(TextInputLayout inputLayout) {
        emailEditTextLayout.editTextLabel.setVisibility(TextUtils.isEmpty(inputLayout.getEditText().getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateIdentificationNumberLabel(TextInputLayout inputLayout) {
        identificationNumberEditTextLayout.editTextLabel.setVisibility(TextUtils.isEmpty(inputLayout.getEditText().getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    private void updatePreferredLanguageLabel(TextInputLayout inputLayout) {
        preferredLanguageEditTextLayout.editTextLabel.setVisibility(TextUtils.isEmpty(inputLayout.getEditText().getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    private void updatePermanentResidenceLabel(TextInputLayout inputLayout) {
        permanentResidenceEditTextLayout.editTextLabel.setVisibility(TextUtils.isEmpty(inputLayout.getEditText().getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateBirthYearLabel(TextInputLayout inputLayout) {
        birthYearEditTextLayout.editTextLabel.setVisibility(TextUtils.isEmpty(inputLayout.getEditText().getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Used by the permanent residence field; DONE hides the keyboard and consumes the action, and
     * any other action returns false so the default handling runs.
     */
    public boolean onEmailEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            hideKeyboardAndClearFocus();
            return true;
        }
        return false;
    }

    /**
     * On NEXT, a changed and valid email is sent with true and the action consumed; otherwise the
     * result is the negation of checkIdentificationNumberSet, so if that returns true the action
     * is not consumed and focus moves on normally, and if it returns false the action is
     * swallowed. Other actions return false.
     */
    public boolean onEmailEditorAction2(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_NEXT) {
            if (presenter.isEmailChanged(emailEditTextLayout.editText.getText().toString()) && emailValidator.validate(true)) {
                presenter.changeEmail(emailEditTextLayout.editText.getText().toString(), true);
            } else {
                return !presenter.checkIdentificationNumberSet();
            }
            return true;
        }
        return false;
    }

    /**
     * Leaving the email field validates with the error shown and, if valid, sends the email with
     * false rather than the true used by the NEXT path.
     */
    public void onEmailFocusChanged(TextInputLayout textInputLayout, boolean focused) {
        if (!focused && emailValidator.validate(true)) {
            presenter.changeEmail(emailEditTextLayout.editText.getText().toString(), false);
        }
    }

    /**
     * NEXT closes the keyboard and asks the presenter for the language list, the same request a
     * touch on the language field makes, instead of moving focus into that field.
     */
    public boolean onIdentificationEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_NEXT) {
            hideKeyboardAndClearFocus();
            presenter.loadLanguages();
            return true;
        }
        return false;
    }

    /**
     * Confirm handlers only ask the presenter to show the chosen value; saving is left to the
     * matching dismiss handler that follows.
     */
    private void onLanguageConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.showLanguage();
    }

    private void onLanguageDialogDismissed(DialogInterface dialog) {
        presenter.saveLanguageIfChanged();
    }

    private void onBirthYearConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.showBirthYear();
    }

    private void onBirthYearDialogDismissed(DialogInterface dialog) {
        presenter.saveBirthYearIfChanged();
    }

    private void onWeightConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.showWeight();
    }

    private void onWeightDialogDismissed(DialogInterface dialog) {
        presenter.saveWeightIfChanged();
    }

    private void onHeightConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.showHeight();
    }

    private void onHeightDialogDismissed(DialogInterface dialog) {
        presenter.saveHeightIfChanged();
    }

    private void onEmailPublicConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.onEmailPublicEnabled();
    }

    /**
     * No, like any other cancelling of the dialog, reports the email as not public. Yes closes the
     * dialog without cancelling it, so the email stays public.
     */
    private void onEmailPublicDismissed(DialogInterface dialog) {
        presenter.onEmailPublicDisabled();
    }

    private void onIdentificationNumberConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.onIdentificationNumberSet();
    }

    /**
     * As with the email prompt, cancel, like any other cancelling of the dialog, clears the
     * identification number; after agree it is kept.
     */
    private void onIdentificationNumberDismissed(DialogInterface dialog) {
        presenter.onIdentificationNumberCleared();
    }

    /**
     * Saves whichever free-text fields are valid, then either opens notifications while this
     * activity stays on the stack or finishes with the exit transition.
     */
    private void onInvalidDataContinue(MaterialDialog dialog, DialogAction which) {
        saveFormFields();
        if (openNotificationsAfterAlert) {
            startActivity(NotificationsActivity.createIntent(this));
        } else {
            finishAfterTransition();
        }
    }

    /**
     * Acts only on the first down while the field is unfocused; when checkIdentificationNumberSet
     * returns false the touch is consumed so the field cannot gain focus, and otherwise the
     * EditText handles it normally.
     */
    private boolean onIdentificationNumberTouch(View view, MotionEvent event) {
        if (!view.hasFocus() && event.getAction() == MotionEvent.ACTION_DOWN) {
            return !presenter.checkIdentificationNumberSet();
        }
        return false;
    }

    /**
     * The picker fields always consume touches, so the EditText never gains focus or opens a
     * keyboard; only a down on an unfocused field asks the presenter for the list.
     */
    private boolean onPreferredLanguageTouch(View view, MotionEvent event) {
        if (!view.hasFocus() && event.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.loadLanguages();
        }
        return true;
    }

    private boolean onBirthYearTouch(View view, MotionEvent event) {
        if (!view.hasFocus() && event.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.loadBirthYears();
        }
        return true;
    }

    private boolean onWeightTouch(View view, MotionEvent event) {
        if (!view.hasFocus() && event.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.loadWeights();
        }
        return true;
    }

    private boolean onHeightTouch(View view, MotionEvent event) {
        if (!view.hasFocus() && event.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.loadHeights();
        }
        return true;
    }

    @OnClick(R.id.button_personalinfo_warningalerts)
    public void onWarningAlerts() {
        // Validation runs without showing errors; on failure the flag makes the alert's continue
        // action open notifications instead of finishing.
        if (validateAll(false)) {
            startActivity(NotificationsActivity.createIntent(this));
        } else {
            openNotificationsAfterAlert = true;
            showInvalidDataAlert();
        }
    }

    /**
     * Each validator gets one rule with its localized message; permanent residence is limited to
     * 240 characters.
     */
    @Override
    public void showContent() {
        birthYearValidator = new TextInputLayoutValidator(birthYearEditTextLayout.textInputLayout);
        birthYearValidator.add(new YearRule(resourceProvider.getString(R.string.general_validationbirthyearformat)));
        weightValidator = new TextInputLayoutValidator(weightEditTextLayout.textInputLayout);
        weightValidator.add(new WeightRule(resourceProvider.getString(R.string.general_validationweightformat)));
        heightValidator = new TextInputLayoutValidator(heightEditTextLayout.textInputLayout);
        heightValidator.add(new HeightRule(resourceProvider.getString(R.string.general_validationheightformat)));
        emailValidator = new TextInputLayoutValidator(emailEditTextLayout.textInputLayout);
        emailValidator.add(new EmailFormatRule(resourceProvider.getString(R.string.general_validationemailformat)));
        identificationNumberValidator = new TextInputLayoutValidator(identificationNumberEditTextLayout.textInputLayout);
        identificationNumberValidator.add(new CheckDigitRule(resourceProvider.getString(R.string.general_validationidentificationnumberformat)));
        permanentResidenceValidator = new TextInputLayoutValidator(permanentResidenceEditTextLayout.textInputLayout);
        permanentResidenceValidator.add(new MaxLengthRule(240, resourceProvider.getString(R.string.general_validationpermanentresidencemaxlength)));

        ObservableHelper.toObservable(new ValidityCombiner(
                birthYearValidator.observeValidity(), weightValidator.observeValidity(), heightValidator.observeValidity(),
                emailValidator.observeValidity(), identificationNumberValidator.observeValidity(), permanentResidenceValidator.observeValidity()).combine())
                .distinctUntilChanged()
                .subscribe(new BaseObserver<Boolean>() {
                });

        // Touch listeners are installed here rather than in setupForm, so the identification
        // number and picker fields get this handling only once the content has been shown.
        identificationNumberEditTextLayout.editText.setOnTouchListener(this::onIdentificationNumberTouch);
        preferredLanguageEditTextLayout.editText.setOnTouchListener(this::onPreferredLanguageTouch);
        birthYearEditTextLayout.editText.setOnTouchListener(this::onBirthYearTouch);
        weightEditTextLayout.editText.setOnTouchListener(this::onWeightTouch);
        heightEditTextLayout.editText.setOnTouchListener(this::onHeightTouch);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showLanguage(Language2 language) {
        // A missing language or a missing description resource both leave the field empty.
        if (language != null && language.descriptionRes() != null) {
            preferredLanguageEditTextLayout.editText.setText(language.descriptionRes());
        } else {
            preferredLanguageEditTextLayout.editText.setText(null);
        }
    }

    @Override
    public void showLanguages(List<SelectableItem> languages) {
        preferredLanguageAdapter.setItemsWithStyle(languages, true);
    }

    @Override
    public void selectLanguageIndex(final int index) {
        // The show listener is replaced on every call so the scroll and focus use the latest index
        // before the dialog opens.
        languageDialog.setOnShowListener((di) -> onLanguageDialogShow(index, di));
        languageDialog.show();
    }

    @Override
    public void showEmailPublicUpdated() {
        // Built fresh on each call rather than kept in a field like the picker dialogs; only
        // choosing yes or cancelling the dialog reaches the presenter.
        DialogFactory.createDialog(this)
                .title(R.string.personalinfo_alertemailpublic)
                .content(R.string.personalinfo_alertemailpublicmessage)
                .positiveText(R.string.general_alertactionyes)
                .negativeText(R.string.general_alertactionno)
                .onPositive(this::onEmailPublicConfirmed)
                .cancelListener(this::onEmailPublicDismissed)
                .show();
    }

    @Override
    public void showIdentificationNumberRequired() {
        // Same shape as the email prompt: agree calls onIdentificationNumberSet, and cancelling
        // calls onIdentificationNumberCleared.
        DialogFactory.createDialog(this)
                .title(R.string.personalinfo_alertidentificationnumberusage)
                .content(R.string.personalinfo_alertidentificationnumberusagemessage)
                .positiveText(R.string.general_alertactionagree)
                .negativeText(R.string.general_alertactioncancel)
                .onPositive(this::onIdentificationNumberConfirmed)
                .cancelListener(this::onIdentificationNumberDismissed)
                .show();
    }

    @Override
    public void showUser(BirthYear birthYear, Weight weight, Height height, String email, String identificationNumber, Language2 language, String permanentResidence) {
        // Null birth year, weight or height clears its field; otherwise the value's own
        // description is shown, while email, identification number and residence are set straight
        // from the strings.
        if (birthYear != null) {
            this.birthYearEditTextLayout.editText.setText(birthYear.description());
        } else {
            this.birthYearEditTextLayout.editText.setText(null);
        }

        if (weight != null) {
            this.weightEditTextLayout.editText.setText(weight.description());
        } else {
            this.weightEditTextLayout.editText.setText(null);
        }

        if (height != null) {
            this.heightEditTextLayout.editText.setText(height.description());
        } else {
            this.heightEditTextLayout.editText.setText(null);
        }

        this.emailEditTextLayout.editText.setText(email);
        this.identificationNumberEditTextLayout.editText.setText(identificationNumber);

        if (language != null && language.descriptionRes() != null) {
            this.preferredLanguageEditTextLayout.editText.setText(language.descriptionRes());
        } else { // Clear selected language
            this.preferredLanguageEditTextLayout.editText.setText(null);
        }

        this.permanentResidenceEditTextLayout.editText.setText(permanentResidence);
    }

    private void showInvalidDataAlert() {
        // The back button only closes the alert and leaves the user on the form; continue is the
        // only action wired to a handler.
        DialogFactory.createDialog(this)
                .title(R.string.personalinfo_alertinvaliddata)
                .content(R.string.personalinfo_alertinvaliddatamessage)
                .positiveText(R.string.personalinfo_alertactionback)
                .negativeText(R.string.personalinfo_alertactioncontinue)
                .onNegative(this::onInvalidDataContinue)
                .show();
    }

    /**
     * Static helper called from the anonymous back callback.
     */
    static void showInvalidDataAlertFor(PersonalInfoActivity activity) {
        activity.showInvalidDataAlert();
    }

    @Override
    public void showBirthYears(List<SelectableItem> years) {
        birthYearAdapter.setItemsWithStyle(years, true);
    }

    @Override
    public void selectBirthYearIndex(final int index) {
        birthYearDialog.setOnShowListener((di) -> onBirthYearDialogShow(index, di));
        birthYearDialog.show();
    }

    @Override
    public void showWeights(List<SelectableItem> weights) {
        weightAdapter.setItemsWithStyle(weights, true);
    }

    @Override
    public void selectWeightIndex(final int index) {
        weightDialog.setOnShowListener((di) -> onWeightDialogShow(index, di));
        weightDialog.show();
    }

    @Override
    public void showHeights(List<SelectableItem> heights) {
        heightAdapter.setItemsWithStyle(heights, true);
    }

    @Override
    public void selectHeightIndex(final int index) {
        heightDialog.setOnShowListener((di) -> onHeightDialogShow(index, di));
        heightDialog.show();
    }

    @Override
    public void showHeight(Height height) {
        this.heightEditTextLayout.editText.setText(height != null ? height.description() : null);
    }

    @Override
    public void onItemSelected(RadioButtonRecyclerViewAdapter sourceAdapter, SelectableItem selectedItem) {
        // Adapters are matched by identity; an item whose option is not the expected type, such as
        // an entry carrying no value, is passed to the presenter as null, and an adapter matching
        // none of the four is ignored.
        if (sourceAdapter == preferredLanguageAdapter) {
            if (selectedItem.getOption() instanceof Language2) {
                presenter.setPreferredLanguage((Language2) selectedItem.getOption());
            } else {
                presenter.setPreferredLanguage(null);
            }
            return;
        }

        if (sourceAdapter == birthYearAdapter) {
            if (selectedItem.getOption() instanceof BirthYear) {
                presenter.setBirthYear(((BirthYear) selectedItem.getOption()).getValue());
            } else {
                presenter.setBirthYear(null);
            }
            return;
        }

        if (sourceAdapter == weightAdapter) {
            if (selectedItem.getOption() instanceof Weight) {
                presenter.setWeight(((Weight) selectedItem.getOption()).getValue());
            } else {
                presenter.setWeight(null);
            }
            return;
        }

        if (sourceAdapter == heightAdapter) {
            if (selectedItem.getOption() instanceof Height) {
                presenter.setHeight(((Height) selectedItem.getOption()).getValue());
            } else {
                presenter.setHeight(null);
            }
            return;
        }
    }

    private void onLanguageDialogShow(int index, DialogInterface dialog) {
        // Scrolls first and focuses the item 350 ms later, so with index 12 the list moves to row
        // 12 before focusItem(12) runs against it.
        RecyclerViewHelper.scrollToPosition(languageDialog.getRecyclerView(), index);

        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> selectLanguage(index), 350L);
    }

    private void selectLanguage(int index) {
        preferredLanguageAdapter.focusItem(index);
    }

    private void onBirthYearDialogShow(int index, DialogInterface dialog) {
        RecyclerViewHelper.scrollToPosition(birthYearDialog.getRecyclerView(), index);

        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> selectBirthYear(index), 350L);
    }

    private void selectBirthYear(int index) {
        birthYearAdapter.focusItem(index);
    }

    private void onWeightDialogShow(int index, DialogInterface dialog) {
        RecyclerViewHelper.scrollToPosition(weightDialog.getRecyclerView(), index);

        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> selectWeight(index), 350L);
    }

    private void selectWeight(int index) {
        weightAdapter.focusItem(index);
    }

    private void onHeightDialogShow(int index, DialogInterface dialog) {
        RecyclerViewHelper.scrollToPosition(heightDialog.getRecyclerView(), index);

        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> selectHeight(index), 350L);
    }

    private void selectHeight(int index) {
        heightAdapter.focusItem(index);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // True focuses the identification number field and raises the keyboard 100 ms later; false
        // hides the keyboard and returns focus to the form.
        if (enabled) {
            focusEditText(identificationNumberEditTextLayout.editText);
        } else {
            hideKeyboardAndClearFocus();
        }
    }

    @Override
    public void showWeight(Weight weight) {
        this.weightEditTextLayout.editText.setText(weight != null ? weight.description() : null);
    }

    @Override
    public void showBirthYear(Integer birthYear) {
        // Shows the raw number, so 1985 becomes "1985", unlike showUser, which uses the BirthYear
        // description.
        this.birthYearEditTextLayout.editText.setText(birthYear != null ? String.valueOf(birthYear) : null);
    }
}
