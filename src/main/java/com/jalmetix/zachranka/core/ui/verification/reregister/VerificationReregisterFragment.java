/*
 * Shows a form where the user re-enters a name and phone number and retries verification, acting
 * as the view side of a presenter pair. onViewCreated sets hints and keyboard listeners and then
 * attaches the presenter; the ReregisterView methods (setupValidation, fillFields, loading,
 * dialogs, sounds, startVerificationIntent) are driven from outside. Both the verify button and
 * the keyboard's Done action pass through validateFields and submitRegistration to
 * presenter.reregister. The validators, the validation subscription and the media player are
 * fields shared across these callbacks, so setupValidation must run before fillFields, unsubscribe
 * or any submit.
 */
package com.jalmetix.zachranka.core.ui.verification.reregister;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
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
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

import presentation.ReregisterPresenter;
import presentation.ReregisterView;

import validation.DefaultValidationRules;

import app.validation2.TextInputLayoutValidator;

import base.ActivityLauncher;
import base.BaseActivity;
import base.BaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import app.report.DialogFactory;

import errors.ErrorReporter;

import resources.ResourceProvider;

import intents.EmailIntentFactory;

import reactive.ObservableHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import validity.ValidityCombiner;

public class VerificationReregisterFragment extends BaseFragment implements ReregisterView
{

    /**
     * View fields are assigned by VerificationReregisterFragment_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.textview_verificationreregister_headline)
    TextView headlineTextView;

    @BindView(R.id.edittextlayout_verificationreregister_name)
    EditTextLayout nameEditTextLayout;

    @BindView(R.id.edittextlayout_verificationreregister_phone)
    EditTextLayout phoneEditTextLayout;

    @BindView(R.id.layout_verificationreregister)
    LinearLayout formLayout;

    @BindView(R.id.button_verificationreregister_verifyagain)
    AutoBackgroundButton verifyButton;

    @BindView(R.id.layout_verificationreregister_loadingindicator)
    AVLoadingIndicatorView loadingIndicator;

    /**
     * Package-private so the static setters in ReregisterFragmentMembersInjector can assign these
     * during injectDependencies.
     */
    ReregisterPresenter presenter;
    AppAnalytics tracker;

    ResourceProvider stringProvider;

    DefaultValidationRules validationRules;

    EmailIntentFactory intentFactory;

    /**
     * Created in setupFields; startVerificationIntent depends on it being there.
     */
    private ActivityLauncher<Intent, ActivityResult> resultLauncher;

    /**
     * Null when nothing has been created yet or after stopSound has released the player.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Both validators are built in setupValidation and are null before it runs.
     */
    private TextInputLayoutValidator nameValidator;

    private TextInputLayoutValidator phoneValidator;

    private Disposable validationSubscription;

    /**
     * Acts only while a sound is playing; release comes last because the player can't be used
     * afterwards, and the field is cleared so playSound creates a new one.
     */
    private void stopSound() {
        if ( mediaPlayer != null && mediaPlayer.isPlaying() ) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Used by fillFields so that text set from code is entered while validation is switched off.
     */
    private void disableValidators() {
        nameValidator.setEnabled(false);
        phoneValidator.setEnabled(false);
    }

    private void enableValidators() {
        nameValidator.setEnabled(true);
        phoneValidator.setEnabled(true);
    }

    /**
     * Runs on every onResume, before the presenter is told the view is shown.
     */
    private void resetFields() {
        nameEditTextLayout.bindViews();
        phoneEditTextLayout.bindViews();
    }

    // Returns true when a focused input was cleared and the keyboard hidden.
    private boolean clearFocusAndHideKeyboard() {
        View curView = getBaseActivity().getCurrentFocus();
        // formLayout is skipped because focus is parked there after clearing, so a second call
        // returns false. onBackgroundTouch uses that false to leave the touch unconsumed.
        if ( curView != null && curView != formLayout ) {
            InputMethodManager input = (InputMethodManager) getBaseActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            if ( input != null ) {
                input.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
            curView.clearFocus();
            formLayout.requestFocus();

            return true;
        }
        return false;
    }

    /**
     * Also registers the activity result launcher, which must happen while the fragment is being
     * set up, before startVerificationIntent can use it.
     */
    private void setupFields() {
        resultLauncher = ActivityLauncher.register(this);
        nameEditTextLayout.textInputLayout.setHint(
            stringProvider
                .getString(R.string.verificationreregister_textfieldnameplaceholder)
                .toUpperCase()
        );
        phoneEditTextLayout.textInputLayout.setHint(
            stringProvider.getString(R.string.verificationreregister_textfieldphoneplaceholder).toUpperCase()
        );

        AccessibilityManager am = (AccessibilityManager) getBaseActivity()
            .getSystemService(Context.ACCESSIBILITY_SERVICE);

        // With touch exploration on, the hints keep their original case and a separate label
        // tracks the text; otherwise the hints are upper-cased and no label listener is set.
        if (
            am != null && am.isEnabled() &&
            am.isTouchExplorationEnabled()
        ) {
            nameEditTextLayout.textInputLayout.setHint(
                stringProvider.getString(R.string.verificationreregister_textfieldnameplaceholder)
            );
            phoneEditTextLayout.textInputLayout.setHint(
                stringProvider.getString(R.string.verificationreregister_textfieldphoneplaceholder)
            );
            nameEditTextLayout.setOnTextChangedListener(this::updateNameLabel);
            phoneEditTextLayout.setOnTextChangedListener(this::updatePhoneLabel);
        } else {
            nameEditTextLayout.textInputLayout.setHint(
                stringProvider.getString(R.string.verificationreregister_textfieldnameplaceholder).toUpperCase()
            );
            phoneEditTextLayout.textInputLayout.setHint(
                stringProvider.getString(R.string.verificationreregister_textfieldphoneplaceholder).toUpperCase()
            );
        }

        // Both fields send their keyboard listener to clearFocusAndHideKeyboard; only the phone
        // field handles the editor action that can submit.
        nameEditTextLayout.editText.setOnKeyboardListener(this::clearFocusAndHideKeyboard);
        phoneEditTextLayout.editText.setOnKeyboardListener(this::clearFocusAndHideKeyboard);
        phoneEditTextLayout.editText.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Adapter for the dialog's positive button; both arguments are ignored.
     */
    private void onSmsConfirmed( MaterialDialog dialogInterface, DialogAction i ) {
        this.presenter.onSmsConfirmed();
    }

    /**
     * Shows the label only when the field has text: "" gives INVISIBLE, which keeps its space, and
     * "Ann" gives VISIBLE.
     */
    private void updateNameLabel(TextInputLayout textInputLayout) {
        nameEditTextLayout.editTextLabel.setVisibility(
            textInputLayout.getEditText().getText().toString().isEmpty()
                ? View.INVISIBLE
                : View.VISIBLE
        );
    }

    private void updatePhoneLabel(TextInputLayout textInputLayout) {
        phoneEditTextLayout.editTextLabel.setVisibility(
            textInputLayout.getEditText().getText().toString().isEmpty()
                ? View.INVISIBLE
                : View.VISIBLE
        );
    }

    /**
     * The null check matters because this runs one second after onResume and the view may have
     * been unbound by then.
     */
    private void announceHeadline() {
        if ( headlineTextView != null ) {
            headlineTextView.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            );
        }
    }

    /**
     * Reports success for any returned result; only the ActivityNotFoundException path in
     * startVerificationIntent reports false.
     */
    private void onIntentResult( ActivityResult result ) {
        presenter.onIntentFinished(true);
    }

    public static VerificationReregisterFragment newInstance() {
        return new VerificationReregisterFragment();
    }

    private void submitRegistration() {
        presenter.reregister(
            nameEditTextLayout.editText.getText().toString(),
            phoneEditTextLayout.editText.getText().toString()
        );
    }

    /**
     * Changes only the button's look; onSubmit does its own validation and does not rely on this
     * state.
     */
    private void setVerifyEnabled( final boolean valid ) {
        verifyButton.setVisuallyDisabled(!valid);
    }

    /**
     * Both validators are called before the && is evaluated, so a bad name does not skip the phone
     * check, and with indicators on both fields get marked.
     */
    private boolean validateFields( final boolean withIndicators ) {
        final boolean validName = nameValidator.validate(withIndicators);
        final boolean validPhone = phoneValidator.validate(withIndicators);
        return validName && validPhone;
    }

    /**
     * Does nothing unless both fields and their text are non-null; the cast means the host
     * activity has to be a VerificationActivity.
     */
    @Override
    public void submitCredentials() {
        if (
            nameEditTextLayout.editText != null &&
                phoneEditTextLayout.editText != null &&
                nameEditTextLayout.editText.getText() != null &&
                phoneEditTextLayout.editText.getText() != null
        ) {
            final String name = nameEditTextLayout.editText.getText().toString();
            final String phone = phoneEditTextLayout.editText.getText().toString();
            ((VerificationActivity) getBaseActivity()).setVerificationData(
                name,
                phone
            );
            ((VerificationActivity) getBaseActivity()).goToRegister();
        }
    }

    @Override
    public void showConfirmSmsDialog() {
        // The dialog can't be cancelled, so the only way out is OK, which calls
        // presenter.onSmsConfirmed.
        DialogFactory.createDialog(getBaseActivity())
            .title(R.string.verificationreregister_alertconfirmsms)
            .content(R.string.verificationreregister_alertconfirmsmsmessage)
            .positiveText(R.string.general_alertactionok)
            .onPositive(this::onSmsConfirmed)
            .cancelable(false)
            .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetFields();
        // The handler uses the current thread's looper, or the main looper if that thread has
        // none, and posts the headline announcement 1000 ms later.
        presenter.onViewShown();

        // Focus the headline for accessibility services after a short delay.
        (
            new Handler(Looper.myLooper() != null
                ? Looper.myLooper()
                : Looper.getMainLooper())
        ).postDelayed(this::announceHeadline, 1000L);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_verificationreregister;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupFields runs before attachView, so the launcher, hints and listeners exist before
        // the presenter can call into the view.
        super.onViewCreated(view, savedInstanceState);

        setupFields();
        presenter.attachView(this);
    }

    @Override
    public void injectDependencies() {
        // If the activity has no component yet, nothing is injected and the dependency fields stay
        // unset.
        VerificationActivityComponent component = (VerificationActivityComponent)
            this.getBaseActivity().getActivityComponent();
        if ( component != null ) {
            component
                .reregisterComponent(new ReregisterFragmentComponent.ReregisterFragmentModule(this))
                .injectMembers(this);
        }
    }

    @Override
    public void showRegistrationFailure() {
        DialogFactory.createDialog(getBaseActivity())
            .title(R.string.verificationreregister_alertregistrationfailure)
            .content(R.string.verificationreregister_alertregistrationfailuremessage)
            .positiveText(R.string.general_alertactionok)
            .show();
    }

    @Override
    public void fillFields( final String name, final String phone ) {
        // The validators are switched off around the two setText calls and turned back on
        // afterwards; this requires setupValidation to have run.
        disableValidators();
        nameEditTextLayout.editText.setText(name);
        phoneEditTextLayout.editText.setText(phone);
        enableValidators();
    }

    @Override
    public void unsubscribe() {
        // Requires setupValidation to have created the subscription.
        validationSubscription.dispose();
    }

    public boolean onEditorAction( TextView v, int action, KeyEvent event ) {
        // Only Done is handled. The field is checked with indicators, and true is returned even
        // when it is invalid, so the action is consumed either way; any other action returns
        // false.
        if ( action == EditorInfo.IME_ACTION_DONE ) {
            clearFocusAndHideKeyboard();
            if ( validateFields(true) ) {
                submitRegistration();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setupValidation() {
        nameValidator = new TextInputLayoutValidator(nameEditTextLayout.textInputLayout);
        nameValidator.addAll(validationRules.nameRules());

        phoneValidator = new TextInputLayoutValidator(phoneEditTextLayout.textInputLayout);
        // Each validator takes its rule set from validationRules; the ValidityCombiner merges
        // their validity streams into one observable.
        phoneValidator.addAll(validationRules.phoneRules(false));

        validationSubscription = ObservableHelper.toObservable(
            new ValidityCombiner(
                nameValidator.observeValidity(),
                phoneValidator.observeValidity()
            ).combine()
        )
            .distinctUntilChanged()
            .subscribe(this::setVerifyEnabled);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the layout space, so the button and the indicator swap in place without
        // moving the form.
        verifyButton.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        verifyButton.setVisibility(View.INVISIBLE);
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void playSound( int id ) {
        // Any sound that is still playing is stopped and released first, so only one player is
        // held at a time.
        stopSound();
        mediaPlayer = MediaPlayer.create(getBaseActivity(), id);
        mediaPlayer.start();
    }

    @Override
    public void startVerificationIntent( final String name, final String phone ) {
        // If no activity can handle the intent, the error is reported and the presenter is told
        // the intent failed.
        Intent intent = intentFactory.createIntent(name, phone, true);
        try {
            resultLauncher.launch(intent, this::onIntentResult);
        } catch (ActivityNotFoundException ex) {
            ErrorReporter.report(getBaseActivity(), ex);
            presenter.onIntentFinished(false);
        }
    }

    /* Butterknife bindings */

    @OnTouch
    public boolean onBackgroundTouch( View view, MotionEvent event ) {
        // Acts only on ACTION_DOWN, and consumes the touch only when focus was actually cleared.
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            return clearFocusAndHideKeyboard();
        }
        return false;
    }

    @OnClick
    public void onSubmit() {
        // Checks without error indicators, then records the click, hides the keyboard and submits.
        if ( validateFields(false) ) {
            tracker.getGeneralAnalytics().updatePhoneNumberClicked();
            clearFocusAndHideKeyboard();
            submitRegistration();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        presenter.detachView();
        super.onDestroyView();
    }
}
