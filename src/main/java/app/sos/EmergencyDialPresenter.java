package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.dataset.UserConfig;
import app.loader.BaseLoader;
import app.report.PatientRecordBuilder;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import io.reactivex.rxjava3.core.Completable;

public class EmergencyDialPresenter extends BaseLoader {
    Context context;
    DeviceInfo tokenProvider;
    NetworkManager networkManager;
    PatientRecordBuilder dialer;
    AppData userStore;
    private UserConfig requestBuilder;

    @Override
    protected Completable createRequest() {
        return this.createLoader(this.context, this.requestBuilder.settings().buildRoute().sms().getShortNumberLength(), this.dialer.buildRecord(this.requestBuilder), 5000L);
    }
}
