/*
 * Shared base for the profile screen: it inflates the profile layout, shows the user's name and
 * phone, and opens a detail screen for each tile after logging that section to analytics. The
 * presenter is attached in onViewCreated, asked to refresh on every onResume and detached in
 * onDestroyView, so presenter and analytics must be injected before the view is created. The
 * presenter calls back through showUserDetails and startVerification. Tile clicks reach the
 * handlers below through the generated view binding.
 */
package com.jalmetix.zachranka.core.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.enums.ProfileSection;
import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivity;
import com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsActivity;
import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivity;
import com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoActivity;
import com.jalmetix.zachranka.core.ui.verification.BaseVerificationActivity;

import base.BaseActivity;
import base.BaseFragment;
import hu.mentok.eletmento.R;
import views.ProfileView;

public abstract class BaseProfileFragment extends BaseFragment implements ProfileView {

	@BindView(R.id.textview_profile_headline) TextView headlineTextView;
	@BindView(R.id.textview_profile_username) TextView userNameTextView;
	@BindView(R.id.textview_profile_userphone) TextView userPhoneTextView;
	/**
	 * Set by BaseProfileFragmentMembersInjector; the field is package-private so that helper can
	 * assign it.
	 */
	ProfilePresenter presenter;
	AppAnalytics analytics;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_profile;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// attach registers the presenter on the EventBus and pushes the current user into the text
		// views, so the bound views must already exist at this point.
		presenter.attach(this);

		// Move accessibility focus to the headline once the screen has settled
		Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		// The delayed call is never removed, so it can run after the view is gone; focusHeadline
		// guards against that.
		handler.postDelayed(this::focusHeadline, 750);
	}

	@Override
	public BaseActivity getBaseActivity() {
		// Returns null once the fragment is detached, and throws ClassCastException if the host
		// activity is not a BaseActivity.
		return (BaseActivity) getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the user each time the screen returns to the foreground; on first display this
		// follows the read already done by attach.
		presenter.refreshUser();
	}

	@Override
	public void showUserDetails(String name, String phoneNumber) {
		userNameTextView.setText(name);
		userPhoneTextView.setText(phoneNumber);
	}

	@Override
	public void startVerification() {
		startActivity(BaseVerificationActivity.createIntent(getActivity(), true));
	}

	/**
	 * The click target ids are wired in BaseProfileFragment_ViewBinding; each tile handler logs
	 * its ProfileSection before starting its screen.
	 */
	@OnClick
	public void onHealthInfo() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.MEDICAL_INFO);
		startActivity(MedicalInfoActivity.createIntent(getActivity()));
	}

	@OnClick
	public void onNextOfKinContact() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.NEXT_OF_KIN);
		startActivity(NextOfKinContactsActivity.createIntent(getActivity()));
	}

	@OnClick
	public void onPersonalInfo() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.PERSONAL_INFO);
		startActivity(PersonalInfoActivity.createIntent(getActivity()));
	}

	@OnClick
	public void onRegisteredUser() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.USER);
		// The stored request date is cleared before startVerification, so the verification flow
		// starts without a previously saved date.
		presenter.clearVerificationRequestDate();

		startVerification();
	}

	@OnClick
	public void onTemporaryInfo() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.TEMPORARY_INFO);
		startActivity(TemporaryInfoActivity.createIntent(getActivity()));
	}

	@Override
	public void onDestroyView() {
		// Detaching before super.onDestroyView unregisters the presenter from the EventBus while
		// the fragment's views still exist.
		presenter.detachView();

		super.onDestroyView();
	}

	private void focusHeadline() {
		// The binding's unbind sets headlineTextView to null, and the posted call can arrive after
		// that.
		if (headlineTextView != null) {
			headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}
}
