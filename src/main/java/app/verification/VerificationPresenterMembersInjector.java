/*
 * Static setters for VerificationPresenter's four package-private fields. Each stores its argument
 * as given, and the factory calls all four after construction so that bindView and the token flow
 * find them set.
 */
package app.verification;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import dagger.MembersInjector;
import preferences.AppPreferences;

public final class VerificationPresenterMembersInjector {
    public static void injectNavigator(VerificationPresenter instance, SyncRequestManager navigator) {
        instance.navigator = navigator;
    }

    public static void injectReregistration(VerificationPresenter instance, boolean reregistration) {
        instance.isReregistration = reregistration;
    }

    public static void injectPreferences(VerificationPresenter instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectUserRepository(VerificationPresenter instance, AppData userRepository) {
        instance.userRepository = userRepository;
    }
}
