/*
 * Screen for writing a problem report: the user types a message, a validator gates the send
 * button, and onSend passes the text to SupportEmailPresenter. The presenter answers through the
 * SupportEmailView callbacks: showDebugInfo fills the version, database and user id lines, and
 * sendEmail launches an email app. dismiss builds a ten-character minimum rule and ties the send
 * button to its validity until hideLoading disposes that subscription. Background touches hide the
 * keyboard, and with touch exploration on, the hint and label are handled differently.
 */
package com.jalmetix.zachranka.core.ui.reportproblem;

import app.support.SupportEmailPresenter;
import app.support.SupportEmailView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;

import app.validation.MinLengthRule;
import app.validation2.TextInputLayoutValidator;
import app.injection.ProviderMembersInjector;
import app.report.DialogFactory;

import hu.mentok.eletmento.R;
import resources.ResourceProvider;
import intents.EmailIntentFactory;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.ObservableHelper;
import app.AppComponentHolder;
import base.BaseActivity;

public class ReportProblemActivity extends BaseActivity implements SupportEmailView {

	@BindView(R.id.edittextlayout_reportproblem_message) EditTextLayout messageEditTextLayout;
	@BindView(R.id.textview_reportproblem_appversion) TextView appVersionTextView;
	@BindView(R.id.textview_reportproblem_databaseupdate) TextView databaseUpdateTextView;
	@BindView(R.id.textview_reportproblem_userid) TextView userIdTextView;
	@BindView(R.id.button_reportproblem_send) AutoBackgroundButton sendButton;
	@BindView(R.id.layout_reportproblem) LinearLayout formLayout;
	@BindView(R.id.textview_reportproblem_title) TextView titleTextView;
	/**
	 * resourceProvider, presenter and emailIntentFactory are set by
	 * ReportProblemActivityMembersInjector.
	 */
	ResourceProvider resourceProvider;
	SupportEmailPresenter presenter;
	EmailIntentFactory emailIntentFactory;
	/**
	 * validator and subscription are created only in dismiss, so isFormValid and hideLoading rely
	 * on it having run first.
	 */
	private TextInputLayoutValidator validator;
	private Disposable subscription;

	public static Intent createIntent(Context context) {
		return new Intent(context, ReportProblemActivity.class);
	}

	/**
	 * Returns true only when a view other than formLayout had focus; focus then moves to
	 * formLayout so no text field keeps the cursor. Otherwise it returns false and changes
	 * nothing.
	 */
	private boolean clearFocusAndHideKeyboard() {
		View view = getCurrentFocus();

		if (view != null && view != formLayout) {
			// If the input service is unavailable, hiding the keyboard is skipped but focus is
			// still cleared.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			view.clearFocus();
			formLayout.requestFocus();

			return true;
		}

		return false;
	}

	private void setupFormListeners() {
		AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
		// With touch exploration on, the hint keeps its normal case and the separate label tracks
		// text changes; otherwise the hint is upper-cased in the default locale and the label is
		// not updated here.
		if (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
			messageEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.reportproblem_textfieldmessageplaceholder));
			messageEditTextLayout.setOnTextChangedListener(this::updateLabelVisibility);
		} else {
			messageEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.reportproblem_textfieldmessageplaceholder).toUpperCase());
		}

		// The keyboard and end-icon listeners are set in both cases.
		messageEditTextLayout.editText.setOnKeyboardListener(this::clearFocusAndHideKeyboard);
		messageEditTextLayout.setOnEndIconClickListener(this::onEndIconClicked);
	}

	private void updateLabelVisibility(TextInputLayout textInputLayout) {
		// INVISIBLE rather than GONE keeps the label's space, so the field does not shift when the
		// first character is typed.
		messageEditTextLayout.editTextLabel.setVisibility(textInputLayout.getEditText().getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
	}

	private void onEndIconClicked(TextInputLayout textInputLayout, boolean hasFocus) {
		// Disables the send button whatever the focus state; the next validity emission sets it
		// again.
		updateSendButton(false);
	}

	private void focusTitle() {
		// titleTextView is nulled by the binding's unbind, and the delayed post may run after
		// that.
		if (titleTextView != null) {
			titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	private void updateSendButton(boolean valid) {
		// Needs both a valid result and non-empty text; for example, validity true with empty text
		// still disables the button.
		boolean isReportClickable = valid && !messageEditTextLayout.editText.getText().toString().isEmpty();
		sendButton.setEnabled(isReportClickable);
		// The visual state is kept as the inverse of the enabled state, so look and behaviour
		// match.
		sendButton.setVisuallyDisabled(!isReportClickable);
	}

	private boolean isFormValid(boolean showError) {
		return validator.validate(showError);
	}

	@Override
	public void dismiss() {
		// Builds a fresh validator on the message field; a message shorter than 10 characters
		// fails with the given error text.
		validator = new TextInputLayoutValidator(messageEditTextLayout.textInputLayout);
		validator.add(new MinLengthRule(10, resourceProvider.getString(R.string.general_validationproblemmessageminlength)));
		// Every validity emission goes to updateSendButton, so the button follows the text until
		// hideLoading disposes the subscription.
		subscription = ObservableHelper.applySchedulers(validator.observeValidity()).subscribe(this::updateSendButton);
	}

	@Override
	public void hideLoading() {
		// subscription is null until dismiss has run.
		subscription.dispose();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_reportproblem;
	}

	@Override
	public void injectDependencies() {
		// Each call builds a new subcomponent from the app-wide component, injects this activity
		// and stores it in the inherited activityComponent field.
		ProviderMembersInjector<ReportProblemActivity> component = AppComponentHolder.getInstance().getAppComponent().createReportProblem(new ReportProblemSubcomponent.ReportProblemSubcomponentFactory(this));
		component.injectProvider(this);
		activityComponent = component;
	}

	@Override
	protected void applyConfiguration(Configuration newConfig) {
		super.applyConfiguration(newConfig);
		// The title size is capped: with a 60 px default, a 72 px maximum and fontScale 1.5, the
		// size is min(60, 48) = 48 px; at fontScale 1.0 it stays 60 px. The size is set in pixels,
		// so no further scaling is applied to it.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title), resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.reportproblem_title);
		// Form listeners are set before attach, so the form is ready when the presenter first
		// calls back.
		setupFormListeners();
		presenter.attach(this);

		// Move accessibility focus to the title once the screen has settled
		Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		// The post is never removed; focusTitle's null check covers a screen torn down within the
		// 500 ms.
		handler.postDelayed(this::focusTitle, 500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Detaches after super.onDestroy, while the profile fragment detaches before its super
		// call.
		presenter.detachView();
	}

	@OnClick
	public void onBack() {
		// Going through the dispatcher lets any registered back callbacks run before the default
		// back behaviour.
		getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public void showDebugInfo(String appVersion, String databaseUpdate, String userId) {
		appVersionTextView.setText(appVersion);
		databaseUpdateTextView.setText(databaseUpdate);
		// userId must not be null, since it is upper-cased before display.
		userIdTextView.setText(userId.toUpperCase());
	}

	@OnTouch
	public boolean onBackgroundTouch(View view, MotionEvent motionEvent) {
		// Consumes the touch only on ACTION_DOWN and only if a field lost focus; other events, and
		// touches with nothing focused, pass through.
		return motionEvent.getAction() == MotionEvent.ACTION_DOWN && clearFocusAndHideKeyboard();
	}

	@OnClick
	public void onSend() {
		// Validity and emptiness are checked again here, since the button state may lag behind the
		// text.
		if (isFormValid(false) && !messageEditTextLayout.editText.getText().toString().isEmpty()) {
			clearFocusAndHideKeyboard();
			presenter.sendReport(messageEditTextLayout.editText.getText().toString());
		}
	}

	@Override
	public void sendEmail(String message, String subject, String[] recipients) {
		try {
			// ActivityNotFoundException means no app handles the email intent; the user gets an
			// alert instead of a crash.
			startActivity(emailIntentFactory.createEmailIntent(message, subject, recipients));
		} catch (ActivityNotFoundException e) {
			DialogFactory.createDialog(this).title(R.string.reportproblem_alertmessagesentfailure).content(R.string.reportproblem_alertmessagesentfailuremessage).positiveText(R.string.general_alertactionok).show();
		}
	}
}
