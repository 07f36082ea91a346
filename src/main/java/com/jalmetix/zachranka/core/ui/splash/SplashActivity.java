/*
 * Concrete splash screen that reads the deep-link route and params from its launch intent, builds
 * its dependency component and attaches SplashPresenter. It adds the partner image and implements
 * setLoadingVisible. That method animates the layout into a signed-in state (loading indicator and
 * user info) or a signed-out state (start buttons shown, partner image faded out).
 */
package com.jalmetix.zachranka.core.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalmetix.zachranka.core.helpers.animation.AlphaAnimator;
import com.jalmetix.zachranka.core.helpers.animation.LayoutWeightAnimator;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

import splash.SplashView;

import app.injection.ProviderMembersInjector;

import app.AppComponentHolder;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SplashActivity extends BaseSplashActivity {
	@BindView(R.id.imageview_splash_generalpartner)
	ImageView generalPartnerImage;

	/**
	 * Set through SplashActivityMembersInjector, and it must be non-null by the time inject calls
	 * attach.
	 */
	SplashPresenter presenter;

	/**
	 * Create an intent to show the splash
	 *
	 * @param context The calling context
	 * @return The creates intent
	 */
	public static Intent createRouteIntent(Context context, DeepLinkTarget route,
										   HashMap<DeepLinkParam, Object> routeParams) {
		// Built on the base intent so the NEW_TASK and CLEAR_TOP flags still apply.
		Intent intent = BaseSplashActivity.createIntent(context);
		// The route and its parameters go in as serializable extras that injectDependencies reads back.
		intent.putExtra("route", route);
		intent.putExtra("routeParams", routeParams);
		return intent;
	}

	@Override
	public void setLoadingVisible(boolean isLogged) {
		// Animate the weights and hide elements
		Set<Animator> animations = new HashSet<>();
		// Each weight animation spans 800 ms, the same length as the signed-out partner image
		// fade-out.
		animations.add(LayoutWeightAnimator.animator(headlineTopSpace, 800L, 25.0F));
		animations.add(LayoutWeightAnimator.animator(appIconBottomSpace, 800L, 15.0F));
		animations.add(LayoutWeightAnimator.animator(appNameBottomSpace, 800L, 20.0F));
		animations.add(AlphaAnimator
				.fadeIn(headlineTextView, 300L, 500L, null));

		// A signed-in user gets extra space above the loading indicator plus the user info; a
		// signed-out user gets the start buttons instead of the partner image.
		if (isLogged) {
			animations.add(LayoutWeightAnimator.animator(loadingIndicatorBottomSpace, 800L, 10.0F));
			animations.add(AlphaAnimator
					.fadeIn(userInfoLayout, 300L, 500L, null));
		} else {
			animations.add(AlphaAnimator.fadeOut(generalPartnerImage, 800L));
			animations.add(AlphaAnimator
					.fadeIn(buttonsLayout, 300L, 500L, null));
		}

		// Play the animations
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(new LinearInterpolator());
		// playTogether starts every animator at once, and the set's linear interpolator applies to
		// each of them.
		animatorSet.playTogether(animations);
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The fields are re-read and null-checked because unbind nulls them, and the
				// animation may end after the bindings were cleared.
				if (isLogged) {
					AVLoadingIndicatorView loadingIndicator = SplashActivity.this.loadingIndicator;
					if (loadingIndicator != null) {
						loadingIndicator.setVisibility(View.VISIBLE);
					}
				} else {
					View headlineTextView = SplashActivity.this.headlineTextView;
					if (headlineTextView != null) {
						// Once the buttons have faded in for a signed-out user, screen readers get
						// focus on the headline.
						headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		animatorSet.start();
	}

	@Override
	public void injectDependencies() {
		DeepLinkTarget route = (DeepLinkTarget)getIntent().getSerializableExtra("route");
		// A missing route extra falls back to DeepLinkTarget.getDefault(), so the route passed on
		// is never null.
		route = (route != null) ? route : DeepLinkTarget.getDefault();
		// The params extra may be absent; SplashActivityArgs turns null into an empty map.
		HashMap<DeepLinkParam, Object> routeParams = (HashMap<DeepLinkParam, Object>)getIntent()
				.getSerializableExtra("routeParams");
		ProviderMembersInjector<SplashActivity> injector = AppComponentHolder.getInstance().getAppComponent()
				.createSplash(new SplashActivityModule.SplashActivityArgs(this, route, routeParams));
		injector.injectProvider(this);
		activityComponent = injector;
	}

	@Override
	protected void inject() {
		// attach registers the presenter on EventBus, fills the views and schedules navigation 500
		// ms later.
		presenter.attach(this);
	}

	@Override
	protected BaseSplashPresenter<SplashView> getSplashPresenter() {
		return presenter;
	}
}
