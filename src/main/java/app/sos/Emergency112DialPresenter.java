/*
 * Timeout use case that, each time its completable is built, passes the context, the fixed number
 * "112", phoneNumberSource and a 5000L value to the inherited createWithTimeout.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.format.SearchTextNormalizer;
import usecase.TimeoutUseCase;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import io.reactivex.rxjava3.core.Completable;

public class Emergency112DialPresenter extends TimeoutUseCase {
    Context context;
    DeviceInfo tokenProvider;
    NetworkManager networkManager;
    SearchTextNormalizer locationSource;
    AppData userStore;
    private String phoneNumberSource;

    @Override
    protected Completable createCompletable() {
        return this.createWithTimeout(this.context, "112", this.phoneNumberSource, 5000L);
    }
}
