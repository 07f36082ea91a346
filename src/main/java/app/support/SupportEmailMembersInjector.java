/*
 * Static setters that write the five package-visible dependency fields of SupportEmailPresenter.
 * SupportEmailPresenterFactory calls them right after it creates a presenter. Each setter stores
 * the value exactly as given, with no checks, so a null argument leaves that field null.
 */
package app.support;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.DeviceInfo;
import app.alerts.PoiRepository;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class SupportEmailMembersInjector {
    public static void setContext(SupportEmailPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setAppInfo(SupportEmailPresenter instance, DeviceInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void setNetworkManager(SupportEmailPresenter instance,
            NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void setDatabase(SupportEmailPresenter instance, PoiRepository database) {
        instance.database = database;
    }

    public static void setStringResources(SupportEmailPresenter instance,
            ResourceProvider stringResources) {
        instance.stringResources = stringResources;
    }
}
