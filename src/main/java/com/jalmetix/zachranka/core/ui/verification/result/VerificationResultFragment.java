package com.jalmetix.zachranka.core.ui.verification.result;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
import com.jalmetix.zachranka.core.ui.verification.VerificationComponent;

import app.model3.DeepLinkTarget;

import base.BaseFragment;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

/**
 * Result step of the verification pager (page 2 in both flows): the number is verified. Continue
 * leads to the permissions step, or, when re-registering, back to the app.
 */
public class VerificationResultFragment extends BaseFragment {

	@BindView(R.id.textview_verificationresult_headline)
	TextView headlineTextView;

	@BindView(R.id.button_verificationresult_continue)
	AutoBackgroundButton continueButton;

	ResourceProvider resourceProvider;

	/**
	 * False unless set from outside. Continue then leads to the permissions step.
	 */
	boolean reregistering;

	public static VerificationResultFragment newInstance() {
		return new VerificationResultFragment();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_verificationresult;
	}

	@Override
	public void injectDependencies() {
		// Like the other steps: nothing is injected while the host has no component.
		VerificationComponent component = (VerificationActivityComponent) getBaseActivity().getActivityComponent();
		// The cast lets null through but throws for a component of any other type.
		if (component != null) component
			.resultSubcomponent(new VerificationResultSubcomponent.VerificationResultModule(this))
			.injectMembers(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Move accessibility focus to the headline once the page has settled.
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
			.postDelayed(this::announceHeadline, 750);
	}

	/**
	 * The delayed post can run after the view is gone; unbinding sets the field to null.
	 */
	private void announceHeadline() {
		if (headlineTextView != null) {
			headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	@OnClick(R.id.button_verificationresult_continue)
	public void onContinue() {
		// The host must be a VerificationActivity, or the cast throws.
		VerificationActivity activity = (VerificationActivity) getBaseActivity();
		if (reregistering) {
			activity.openTabBarAndFinish(DeepLinkTarget.PROFILE);
		} else {
			// goToActivate shows the pager's page 3, the permissions step.
			activity.goToActivate();
		}
	}

	@Override
	protected void applyConfiguration(Configuration configuration) {
		super.applyConfiguration(configuration);
		// Keeps the headline from growing past its size with a large font scale.
		if (resourceProvider != null && resourceProvider.getFontScale() > 1f) {
			// Dividing by the font scale undoes the scaling, only for scales above 1. A 39 px
			// dimension at scale 1.3 becomes 30 px.
			headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				resourceProvider.getDimension(R.dimen.textsize_headline) / resourceProvider.getFontScale());
		}
	}
}
