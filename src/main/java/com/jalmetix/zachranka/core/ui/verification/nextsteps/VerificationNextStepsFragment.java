/*
 * Shows the post-verification next-steps screen and forwards its two button taps to a
 * NavigationPresenter, which can answer through openScreen to hand a deep-link target to
 * VerificationActivity. Dependencies come from the host activity's component in
 * injectDependencies. The fragment is attached to the presenter in onViewCreated and detached in
 * onDestroyView, which brackets the lifetime of the bound views. Each onStart schedules a delayed
 * accessibility focus event on the headline.
 */
package com.jalmetix.zachranka.core.ui.verification.nextsteps;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.model3.DeepLinkTarget;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
import com.jalmetix.zachranka.core.ui.verification.VerificationComponent;

import hu.mentok.eletmento.R;

import navigation.NavigationPresenter;

import navigation.NavigationView;

import base.BaseActivity;

import base.BaseFragment;

public class VerificationNextStepsFragment extends BaseFragment implements NavigationView {


	@BindView(R.id.button_verificationnextsteps_skip)
	AutoBackgroundButton skipButton;

	/**
	 * Set by VerificationNextStepsFragmentMembersInjector and used without null checks in
	 * onViewCreated, the click handlers and onDestroyView, so injection has to happen before any
	 * of them.
	 */
	NavigationPresenter presenter;
	AppAnalytics events;

	@BindView(R.id.textview_verificationnextsteps_headline)
	TextView headlineTextView;

	/**
	 * The null check lets the delayed call from onStart do nothing once headlineTextView has been
	 * cleared, which the view binding's unbind does.
	 */
	private void announceHeadline() {
		if (headlineTextView != null) {
			headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	public static VerificationNextStepsFragment newInstance() {
		return new VerificationNextStepsFragment();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Move accessibility focus to the headline once the screen has settled
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
			.postDelayed(this::announceHeadline, 750);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_verificationnextsteps;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Attached only once the bound views exist. onDestroyView calls the presenter detachView
		// before the views go away.
		presenter.attachView(this);
	}

	@Override
	public void injectDependencies() {
		// The cast assumes the host's component is a VerificationActivityComponent. When the
		// component is null, no injection happens and presenter and events stay null.
		VerificationComponent component = (VerificationActivityComponent) this.getBaseActivity().getActivityComponent();
		if (component!=null) component
			.nextStepsSubcomponent(new VerificationNextStepsSubcomponent
				.VerificationNextStepsFragmentModule(this))
			.injectMembers(this);
	}

	/**
	 * NavigationView callback: it casts the host to VerificationActivity and passes the deep-link
	 * target to openTabBarAndFinish.
	 */
	@Override
	public void openScreen(DeepLinkTarget deeplink) {
		((VerificationActivity) getBaseActivity()).openTabBarAndFinish(deeplink);
	}

	/**
	 * Wired to the profile button by the view binding. It logs the profile-click analytics event
	 * before asking the presenter to open the profile.
	 */
	@OnClick
	public void onFillProfile() {
		events.getGeneralAnalytics().createUserProfileClicked();

		presenter.openProfile();
	}

	/**
	 * Wired to the skip button by the view binding. Unlike onFillProfile, it logs no analytics
	 * event.
	 */
	@OnClick
	public void onSkip() {
		presenter.openAlarm();
	}

	@Override
	public void onDestroyView() {
		// Detaches before super.onDestroyView, so the presenter lets go of the fragment while the
		// views are still bound.
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	public BaseActivity getBaseActivity() {
		return (BaseActivity) this.getActivity();
	}

}
