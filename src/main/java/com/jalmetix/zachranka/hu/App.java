/*
 * Application entry point that wires dependency injection, moves data out of older storage formats
 * and reacts to maintenance-mode changes. getAppComponent builds the Dagger component, and its
 * injectDependencies fills the four package-private fields through AppMembersInjector. migrate
 * runs a fixed chain: the legacy encrypted store is copied into the current store, then
 * UserMigration applies its two user migrations and finally validates the result. onCreate
 * prepares key store crypto, runs the base start-up and registers this object on the default
 * EventBus so onMessageEvent receives SimpleMessageG posts; onTerminate undoes the registration.
 */
package com.jalmetix.zachranka.hu;

import androidx.annotation.Keep;

import app.alerts.DeviceInfo;
import app.di2.ComponentFactory;
import app.di3.DaggerAppComponent;
import app.di4.AppModule;
import app.message.SimpleMessageG;
import app.model3.Language2;
import app.notification.AlarmCanceller;

import com.jalmetix.zachranka.core.compatibility.persistence.PersistenceCompatibilityJnCryptor;
import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivity;
import com.jalmetix.zachranka.core.ui.splash.BaseSplashActivity;
import com.jalmetix.zachranka.hu.compatibility.user.UserMigration;

import app.AppComponentHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import keystore.KeyStoreCrypto;

public class App extends AppComponentHolder {
    private static App instance;

    DeviceInfo sessionStore;
    AlarmCanceller appConfig;
    PersistenceCompatibilityJnCryptor legacyPersistence;
    UserMigration userMigration;

    private ComponentFactory appComponent;

    @Override public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    @Override
    public ComponentFactory getAppComponent() {
        // Built on the first call and cached, so inject and every later caller share the same
        // component and whatever it keeps.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    @Override public void inject() {
        getAppComponent().injectDependencies(this);
    }

    @Override public void migrate() {
        // Runs first so a user copied from the legacy store is already in place when the user
        // migrations and validate read it.
        migrateLegacyEncryption();
        userMigration.migrateV1(this);
        userMigration.migrateV2(this);
        // validate checks whatever the two migrations left behind, so it must stay last.
        userMigration.validate();
    }

    // Copies values from the legacy encrypted persistence into the current store once.
    private void migrateLegacyEncryption() {
        // The marker key makes this a one-time step: once it is set, later launches skip every
        // copy. Each key below is copied only when it exists and its value is non-null; absent
        // keys leave the current store untouched.
        if (store.get("com.jalmetix.zachranka.hu.general.persistence.encryptionMigrated") == null) {
            if (legacyPersistence.contains("com.jalmetix.zachranka.hu.general.deviceId")) {
                String deviceId = (String) legacyPersistence.get("com.jalmetix.zachranka.hu.general.deviceId");
                if (deviceId != null) store.put("com.jalmetix.zachranka.hu.general.deviceId", deviceId);
            }

            if (legacyPersistence.contains("com.jalmetix.zachranka.hu.data.model.user")) {
                User user = (User) legacyPersistence.get("com.jalmetix.zachranka.hu.data.model.user");
                // The user goes to userStorage, while every other value goes to the generic store.
                if (user != null) userStorage.setUser(user);
            }

            if (legacyPersistence.contains("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber")) {
                String displayNumber = (String) legacyPersistence.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber");
                if (displayNumber != null) store.put("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber", displayNumber);
            }

            if (legacyPersistence.contains("com.jalmetix.zachranka.hu.general.language")) {
                Language2 language2 = (Language2) legacyPersistence.get("com.jalmetix.zachranka.hu.general.language");
                if (language2 != null) store.put("com.jalmetix.zachranka.hu.general.language", language2);
            }

            if (legacyPersistence.contains("com.jalmetix.zachranka.hu.personalInfo.emailPublic")) {
                String emailPublic = (String) legacyPersistence.get("com.jalmetix.zachranka.hu.personalInfo.emailPublic");
                if (emailPublic != null) store.put("com.jalmetix.zachranka.hu.personalInfo.emailPublic", emailPublic);
            }

            if (legacyPersistence.contains("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey")) {
                String encryptionKey = (String) legacyPersistence.get("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey");
                if (encryptionKey != null) store.put("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey", encryptionKey);
            }

            // Written only after all copies, so an exception from an earlier cast leaves the
            // marker unset and the whole copy runs again on the next launch.
            store.put("com.jalmetix.zachranka.hu.general.persistence.encryptionMigrated", true);
        }
    }

    @Override public void onCreate() {
        // Called before super.onCreate so anything the base start-up does already finds key store
        // crypto initialised.
        KeyStoreCrypto.initialize(this);

        super.onCreate();
        instance = this;

        // Without this registration onMessageEvent never receives SimpleMessageG posts;
        // onTerminate unregisters.
        EventBus.getDefault().register(this);
    }

    // Switches screens when the maintenance mode flag has changed.
    @Subscribe@Keep
    public void onMessageEvent(SimpleMessageG event) {
        boolean maintenance = remoteConfig.getBoolean("general_maintenancemode");
        boolean goodBuild = (boolean)remoteConfig.getCachedValue("general_maintenancemode");
        // Acts only when the fetched flag differs from the cached one: fetched true and cached
        // false opens the maintenance screen, fetched false and cached true goes back to the
        // splash screen, equal values do nothing.
        if (maintenance != goodBuild) {
            if (maintenance) {
                startActivity(MaintenanceActivity.createIntent(this));
            } else {
                startActivity(BaseSplashActivity.createIntent(this));
            }
        }
    }
}
