/*
 * Creates VerificationPagerAdapter objects for injection. get reads the activity and the
 * reregistration flag from their providers and builds a new adapter, whose set of pages is then
 * fixed. The flag is unboxed, so a provider that returns a null Boolean throws
 * NullPointerException.
 */
package app.verification;

import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;

import javax.inject.Provider;

public final class VerificationPagerAdapterFactory implements Provider<VerificationPagerAdapter> {
    private final Provider<VerificationActivity> activityProvider;
    private final Provider<Boolean> reregistrationProvider;

    public VerificationPagerAdapterFactory(Provider<VerificationActivity> activityProvider, Provider<Boolean> reregistrationProvider) {
        this.activityProvider = activityProvider;
        this.reregistrationProvider = reregistrationProvider;
    }

    public static VerificationPagerAdapterFactory create(Provider<VerificationActivity> activityProvider, Provider<Boolean> reregistrationProvider) {
        return new VerificationPagerAdapterFactory(activityProvider, reregistrationProvider);
    }

    public static VerificationPagerAdapter newInstance(VerificationActivity activity, boolean reregistration) {
        return new VerificationPagerAdapter(activity, reregistration);
    }

    @Override
    public VerificationPagerAdapter get() {
        return newInstance(activityProvider.get(), reregistrationProvider.get().booleanValue());
    }
}
