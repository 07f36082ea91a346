/*
 * Supplies the re-registration flag held by a VerificationModule as a javax.inject Provider. get
 * reads the module on every call, and the static method returns the same value without needing a
 * provider instance.
 */
package com.jalmetix.zachranka.core.ui.verification;

public final class ReregisteringProvider implements javax.inject.Provider<Boolean> {
    private final VerificationComponent.VerificationModule module;

    public ReregisteringProvider(VerificationComponent.VerificationModule module) {
        this.module = module;
    }

    public static ReregisteringProvider create(VerificationComponent.VerificationModule module) {
        return new ReregisteringProvider(module);
    }

    public static boolean provideReregistering(VerificationComponent.VerificationModule instance) {
        return instance.isReregistering();
    }

    @Override
    public Boolean get() {
        return provideReregistering(module);
    }
}
