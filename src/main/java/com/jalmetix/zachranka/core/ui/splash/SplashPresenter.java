/*
 * Concrete presenter that supplies the rounded app icon and a headline that depends on
 * FeatureFlags.isTestBuild.
 */
package com.jalmetix.zachranka.core.ui.splash;

import splash.SplashView;

import hu.mentok.eletmento.R;

import app.model3.DeepLinkTarget;

import app.flags.FeatureFlags;

public class SplashPresenter extends BaseSplashPresenter<SplashView> {

	public SplashPresenter(DeepLinkTarget route) {
		this.route = route;
		// Only the CHAT route marks a chat as pending; scheduleNavigation opens it for logged-out
		// users when no alarm is pending and the params hold a URL.
		this.chatPending = (route == DeepLinkTarget.CHAT);
	}

	@Override
	protected int getIconResId() {
		return R.drawable.general_appiconrounded;
	}

	@Override
	protected String getHeadline() {
		return (FeatureFlags.isTestBuild()) ? navigator.getString(R.string.splash_headlinetest) : navigator.getString(R.string.splash_headlinefull);
	}
}
