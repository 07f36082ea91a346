/*
 * Static setters for EmergencyDialPresenter's five package-private dependency fields, called by
 * its factory after construction; they reach those fields only because both classes sit in
 * app.sos.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.report.PatientRecordBuilder;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import dagger.MembersInjector;

public final class EmergencyDialPresenter_MembersInjector {
    public static void injectContext(final EmergencyDialPresenter instance, final Context context) {
        instance.context = context;
    }

    public static void injectTokenProvider(final EmergencyDialPresenter instance, final DeviceInfo tokenProvider) {
        instance.tokenProvider = tokenProvider;
    }

    public static void injectNetworkManager(final EmergencyDialPresenter instance, final NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectDialer(final EmergencyDialPresenter instance, final PatientRecordBuilder dialer) {
        // dialer is the PatientRecordBuilder that createCompletable uses to build the record it
        // passes on.
        instance.dialer = dialer;
    }

    public static void injectUserStore(final EmergencyDialPresenter instance, final AppData userStore) {
        instance.userStore = userStore;
    }
}
