/*
 * Concrete Device value: the constructor hands all nine fields to DeviceValue, and each
 * with-method builds a new AutoValueDevice. That new value copies the other eight fields through
 * their getters and swaps in the one argument, leaving the receiver unchanged. Device.create,
 * Device.fromDeviceInfo and DeviceTypeAdapter.read all produce instances of this class.
 */
package app.model;

import app.model3.Language2;
import app.model3.NetworkType;
import app.model3.Platform;

final class AutoValueDevice extends DeviceValue {

    /**
     * Argument order here is the order every with-method and DeviceTypeAdapter.read must follow;
     * swapping two of the String arguments would compile and silently move values between fields.
     */
    AutoValueDevice(Double battery, Language2 language, String appVersion, String systemVersion, Platform platform, String uuid, String model, NetworkType networkType, String mobileServices) {
        super(battery, language, appVersion, systemVersion, platform, uuid, model, networkType, mobileServices);
    }

    /**
     * Only six with-methods exist; system version, platform and model have no copy-with variant,
     * so they keep whatever value the instance was built with.
     */
    @Override public final Device withAppVersion(final String appVersion) {
        return new AutoValueDevice(getBattery(), getLanguage(), appVersion, getSystemVersion(), getPlatform(), getUuid(), getModel(), getNetworkType(), getMobileServices());
    }

    @Override public final Device withBattery(final Double battery) {
        return new AutoValueDevice(battery, getLanguage(), getAppVersion(), getSystemVersion(), getPlatform(), getUuid(), getModel(), getNetworkType(), getMobileServices());
    }

    @Override public final Device withLanguage(final Language2 language) {
        return new AutoValueDevice(getBattery(), language, getAppVersion(), getSystemVersion(), getPlatform(), getUuid(), getModel(), getNetworkType(), getMobileServices());
    }

    @Override public final Device withMobileServices(final String mobileServices) {
        return new AutoValueDevice(getBattery(), getLanguage(), getAppVersion(), getSystemVersion(), getPlatform(), getUuid(), getModel(), getNetworkType(), mobileServices);
    }

    @Override public final Device withNetworkType(final NetworkType networkType) {
        return new AutoValueDevice(getBattery(), getLanguage(), getAppVersion(), getSystemVersion(), getPlatform(), getUuid(), getModel(), networkType, getMobileServices());
    }

    @Override public final Device withUuid(final String uuid) {
        return new AutoValueDevice(getBattery(), getLanguage(), getAppVersion(), getSystemVersion(), getPlatform(), uuid, getModel(), getNetworkType(), getMobileServices());
    }

}
