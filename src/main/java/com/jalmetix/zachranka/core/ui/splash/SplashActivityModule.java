/*
 * Component interface that injects SplashActivity. SplashActivityArgs carries the activity, the
 * resolved route and the route params to its providers.
 */
package com.jalmetix.zachranka.core.ui.splash;

import java.util.HashMap;

import app.injection.ProviderMembersInjector;

import app.di.ContextModule;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

public interface SplashActivityModule extends ProviderMembersInjector<SplashActivity> {

	/**
	 * Module args
	 */
	class SplashActivityArgs extends ContextModule<SplashActivity> {
		private final DeepLinkTarget route;
		private final HashMap<DeepLinkParam, Object> routeParams;

		SplashActivityArgs(SplashActivity activity, DeepLinkTarget route,
						   HashMap<DeepLinkParam, Object> routeParams) {
			super(activity);
			this.route = route;
			// A null map becomes an empty one, so the provided params are never null when the
			// intent carried none.
			this.routeParams = (routeParams == null) ? new HashMap<>() : routeParams;
		}

		DeepLinkTarget getRoute() {
			return route;
		}

		HashMap<DeepLinkParam, Object> getRouteParams() {
			return routeParams;
		}
	}
}
