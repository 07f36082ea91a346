/*
 * Timeout use case whose completable passes the context, the title of the route's sms setting, a
 * record built by PatientRecordBuilder from requestBuilder, and a 5000L value to the inherited
 * createWithTimeout; both values are computed each time it is built.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.dataset.UserConfig;
import usecase.TimeoutUseCase;
import app.report.PatientRecordBuilder;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import io.reactivex.rxjava3.core.Completable;

public class EmergencyDialPresenter extends TimeoutUseCase {
    Context context;
    DeviceInfo tokenProvider;
    NetworkManager networkManager;
    PatientRecordBuilder dialer;
    AppData userStore;
    private UserConfig requestBuilder;

    @Override
    protected Completable createCompletable() {
        return this.createWithTimeout(this.context, this.requestBuilder.settings().buildRoute().sms().getTitle(), this.dialer.buildRecord(this.requestBuilder), 5000L);
    }
}
