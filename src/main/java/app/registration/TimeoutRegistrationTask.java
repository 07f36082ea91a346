package app.registration;

import android.content.Context;

import app.dataset.UserLocationState;
import app.report.CompactRecordBuilder;

import usecase.TimeoutUseCase;

import io.reactivex.rxjava3.core.Completable;

/**
 * Sends a compact record of the registration to the configured registration number, with a fixed timeout.
 */
public class TimeoutRegistrationTask extends TimeoutUseCase {

    Context context;

    CompactRecordBuilder repository;

    private UserLocationState registration;

    @Override
    protected Completable createCompletable() {
        // The timeout is 5000 ms, which is 5 seconds.
        long timeoutInMillis = 5000L;

        return createWithTimeout(context, registration.getConfig().sms().getLink(), repository.buildRecord(registration), timeoutInMillis);
    }

    /**
     * Must be called before createCompletable; otherwise registration is null and that call
     * throws.
     */
    public TimeoutRegistrationTask withRegistration(final UserLocationState r) {
        registration = r;

        return this;
    }
}
