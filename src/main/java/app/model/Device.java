/*
 * Abstract value type for a device: nine read-only attributes, with-methods that return modified
 * copies, a shared DEFAULT, and factories. create and fromDeviceInfo build AutoValueDevice
 * instances. fromDeviceInfo layers the current language, DeviceInfo's battery, app version and
 * device id, and the caller's network type and mobile services onto DEFAULT. typeAdapter hands
 * Gson the adapter from DeviceValue, which is how these objects become JSON.
 */
package app.model;

import android.os.Build;

import com.google.auto.value.AutoValue;

import java.util.UUID;

import app.alerts.DeviceInfo;
import app.config.ConfigurativeRules;
import app.model3.Language2;
import app.model3.NetworkType;
import app.model3.Platform;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import language.LanguageManager;

@AutoValue
abstract public class Device {

		abstract public Double getBattery();

		abstract public Language2 getLanguage();

		abstract public String getAppVersion();

		abstract public String getSystemVersion();

		abstract public Platform getPlatform();

		abstract public String getUuid();

		abstract public String getModel();

		abstract public NetworkType getNetworkType();

		abstract public String getMobileServices();


		/**
		 * Built once at class initialisation, so its random UUID is fixed for the loaded class;
		 * battery starts at -1.0 and app version at "1.0.0" until a with-method replaces them.
		 */
		public static final Device DEFAULT;
		static {
			DEFAULT =
			    Device.create(
							-1.0,
							Language2.getDefault(),
							"1.0.0",
							DeviceInfo.getOsVersion(),
							Platform.ANDROID,
							UUID.randomUUID().toString(),
							Build.MODEL,
							NetworkType.UNKNOWN,
							"GMS");
		}


		abstract public Device withBattery(Double battery);


		abstract public Device withLanguage(Language2 language);


		abstract public Device withAppVersion(String appVersion);


		abstract public Device withUuid(String uuid);


		abstract public Device withNetworkType(NetworkType networkType);


		abstract public Device withMobileServices(String mobileServices);


		/**
		 * Each with-call returns a fresh copy and touches a different field, so the chain order
		 * does not matter and DEFAULT itself stays unchanged. System version, platform and model
		 * are kept from DEFAULT because no with-method exists for them.
		 */
		public static Device fromDeviceInfo(DeviceInfo deviceInfo, NetworkType networkType, String mobileServices) {
				return DEFAULT
				          .withLanguage(LanguageManager.getCurrentLanguage())
				          .withBattery(deviceInfo.getBatteryLevel())
				          .withAppVersion(deviceInfo.getAppVersion())
				          .withUuid(deviceInfo.getDeviceId())
				          .withNetworkType(networkType)
				          .withMobileServices(mobileServices);
		}


		/**
		 * Returns a new adapter on each call, so its cached delegate adapters belong to that
		 * instance only.
		 */
		public static TypeAdapter<Device> typeAdapter(Gson gson) {
				return new DeviceValue.DeviceTypeAdapter(gson);
		}

		public static Device create(
				Double battery,
				final Language2 language,
						String appVersion,
						String systemVersion,
						final Platform platform,
						final String uuid,
						String model,
				final NetworkType networkType,
						String mobileServices) {
				return new AutoValueDevice(battery, language, appVersion, systemVersion, platform, uuid, model, networkType, mobileServices);
		}

}
