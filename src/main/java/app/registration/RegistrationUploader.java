/*
 * Posts a registration envelope, as a Completable, to a URL built from the registration's network
 * config. During the first attempt a local broadcast receiver is registered for as long as the
 * request runs. If a validation report arrives during that time, reportMode flips, and if that
 * attempt then fails, createCompletable retries once with the other base address and a service
 * built in report mode. withRegistration must be called before subscribing, and it resets the mode
 * for a new run.
 */
package app.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.api.ApiServiceFactory;
import app.dataset.UserLocationState;

import usecase.CompletableUseCase;

import com.jalmetix.zachranka.core.data.api.EmergencyService;
import com.jalmetix.zachranka.core.data.model.request.emergency.RegistrationEnvelope;

import pinning.ValidationReport;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import scheduler.IoScheduler;
import scheduler.MainScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public class RegistrationUploader extends CompletableUseCase {

    ApiServiceFactory serviceFactory;

    IoScheduler ioScheduler;

    MainScheduler mainScheduler;

    Context context;

    private UserLocationState registration;

    /**
     * Set by the receiver once a report arrives; it selects the alternate base address, is passed
     * as a flag to the service factory, and turns off receiver registration.
     */
    private boolean reportMode;

    private final BroadcastReceiver reportReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null ValidationReport extra switches the mode; the report's contents are not
            // read.
            ValidationReport report = (ValidationReport) intent.getSerializableExtra("Report");
            if (report != null) {
                reportMode = true;
            }
        }
    };

    private Completable sendRegistration() {
        final EmergencyService service = serviceFactory.createEmergencyService(registration.getConfig(), false, reportMode, false);

        // With reportMode false, the URL is getEmergencyNumber, then a slash, then
        // getPoliceNumber; with reportMode true, the first part is getAddress instead.
        final String baseUrl = reportMode ? registration.getConfig().network().getAddress() : registration.getConfig().network().getEmergencyNumber();
        final String path = registration.getConfig().network().getPoliceNumber();
        final String url = baseUrl + "/" + path;

        Completable completable = service.postRegistration(RegistrationEnvelope.init(registration), url)
            .subscribeOn(ioScheduler.scheduler())
            .subscribeOn(mainScheduler.scheduler())
            .ignoreElement();

        // On the regular attempt, listen for validation reports while the request is running
        if (!reportMode) {
            // doFinally unregisters on success, on error and on disposal, which balances the
            // registration made when the request is subscribed.
            completable = completable.doOnSubscribe(this::onSubscribe)
                .doFinally(this::unregisterReceiver);
        }

        return completable;
    }

    private CompletableSource retryIfReported(final Throwable ex) throws Throwable {
        // Only a failure that follows a report is retried; the retry runs in report mode, so it
        // registers no receiver and its own error goes straight to the subscriber.
        if (reportMode) {
            return sendRegistration();
        }
        return Completable.error(ex);
    }

    private void onSubscribe(final Disposable subscription) throws Throwable {
        registerReceiver();
    }

    private void registerReceiver() {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(reportReceiver, new IntentFilter("com.datatheorem.android.gallalio.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT"));
    }

    private void unregisterReceiver() {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.unregisterReceiver(reportReceiver);
    }

    @Override
    protected Completable createCompletable() {
        // sendRegistration runs immediately here, so the first service and URL reflect the state
        // at this call, while reportMode is read again inside retryIfReported after a failure.
        return sendRegistration()
            .onErrorResumeNext(this::retryIfReported);
    }

    public RegistrationUploader withRegistration(final UserLocationState r) {
        registration = r;

        // Cleared so that a report seen in an earlier run does not send the next registration
        // straight to the report address.
        reportMode = false;

        return this;
    }
}
