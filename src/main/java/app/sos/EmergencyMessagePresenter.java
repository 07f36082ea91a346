/*
 * Posts an emergency message and, on success, emits the settings held in requestBuilder as the
 * TrackingSession. setupRequest must run first: it builds requestBuilder from the stored user, the
 * given session and a device description, and clears hasReport. When the NgSos flag is on,
 * buildSingle fetches an OAuth token and posts an intra message; otherwise it posts an XML message
 * through ApiServiceFactory while listening for validation-report broadcasts. If that first XML
 * attempt fails after a report arrived, it is sent once more with isPrimary false, which targets
 * the backup URL.
 */
package app.sos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;
import app.auth2.TokenProvider;
import app.config.ConfigurativeRules;
import app.dataset.UserConfig;
import app.flags.FeatureFlags;
import app.loader.AsyncLoader;
import app.model.Device;
import app.model.TrackingSession;
import app.reporting.Reporter;
import services.MobileServices;
import app.transform.DataStore;
import app.transform.IncidentSink;
import app.transform.RetryPolicy;

import com.jalmetix.zachranka.core.data.api.EmergencyService;
import com.jalmetix.zachranka.core.data.model.request.emergency.MessageEnvelope;
import com.jalmetix.zachranka.core.data.model.request.intra.IntraEmergencyMessage;
import com.jalmetix.zachranka.core.data.model.response.emergency.MessageResponse;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraEmergencyMessageResponse;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;
import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import pinning.ValidationReport;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.adapter.rxjava3.Result;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;

public class EmergencyMessagePresenter extends AsyncLoader<TrackingSession> {
    Context context;
    DeviceInfo tokenProvider;
    TokenProvider sessionManager;
    IncidentSink incidentSink;
    NetworkManager networkManager;
    ApiServiceFactory apiFactory;
    RetryPolicy retryPolicy;
    DataStore dataStore;
    AppData userStore;
    private UserConfig requestBuilder;
    private boolean hasReport = false;
    /**
     * Sets hasReport for any broadcast whose Report extra is a non-null ValidationReport; only
     * setupRequest clears it again.
     */
    private final BroadcastReceiver reportReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final ValidationReport result = (ValidationReport) intent.getSerializableExtra("Report");
            if (result != null) {
                EmergencyMessagePresenter.this.hasReport = true;
            }
        }
    };

    // After a validation report was received, retry against the backup host
    private SingleSource fallbackOnError(final Throwable throwable) throws Throwable {
        // The second attempt is built with hasReport true, so it gets force=true and backupUrl and
        // registers no receiver; its own error is not caught, so at most one fallback happens per
        // subscription.
        if (EmergencyMessagePresenter.this.hasReport) {
            return EmergencyMessagePresenter.this.sendEmergencyMessage(false);
        }
        return Single.error(throwable);
    }

    private static SingleSource handleResult(final Reporter reporter, final Result result) throws Throwable {
        // Result.response() is null when the call failed without an HTTP response; then the
        // reporter is not finished, and the Result still flows on unchanged.
        if (result.response() != null) {
            reporter.setResponseCode(result.response().code());
            reporter.finish();
        }
        return Single.just(result);
    }

    private static SingleSource mapResult(final Reporter reporter, final Single source) {
        return source.flatMap((Function<Result, SingleSource>) result -> EmergencyMessagePresenter.handleResult(reporter, result));
    }

    private SingleSource onMessageSent(final MessageResponse envelopeResponse) throws Throwable {
        // The response body is ignored; success emits the settings held in requestBuilder.
        return Single.just(EmergencyMessagePresenter.this.requestBuilder.settings());
    }

    private SingleSource mapMessageResponse(final Single source) {
        return source.flatMap((Function<MessageResponse, SingleSource>) envelope -> EmergencyMessagePresenter.this.onMessageSent(envelope));
    }

    private void onReportReceived(final Disposable disposable) throws Throwable {
        // Runs from doOnSubscribe, so the receiver is in place before the request starts.
        EmergencyMessagePresenter.this.registerReportReceiver();
    }

    private void registerReportReceiver() {
        LocalBroadcastManager.getInstance(EmergencyMessagePresenter.this.context).registerReceiver(EmergencyMessagePresenter.this.reportReceiver, new IntentFilter("com.datatheorem.android.gallalio.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT"));
    }

    private void unregisterReportReceiver() {
        LocalBroadcastManager.getInstance(EmergencyMessagePresenter.this.context).unregisterReceiver(EmergencyMessagePresenter.this.reportReceiver);
    }

    private Single<TrackingSession> sendEmergencyMessage(final boolean isPrimary) {
        // The arguments mean hasSMS=true, force=hasReport, failure=isPrimary: isPrimary gives
        // primaryUrl, else a received report gives backupUrl, else defaultUrl; the ruleId branches
        // below follow the same order.
        final EmergencyService emergencyService = this.apiFactory.createEmergencyService(this.requestBuilder.settings().buildRoute(), true, this.hasReport, isPrimary);
        String ruleId;
        if (isPrimary) {
            ruleId = this.requestBuilder.settings().buildRoute().network().getWebsite() + "/" + this.requestBuilder.settings().buildRoute().network().getEmail();
        } else if (this.hasReport) {
            ruleId = this.requestBuilder.settings().buildRoute().network().getAddress() + "/" + this.requestBuilder.settings().buildRoute().network().getPoliceNumber();
        } else {
            ruleId = this.requestBuilder.settings().buildRoute().network().getEmergencyNumber() + "/" + this.requestBuilder.settings().buildRoute().network().getPoliceNumber();
        }
        // The Reporter starts when the Single is assembled, not when it is subscribed.
        final Reporter emailReporter = new Reporter(this.context, ruleId, "POST");
        emailReporter.start();
        // The dataStore and retryPolicy mappers run after reporting and before mapMessageResponse,
        // so together they must turn the Result into the MessageResponse it expects.
        final Single<TrackingSession> createLoader = emergencyService.postMessage(MessageEnvelope.init(EmergencyMessagePresenter.this.requestBuilder), ruleId).compose(source -> mapResult(emailReporter, source)).compose(EmergencyMessagePresenter.this.dataStore.mapper()).compose(EmergencyMessagePresenter.this.retryPolicy.mapper()).compose(source -> EmergencyMessagePresenter.this.mapMessageResponse(source));
        // Validation reports are only listened for while the first attempt runs
        if (!this.hasReport) {
            // doFinally unregisters on success, error or disposal, so a report arriving after this
            // attempt ends is not recorded.
            return createLoader.doOnSubscribe(disposable -> EmergencyMessagePresenter.this.onReportReceived(disposable)).doFinally(() -> EmergencyMessagePresenter.this.unregisterReportReceiver());
        }
        return createLoader;
    }

    private SingleSource postIntraMessage(final OAuthResponse oAuthResponse) throws Throwable {
        // Always uses the unrestricted configuration, not the session's route; incidentSink
        // reports against userStore before the data and retry mappers run.
        return this.apiFactory.createIntraService(ConfigurativeRules.unrestrictedConfiguration, oAuthResponse).postIntraEmergencyMessage(IntraEmergencyMessage.init(EmergencyMessagePresenter.this.requestBuilder)).compose(this.incidentSink.report(this.userStore)).compose(this.dataStore.mapper()).compose(this.retryPolicy.mapper());
    }

    private SingleSource mapIntraAuth(final Single single) {
        return single.flatMap((Function<OAuthResponse, SingleSource>) oAuthResponse -> EmergencyMessagePresenter.this.postIntraMessage(oAuthResponse));
    }

    private SingleSource onIntraMessageSent(final IntraEmergencyMessageResponse success) throws Throwable {
        // As in onMessageSent, the response is ignored and the settings are emitted.
        return Single.just(EmergencyMessagePresenter.this.requestBuilder.settings());
    }

    private SingleSource mapIntraMessageResponse(final Single source) {
        return source.flatMap((Function<IntraEmergencyMessageResponse, SingleSource>) success -> EmergencyMessagePresenter.this.onIntraMessageSent(success));
    }

    @Override
    protected Single<TrackingSession> buildSingle() {
        if (FeatureFlags.isNgSosEnabled()) {
            // Each subscription fetches a token and builds a fresh intra service with it; this
            // branch has no validation-report fallback.
            return this.sessionManager.getToken().compose(source -> mapIntraAuth(source)).compose(source -> mapIntraMessageResponse(source));
        }
        // Any error goes to fallbackOnError, which re-emits it unless a report arrived meanwhile.
        return this.sendEmergencyMessage(FeatureFlags.isPrimaryEndpoint()).onErrorResumeNext(throwable -> fallbackOnError(throwable));
    }

    public EmergencyMessagePresenter setupRequest(final TrackingSession session) {
        final User user = this.userStore.getUser();
        // The service label is GMS when MobileServices reports it available, otherwise HMS.
        final Device device = Device.fromDeviceInfo(this.tokenProvider, this.networkManager.getNetworkType(), MobileServices.isGmsAvailable(this.context) ? "GMS" : "HMS");
        this.requestBuilder = UserConfig.DEFAULT.withUser(user).withSettings(session).withDevice(device);
        // Cleared so a report from an earlier message does not send this one straight to the
        // backup host.
        this.hasReport = false;
        return this;
    }
}
