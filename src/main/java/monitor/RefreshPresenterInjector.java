/*
 * Assigns the package-visible service field of a RefreshPresenter, as RefreshPresenterFactory.get
 * does after construction.
 */
package monitor;

import location2.LocationTracker;

import dagger.MembersInjector;

public final class RefreshPresenterInjector {
    public static void injectService(RefreshPresenter instance, LocationTracker service) {
        instance.service = service;
    }
}
