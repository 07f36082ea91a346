/*
 * Creates or updates an incident on the NgSos service and emits the resulting TrackingSession.
 * setupRequest stores a request snapshot built from the user, the session and the device, plus
 * whether this is an update; buildSingle reads both. An update sends putIncident with the
 * session's tracking id and emits the unchanged settings once it completes, while a create sends
 * postIncident and stores the returned tracking id on the settings.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;
import app.dataset.UserConfigSnapshot;
import app.loader.AsyncLoader;
import app.model.Device;
import app.model.TrackingSession;
import services.MobileServices;
import app.transform.DataStore;

import com.jalmetix.zachranka.core.data.api.NgSosService;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncident;
import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

public class NgSosIncidentPresenter extends AsyncLoader<TrackingSession> {
    Context context;
    DeviceInfo tokenProvider;
    NetworkManager networkManager;
    DataStore dataStore;
    AppData userStore;
    ApiServiceFactory api;

    private UserConfigSnapshot requestBuilder;
    private boolean isUpdate;

    @Override
    protected Single<TrackingSession> buildSingle() {
        // A new service, and so a new HTTP client, is built on every buildSingle call.
        NgSosService service = api.createNgSosService(requestBuilder.settings().buildRoute());
        if (isUpdate) {
            return service.putIncident(NgSosIncident.init(requestBuilder), requestBuilder.settings().getTrackingId())
                    .toSingleDefault(requestBuilder.settings());
        } else {
            return service.postIncident(NgSosIncident.init(requestBuilder))
                    .compose(dataStore.mapper())
                    .compose(this::mapIncidentResponse);
        }
    }

    private SingleSource mapIncidentResponse(Single source) {
        return source.flatMap((Function<String, SingleSource>) this::postIncidentRequest);
    }

    private SingleSource postIncidentRequest(String trackingId) throws Throwable {
        // The tracking id is the String the dataStore mapper yields from the post response;
        // setTrackingId's return value is what gets emitted.
        TrackingSession updated = requestBuilder.settings().setTrackingId(trackingId);
        return Single.just(updated);
    }

    public NgSosIncidentPresenter setupRequest(TrackingSession session, boolean isUpdate) {
        User user = userStore.getUser();
        Device device = Device.fromDeviceInfo(tokenProvider, networkManager.getNetworkType(), MobileServices.isGmsAvailable(context) ? "GMS" : "HMS");
        requestBuilder = UserConfigSnapshot.DEFAULT.withUser(user).withSettings(session).withDevice(device);
        this.isUpdate = isUpdate;
        return this;
    }
}
