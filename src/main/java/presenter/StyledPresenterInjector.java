/*
 * Sets a presenter's package-private styler field from outside the instance; factories call it
 * right after construction.
 */
package presenter;

import dagger.MembersInjector;

import location2.LocationTracker;

public final class StyledPresenterInjector<T extends MvpView> {

    public static <T extends MvpView> void injectStyler(
            StyledPresenter<T> instance, LocationTracker styler) {
        instance.styler = styler;
    }
}
