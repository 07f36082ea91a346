/*
 * Creates VerificationPresenter objects for injection. get builds an empty presenter and fills its
 * preferences, user data, sync manager and reregistration flag from the providers, reading each
 * one again per call. Each get therefore returns a different presenter with its own
 * pending-request flag.
 */
package app.verification;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import javax.inject.Provider;
import preferences.AppPreferences;

public final class VerificationPresenterFactory implements Provider<VerificationPresenter> {
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<AppData> userRepositoryProvider;
    private final Provider<SyncRequestManager> navigatorProvider;
    private final Provider<Boolean> reregistrationProvider;

    public VerificationPresenterFactory(Provider<AppPreferences> preferencesProvider, Provider<AppData> userRepositoryProvider, Provider<SyncRequestManager> navigatorProvider, Provider<Boolean> reregistrationProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.reregistrationProvider = reregistrationProvider;
    }

    public static VerificationPresenterFactory create(Provider<AppPreferences> preferencesProvider, Provider<AppData> userRepositoryProvider, Provider<SyncRequestManager> navigatorProvider, Provider<Boolean> reregistrationProvider) {
        return new VerificationPresenterFactory(preferencesProvider, userRepositoryProvider, navigatorProvider, reregistrationProvider);
    }

    /**
     * The presenter returned here has null collaborators and isReregistration false until the
     * members injector runs, so bindView would fail on the missing preferences.
     */
    public static VerificationPresenter newInstance() {
        return new VerificationPresenter();
    }

    @Override
    public VerificationPresenter get() {
        VerificationPresenter instance = newInstance();
        VerificationPresenterMembersInjector.injectPreferences(instance, preferencesProvider.get());
        VerificationPresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        VerificationPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
        // The Boolean is unboxed, so a provider that returns null throws NullPointerException.
        VerificationPresenterMembersInjector.injectReregistration(instance, reregistrationProvider.get().booleanValue());
        return instance;
    }
}
