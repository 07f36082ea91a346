/*
 * A form screen where the user enters a name and phone number, accepts an option shown as a
 * terms-of-use checkbox and submits them to the VerificationPresenter, which answers through the
 * VerificationView callbacks here (dialogs, progress, navigation, alarm sound, launching an
 * intent). Order matters: injectDependencies fills the injected fields, onViewCreated sets up the
 * views and then binds the presenter, and onDestroyView detaches it and releases any player. The
 * two validators and the validity subscription exist only after hideLoading has run, so every
 * method that touches them relies on the presenter having called hideLoading first.
 */
package com.jalmetix.zachranka.core.ui.verification.register;

import android.content.SharedPreferences;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetix.zachranka.core.helpers.ui.AnimatedCheckbox;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
import com.jalmetix.zachranka.core.ui.verification.VerificationComponent;
import com.wang.avi.AVLoadingIndicatorView;

import app.report.DialogFactory;
import base.ActivityLauncher;
import base.BaseActivity;
import base.BaseFragment;
import validity.ValidityCombiner;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import errors.ErrorReporter;
import intents.EmailIntentFactory;
import observers.BaseObserver;
import reactive.ObservableHelper;
import resources.ResourceProvider;
import io.reactivex.rxjava3.disposables.Disposable;
import app.validation2.TextInputLayoutValidator;
import app.verification2.VerificationPresenter;
import app.verification2.VerificationView;

import validation.DefaultValidationRules;

import hu.mentok.eletmento.R;

public class VerificationRegisterFragment extends BaseFragment implements VerificationView {
    /**
     * This field and the other package-private ones above the bound views are set by
     * VerificationRegisterFragmentInjector when injectDependencies runs; until then they are null.
     */
    ResourceProvider resourceProvider;

    /**
     * Receives the form's actions and drives this view back through the VerificationView methods;
     * bound in onViewCreated and detached in onDestroyView.
     */
    VerificationPresenter registerPresenter;

    EmailIntentFactory registrationIntentFactory;

    DefaultValidationRules validatorProvider;
    /**
     * Resolved lazily on first get; onSubmit clears and applies it before each submission that
     * passes validation.
     */
    dagger.Lazy<SharedPreferences.Editor> appState;

    /**
     * These views are assigned by VerificationRegisterFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.edittextlayout_verificationregister_name)
    EditTextLayout nameEditTextLayout;
    @BindView(R.id.edittextlayout_verificationregister_phone)
    EditTextLayout phoneEditTextLayout;
    @BindView(R.id.layout_verificationregister)
    LinearLayout formLayout;
    @BindView(R.id.button_verificationregister_verify)
    AutoBackgroundButton verifyButton;
    @BindView(R.id.layout_verificationregister_loadingindicator)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.layout_verificationregister_checkboxtermsofuse)
    AnimatedCheckbox termsOfUseCheckbox;

    /**
     * Null when nothing has been created yet, after stopMediaPlayer, or when MediaPlayer.create
     * failed in playAlarm.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created in setupViews and used by showPhoneNumber to start the registration intent and get
     * its result.
     */
    private ActivityLauncher<Intent, ActivityResult> activityLauncher;
    /**
     * Both validators are assigned only in hideLoading, and hideLoading creates a fresh pair on
     * each call.
     */
    private TextInputLayoutValidator nameValidator;
    private TextInputLayoutValidator phoneValidator;
    /**
     * Result of subscribing to the combined validity in hideLoading; showLoading disposes it,
     * which stops the button from following the input.
     */
    private Disposable validationSubscription;

    /**
     * Only a playing player is stopped; any existing player is then reset and released. The field
     * is then cleared so that playAlarm always creates a fresh one.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Used with enableInputs in showUserDetails, so the validators are switched off while
     * prefilled text is written into the fields.
     */
    private void disableInputs() {
        nameValidator.setEnabled(false);
        phoneValidator.setEnabled(false);
    }

    /**
     * Both validators always run, because each result is stored before the && can short-circuit,
     * so every field shows its own state. Example: valid name and invalid phone give false, but
     * the name field is still validated. The presenter's option, toggled through
     * onTermsOfUseLayout, must also be enabled.
     */
    private boolean isFormValid(boolean validateAll) {
        boolean isNameValid = nameValidator.validate(validateAll);
        boolean isPhoneValid = phoneValidator.validate(validateAll);

        return isNameValid && isPhoneValid && registerPresenter.isOptionEnabled();
    }

    /**
     * Positive-button handler for the non-cancelable dialog in showSendError; both the dialog and
     * the action arguments are ignored.
     */
    private void onSmsConfirmed(MaterialDialog dialogInterface, DialogAction which) {
        registerPresenter.showSummary();
    }

    /**
     * Shows the name field's separate label only when the field holds text; INVISIBLE rather than
     * GONE keeps its space, so the layout does not shift as the user types.
     */
    private void updateNameLabel(TextInputLayout textInputLayout) {
        boolean hidden = textInputLayout.getEditText().getText().toString().isEmpty();
        nameEditTextLayout.editTextLabel.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns true only when some view other than the form layout had focus; that view loses focus
     * and the form layout requests it. onBackgroundTouch uses the result to decide whether to
     * consume the touch.
     */
    private boolean hideKeyboard() {
        View currentFocus = getBaseActivity().getCurrentFocus();

        if (currentFocus != null && currentFocus != formLayout) {
            InputMethodManager inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            // getSystemService can return null, so the keyboard is hidden only when the service is
            // available; focus is cleared either way.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            currentFocus.clearFocus();
            formLayout.requestFocus();

            return true;
        }

        return false;
    }

    /**
     * The result's content is not read, so every return from the launched activity counts as
     * success; failure is reported only from the ActivityNotFoundException path in
     * showPhoneNumber.
     */
    private void onRegistrationIntentResult(ActivityResult result) {
        registerPresenter.handleResult(true);
    }

    public static VerificationRegisterFragment newInstance() {
        return new VerificationRegisterFragment();
    }

    /**
     * Sends the raw field text, untrimmed, to the presenter; callers check isFormValid first.
     */
    private void submitRegistration() {
        String name = nameEditTextLayout.editText.getText().toString();
        String phone = phoneEditTextLayout.editText.getText().toString();

        registerPresenter.submitPhone(name, phone);
    }

    /**
     * Runs from onViewCreated before the presenter is bound, so the launcher and listeners are
     * ready for any callback that comes after binding.
     */
    private void setupViews() {
        this.activityLauncher = ActivityLauncher.register(this);

        AccessibilityManager accessibilityManager = (AccessibilityManager) getBaseActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);

        // When touch exploration is on, the hints keep their case and the live labels follow the
        // text; otherwise the hints are upper-cased and no label listeners are attached.
        if (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            this.nameEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.verificationregister_textfieldnameplaceholder));
            this.phoneEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.verificationregister_textfieldphoneplaceholder));
            this.nameEditTextLayout.setOnTextChangedListener(this::updateNameLabel);
            this.phoneEditTextLayout.setOnTextChangedListener(this::updatePhoneLabel);
        } else {
            this.nameEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.verificationregister_textfieldnameplaceholder).toUpperCase());
            this.phoneEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.verificationregister_textfieldphoneplaceholder).toUpperCase());
        }

        // Both fields route their keyboard callback to hideKeyboard and hand back its boolean
        // result.
        this.nameEditTextLayout.editText.setOnKeyboardListener(() -> hideKeyboard());
        this.phoneEditTextLayout.editText.setOnKeyboardListener(() -> hideKeyboard());
        // Only the phone field submits from the keyboard's Done action.
        this.phoneEditTextLayout.editText.setOnEditorActionListener(this::onEditorAction);
    }

    private void enableInputs() {
        nameValidator.setEnabled(true);
        phoneValidator.setEnabled(true);
    }

    private void updatePhoneLabel(TextInputLayout textInputLayout) {
        boolean hidden = textInputLayout.getEditText().getText().toString().isEmpty();
        phoneEditTextLayout.editTextLabel.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_verificationregister;
    }

    /**
     * Called by the presenter to report the option state; the button state is then recomputed with
     * full validation, because the option is part of isFormValid.
     */
    @Override
    public void setToggleState(boolean state) {
        termsOfUseCheckbox.setChecked(state, true);
        setVerifyButtonEnabled(isFormValid(true));
    }

    /**
     * The activity component must be a VerificationActivityComponent or the cast throws; when the
     * activity has no component, nothing is injected and the fields stay null.
     */
    @Override
    public void injectDependencies() {
        VerificationComponent component = (VerificationActivityComponent) this.getBaseActivity().getActivityComponent();
        if (component != null) {
            component.registerBinder(new VerificationRegisterBinder.RegisterFragmentHolder(this)).injectMembers(this);
        }
    }

    /**
     * Views are set up before bindView, so the presenter finds the listeners and launcher in place
     * once it is bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setupViews();

        this.registerPresenter.bindView(this);
    }

    /**
     * Validators are turned off while the stored name, phone and option state are written into the
     * views, then turned back on.
     */
    @Override
    public void showUserDetails(String name, String phone, boolean toggleState) {
        this.disableInputs();
        this.nameEditTextLayout.editText.setText(name);
        this.phoneEditTextLayout.editText.setText(phone);
        this.termsOfUseCheckbox.setChecked(toggleState, false);
        this.enableInputs();
    }

    @Override
    public void showRetryScreen() {
        DialogFactory.createDialog(this.getBaseActivity())
                .title(R.string.verificationregister_alertregistrationfailure)
                .content(R.string.verificationregister_alertregistrationfailuremessage)
                .positiveText(R.string.general_alertactionok)
                .show();
    }

    @Override
    public void showTimeoutScreen() {
        DialogFactory.createDialog(this.getBaseActivity())
                .title(R.string.verificationregister_alertoutofregion)
                .content(R.string.verificationregister_alertoutofregionmessage)
                .positiveText(R.string.general_alertactionok)
                .show();
    }

    /**
     * Writes the current text into the host activity, saves it, then moves to the next step, in
     * that order; the host must be a VerificationActivity for the casts to succeed.
     */
    @Override
    public void showCodeScreen() {
        if (this.nameEditTextLayout.editText.getText() != null && this.phoneEditTextLayout.editText.getText() != null) {
            String name = this.nameEditTextLayout.editText.getText().toString();
            String phone = this.phoneEditTextLayout.editText.getText().toString();

            ((VerificationActivity) getBaseActivity()).setVerificationData(name, phone);
            ((VerificationActivity) getBaseActivity()).saveVerificationData();
            ((VerificationActivity) getBaseActivity()).goToNextStepAfterReset();
        }
    }

    /**
     * Like showCodeScreen, but the data is not saved and the host goes to its register step
     * instead.
     */
    @Override
    public void showVerifiedState() {
        if (this.nameEditTextLayout.editText != null && this.phoneEditTextLayout.editText != null &&
                this.nameEditTextLayout.editText.getText() != null && this.phoneEditTextLayout.editText.getText() != null) {
            String name = this.nameEditTextLayout.editText.getText().toString();
            String phone = this.phoneEditTextLayout.editText.getText().toString();

            ((VerificationActivity) getBaseActivity()).setVerificationData(name, phone);
            ((VerificationActivity) getBaseActivity()).goToRegister();
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which leads to the presenter's
     * showSummary.
     */
    @Override
    public void showSendError() {
        DialogFactory
                .createDialog(this.getBaseActivity())
                .title(R.string.verificationregister_alertconfirmsms)
                .content(R.string.verificationregister_alertconfirmsmsmessage)
                .positiveText(R.string.general_alertactionok)
                .onPositive(this::onSmsConfirmed)
                .cancelable(false)
                .show();
    }

    /**
     * Done hides the keyboard and submits only when full validation passes; it returns true so the
     * action is consumed even when the form is invalid. Any other action returns false and keeps
     * its default handling.
     */
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();

            if (isFormValid(true)) {
                submitRegistration();
            }

            return true;
        }

        return false;
    }

    /**
     * Disposing the subscription means validity changes no longer update the button until
     * hideLoading subscribes again.
     */
    @Override
    public void showLoading() {
        this.validationSubscription.dispose();
    }

    /**
     * Builds new validators and a new combined-validity subscription on each call; the phone rules
     * are requested with false.
     */
    @Override
    public void hideLoading() {
        this.nameValidator = new TextInputLayoutValidator(this.nameEditTextLayout.textInputLayout);
        this.nameValidator.addAll(this.validatorProvider.nameRules());

        this.phoneValidator = new TextInputLayoutValidator(this.phoneEditTextLayout.textInputLayout);
        this.phoneValidator.addAll(this.validatorProvider.phoneRules(false));

        // distinctUntilChanged drops a value equal to the previous one, so the button is updated
        // only when the combined result changes; the presenter's option must also be enabled.
        this.validationSubscription = ObservableHelper.applySchedulers(
                new ValidityCombiner(
                        this.nameValidator.observeValidity(),
                        this.phoneValidator.observeValidity())
                        .combine())
                .distinctUntilChanged()
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isValid) {
                        setVerifyButtonEnabled(isValid && registerPresenter.isOptionEnabled());
                    }
                });
    }

    /**
     * onSubmit and onEditorAction run isFormValid themselves, so this state does not guard
     * submission.
     */
    private void setVerifyButtonEnabled(boolean enabled) {
        this.verifyButton.setVisuallyDisabled(!enabled);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Any earlier player is released first, so at most one player is held. MediaPlayer.create
     * returns null when the resource cannot be prepared; then nothing plays and the field stays
     * null.
     */
    @Override
    public void playAlarm(int raw) {
        stopMediaPlayer();

        MediaPlayer mp = MediaPlayer.create(getBaseActivity(), raw);
        mediaPlayer = mp;

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Builds the intent from the phone number and contact name, passing true as the third
     * argument. Success is reported through onRegistrationIntentResult; if no activity can handle
     * the intent, the error is reported and the presenter gets handleResult(false).
     */
    @Override
    public void showPhoneNumber(String phone, String contactName) {
        Intent intent = this.registrationIntentFactory.createIntent(phone, contactName, true);

        try {
            activityLauncher.launch(intent, this::onRegistrationIntentResult);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(this.getBaseActivity(), e);
            this.registerPresenter.handleResult(false);
        }
    }

    /**
     * Only ACTION_DOWN hides the keyboard, and the touch is consumed only if a field actually lost
     * focus; later events of the gesture return false.
     */
    @OnTouch({R.id.layout_verificationregister})
    public boolean onBackgroundTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return hideKeyboard();
        }

        return false;
    }

    /**
     * Uses validate(false), unlike the Done action and setToggleState, which pass true. Stored app
     * state is cleared and applied only after validation passes, so an invalid form leaves it
     * untouched.
     */
    @OnClick({R.id.button_verificationregister_verify})
    public void onSubmit() {
        if (isFormValid(false)) {
            appState.get().clear();
            appState.get().apply();
            hideKeyboard();
            submitRegistration();
        }
    }

    /**
     * The checkbox is not changed here; the presenter toggles its option and reports the new state
     * through setToggleState.
     */
    @OnClick({R.id.layout_verificationregister_termsofuse})
    public void onTermsOfUseLayout() {
        registerPresenter.toggleOption();
    }

    @OnClick({R.id.button_verificationregister_termsofuse})
    public void onTermsOfUseButton() {
        DialogFactory.createDialog(getBaseActivity())
                .title(R.string.verificationregister_alerttermsofusetitle)
                .content(R.string.verificationregister_alerttermsofusemessage)
                .positiveText(R.string.general_alertactionok)
                .show();
    }

    /**
     * The presenter is detached and the player released before the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        this.registerPresenter.detachView();
        stopMediaPlayer();
        super.onDestroyView();
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * The button and the loading indicator take turns in the same place; INVISIBLE keeps the
     * button's space, so the layout does not jump.
     */
    @Override
    public void showProgress() {
        this.verifyButton.setVisibility(View.INVISIBLE);
        this.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.verifyButton.setVisibility(View.VISIBLE);
        this.loadingIndicator.setVisibility(View.INVISIBLE);
    }
}
