package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.format.SearchTextNormalizer;
import app.loader.BaseLoader;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import io.reactivex.rxjava3.core.Completable;

public class Emergency112DialPresenter extends BaseLoader {
    Context context;
    DeviceInfo tokenProvider;
    NetworkManager networkManager;
    SearchTextNormalizer locationSource;
    AppData userStore;
    private String phoneNumberSource;

    @Override
    protected Completable createRequest() {
        return this.createLoader(this.context, "112", this.phoneNumberSource, 5000L);
    }
}
