/*
 * Stores a device description as nine final fields set once by the constructor, which accepts null
 * for any of them, and each getter returns its field unchanged. equals accepts any Device, not
 * only this class, and reads the other side through its getters, so two different Device
 * subclasses holding the same nine values compare equal. hashCode feeds the same nine values to
 * Objects.hash, which keeps equal objects on equal hashes.
 */
package app.model;

import app.model3.Language2;
import app.model3.NetworkType;
import app.model3.Platform;

/**
 * Holds the nine Device fields with their getters, equals, hashCode and toString.
 */
abstract class AbstractDevice extends Device {
    /**
     * Boxed Double compared with Double.equals, so two NaN readings count as equal while 0.0 and
     * -0.0 do not.
     */
    private final Double battery;
    private final Language2 language;
    private final String appVersion;
    private final String systemVersion;
    private final Platform platform;
    private final String uuid;
    private final String model;
    private final NetworkType networkType;
    private final String mobileServices;

    AbstractDevice(Double battery, Language2 language, String appVersion, String systemVersion, Platform platform, String uuid, String model, NetworkType networkType, String mobileServices) {
        this.battery = battery;
        this.language = language;
        this.appVersion = appVersion;
        this.systemVersion = systemVersion;
        this.platform = platform;
        this.uuid = uuid;
        this.model = model;
        this.networkType = networkType;
        this.mobileServices = mobileServices;
    }

    @Override
    public Double getBattery() {
        return battery;
    }

    @Override
    public Language2 getLanguage() {
        return language;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getSystemVersion() {
        return systemVersion;
    }

    @Override
    public Platform getPlatform() {
        return platform;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public String getMobileServices() {
        return mobileServices;
    }

    /**
     * After the identity shortcut, each pair goes through Objects.equals, so two null fields
     * match, a null against a value does not, and the chain stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        Device that = (Device) o;
        return java.util.Objects.equals(battery, that.getBattery())
                && java.util.Objects.equals(language, that.getLanguage())
                && java.util.Objects.equals(appVersion, that.getAppVersion())
                && java.util.Objects.equals(systemVersion, that.getSystemVersion())
                && java.util.Objects.equals(platform, that.getPlatform())
                && java.util.Objects.equals(uuid, that.getUuid())
                && java.util.Objects.equals(model, that.getModel())
                && java.util.Objects.equals(networkType, that.getNetworkType())
                && java.util.Objects.equals(mobileServices, that.getMobileServices());
    }

    @Override
    public int hashCode() {
        // Objects.hash puts the nine values in an array and counts a null as 0; it must take
        // exactly the fields equals compares, or equal devices could hash differently.
        return java.util.Objects.hash(battery, language, appVersion, systemVersion, platform, uuid, model, networkType, mobileServices);
    }

    @Override
    public String toString() {
        // Nulls print as the word null, and the prefix is the fixed text Device rather than the
        // runtime class name, so every subclass prints the same prefix.
        return "Device{"
                + "battery=" + battery + ", "
                + "language=" + language + ", "
                + "appVersion=" + appVersion + ", "
                + "systemVersion=" + systemVersion + ", "
                + "platform=" + platform + ", "
                + "uuid=" + uuid + ", "
                + "model=" + model + ", "
                + "networkType=" + networkType + ", "
                + "mobileServices=" + mobileServices
                + "}";
    }
}
