/*
 * Static setters, one per package-private dependency field of Emergency112DialPresenter, called by
 * its factory after construction; they reach those fields only because both classes share the
 * app.sos package.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.format.SearchTextNormalizer;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import dagger.MembersInjector;

public final class Emergency112DialPresenter_MembersInjector {
    public static void injectContext(final Emergency112DialPresenter instance, final Context context) {
        // Each setter overwrites its field, so calling one again replaces the earlier dependency.
        instance.context = context;
    }

    public static void injectTokenProvider(final Emergency112DialPresenter instance, final DeviceInfo tokenProvider) {
        instance.tokenProvider = tokenProvider;
    }

    public static void injectNetworkManager(final Emergency112DialPresenter instance, final NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectLocationSource(final Emergency112DialPresenter instance, final SearchTextNormalizer locationSource) {
        instance.locationSource = locationSource;
    }

    public static void injectUserStore(final Emergency112DialPresenter instance, final AppData userStore) {
        instance.userStore = userStore;
    }
}
