/*
 * Shows the activation step, where the user enters a four-digit code. The presenter attaches in
 * onViewCreated, which makes it call setupValidation, and detaches in onDestroyView. A validity
 * stream drives the activate button's look. The button, the keyboard Done action and fillCode all
 * pass the entered text to the presenter's validateCode, which answers through onActivationSuccess
 * or showInvalidCodeDialog. Each resume re-reads the clipboard and announces the headline to
 * accessibility services.
 */
package com.jalmetix.zachranka.core.ui.verification.activate;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import reactive.ObservableHelper;

import app.report.DialogFactory;

import app.validation.FourDigitRule;

import app.validation2.TextInputLayoutValidator;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;

import hu.mentok.eletmento.R;

import ie.VerificationActivateView;

import resources.ResourceProvider;

import base.BaseFragment;

public class VerificationActivateFragment extends BaseFragment implements VerificationActivateView {

    @BindView(R.id.edittextlayout_verificationactivate_code)
    EditTextLayout codeEditTextLayout;
    @BindView(R.id.button_verificationactivate_activate)
    AutoBackgroundButton activateButton;
    @BindView(R.id.button_verificationactivate_resendcode)
    AutoBackgroundButton resendCodeButton;
    @BindView(R.id.layout_verificationactivate)
    LinearLayout formLayout;
    @BindView(R.id.textview_verificationactivate_headline)
    TextView headlineTextView;
    @BindView(R.id.textview_verificationactivate_info)
    TextView infoTextView;

    ResourceProvider resourceProvider;
    VerificationActivatePresenter verificationPresenter;
    AppAnalytics feedbackHelper;
    /**
     * Created in setupValidation, which only runs when the presenter attaches, so isCodeValid must
     * not be reached before that point.
     */
    private TextInputLayoutValidator codeValidator;
    /**
     * Disposed in cancelValidation when the presenter detaches.
     */
    private Disposable validationSubscription;

    /**
     * Returns true only when some view other than formLayout had focus. Focus then moves to
     * formLayout, so an immediate second call returns false. onBackgroundTouch passes the result
     * on, so a touch is consumed only when it actually dismissed the keyboard.
     */
    private boolean hideKeyboard() {
        View focusedView = getVerificationActivity().getCurrentFocus();
        if(focusedView != null && focusedView != formLayout) {
            InputMethodManager imm = (InputMethodManager) getVerificationActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
            focusedView.clearFocus();
            formLayout.requestFocus();
            return true;
        }
        return false;
    }

    private void setupCodeField() {
        AccessibilityManager am = (AccessibilityManager) getVerificationActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Screen reader with touch exploration is active
        if(am != null && am.isEnabled() && am.isTouchExplorationEnabled()) {
            codeEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.verificationactivate_textfieldcodeplaceholder));
            codeEditTextLayout.setOnTextChangedListener(this::updateLabelVisibility);
        } else {
            codeEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.verificationactivate_textfieldcodeplaceholder).toUpperCase());
        }

        codeEditTextLayout.editText.setOnKeyboardListener(this::hideKeyboard);
        codeEditTextLayout.editText.setOnEditorActionListener(this::onEditorAction);
    }

    private void updateLabelVisibility(TextInputLayout layout) {
        String text = layout.getEditText().getText().toString();
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not jump when the
        // first digit is typed.
        codeEditTextLayout.editTextLabel.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private void announceHeadline() {
        // Runs after a delay from onResume, when the view may already have been unbound, hence the
        // null check.
        if(headlineTextView != null) {
            headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public static VerificationActivateFragment newInstance() {
        return new VerificationActivateFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_verificationactivate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The code field must be set up before attachView, because attachView leads to
        // setupValidation, which wraps the same text input layout.
        setupCodeField();
        verificationPresenter.attachView(this);
    }

    @Override
    public void injectDependencies() {
        VerificationActivityComponent component = (VerificationActivityComponent) getVerificationActivity().getActivityComponent();
        // If the activity has no component yet, the method returns quietly and the injected fields
        // stay null.
        if(component == null) {
            return;
        }
        VerificationActivateSubcomponent subcomponent = component.activateSubcomponent(
                new VerificationActivateSubcomponent.VerificationActivateFragmentModule(this)
        );
        subcomponent.injectMembers(this);
    }

    @Override
    public base.BaseActivity getVerificationActivity() {
        return (base.BaseActivity) getActivity();
    }

    @Override
    public base.BaseActivity getPresenter() {
        return getVerificationActivity();
    }

    @OnClick
    public void onActivate() {
        // Checks without showing errors; the button's look alone does not gate the click, so this
        // check is what prevents invalid codes from being sent.
        if(isCodeValid(false)) {
            feedbackHelper.getOnboardingAnalytics().registrationActivateClicked();
            hideKeyboard();
            activateWithCode();
        }
    }

    @OnClick
    public void onResendCode() {
        verificationPresenter.resendCode();
    }

    @OnTouch
    public boolean onBackgroundTouch(View v, MotionEvent event) {
        // Only the initial touch-down may hide the keyboard; moves and releases are never consumed
        // here.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            return hideKeyboard();
        }
        return false;
    }

    /**
     * The positive answer of the resend dialog hands over to the presenter, which clears the
     * stored request date and returns to the register step.
     */
    private void onResendConfirmed(MaterialDialog dialog, DialogAction which) {
        verificationPresenter.onReregisterRequested();
    }

    private void activateWithCode() {
        String code = codeEditTextLayout.editText.getText().toString();
        verificationPresenter.validateCode(code);
    }

    private void setActivateEnabled(boolean enabled) {
        activateButton.setVisuallyDisabled(!enabled);
    }

    private boolean isCodeValid(boolean showErrors) {
        boolean codeValid = codeValidator.validate(showErrors);
        return codeValid;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and validates with errors shown; the event is consumed even when
        // the code is invalid. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            if(isCodeValid(true)) {
                activateWithCode();
            }
            return true;
        }
        return false;
    }

    @Override
    public void goToRegisterStep() {
        // goToNextStep picks step 0 or 1, and goToPage sends both to pager item 0.
        VerificationActivity activity = (VerificationActivity) getVerificationActivity();
        activity.goToNextStep();
    }

    @Override
    public void fillCode(String code) {
        // A code filled from the clipboard or a bus message is activated at once if it passes the
        // rule. onActivate then validates a second time, without errors.
        codeEditTextLayout.editText.setText(code);
        if(isCodeValid(true)) {
            onActivate();
        }
    }

    @Override
    public void showResendDialog() {
        DialogFactory.createDialog(getVerificationActivity())
                .title(R.string.verificationactivate_alertresendcode)
                .content(R.string.verificationactivate_alertresendcodemessage)
                .positiveText(R.string.general_alertactionyes)
                .negativeText(R.string.general_alertactionno)
                .onPositive(this::onResendConfirmed)
                .show();
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter unregister from the bus and dispose the validation
        // subscription while the view is still attached.
        verificationPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onActivationSuccess() {
        feedbackHelper.getOnboardingAnalytics().registrationCompleted(true);
        VerificationActivity activity = (VerificationActivity) getVerificationActivity();
        // The data is saved before navigating; goToNextStepAfterReset then starts verification if
        // needed and shows pager item 2.
        activity.saveVerificationData();
        activity.goToNextStepAfterReset();
    }

    @Override
    public void setupValidation() {
        codeValidator = new TextInputLayoutValidator(codeEditTextLayout.textInputLayout);
        codeValidator.add(new FourDigitRule(resourceProvider.getString(R.string.general_validationregistrationcodeformat)));

        // distinctUntilChanged means the button is updated only when validity flips, not on each
        // keystroke.
        validationSubscription = ObservableHelper.toObservable(codeValidator.observeValidity())
                .distinctUntilChanged()
                .subscribe(valid -> setActivateEnabled((boolean) valid));
    }

    @Override
    public void cancelValidation() {
        validationSubscription.dispose();
    }

    @Override
    public void showInfoText(String fullNumber) {
        String fullText = resourceProvider.getFormattedString(R.string.verificationactivate_info, fullNumber);
        // Only the first occurrence of the number is made bold. For example, a number of 12
        // characters found at index 14 gets the span from 14 to 26.
        int indexOfNumber = fullText.indexOf(fullNumber);

        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(boldSpan, indexOfNumber, indexOfNumber + fullNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        infoTextView.setText(ssb);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a code copied in another app is picked up on return. The
        // headline announcement is delayed 750 ms on the current or main looper.
        verificationPresenter.prefillFromClipboard();
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(this::announceHeadline, 750);
    }

    @Override
    public void showInvalidCodeDialog() {
        // The failed completion is logged before the dialog opens, and this also covers the case
        // where no request date was stored.
        feedbackHelper.getOnboardingAnalytics().registrationCompleted(false);
        DialogFactory.createDialog(getVerificationActivity())
                .title(R.string.verificationactivate_alertinvalidcode)
                .content(R.string.verificationactivate_alertinvalidcodemessage)
                .positiveText(R.string.general_alertactionok)
                .show();
    }
}
