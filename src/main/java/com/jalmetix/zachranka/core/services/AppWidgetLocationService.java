/*
 * Keeps the emergency phone number shown by EmergencyWidget in step with the device's area. Each
 * start command asks the location tracker for a low-quality fix together with its address and
 * area, resolves the area to a phone number text, and stores that text in preferences. The widget
 * is told to refresh only when the stored text changes, and nothing is requested when location is
 * off or the foreground permission is missing.
 */
package com.jalmetix.zachranka.core.services;

import android.content.Intent;
import android.location.Address;
import android.os.IBinder;

import app.model.LocationFix;
import app.model3.LocationQuality;
import app.text.DefaultTextResolver;

import callback.ApiCallback;

import com.jalmetix.zachranka.core.ui.widget.EmergencyWidget;

import preferences.AppPreferences;

import app.AppComponentHolder;

import javax.inject.Inject;

import location2.LocationTracker;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.search.Area2;

import wrappers.Triple;

import base.ProviderBase;

    public class AppWidgetLocationService extends ProviderBase {
        @Inject
        LocationTracker locationController;

        @Inject
        AppPreferences preferences;

        @Inject
        DefaultTextResolver phoneNumberResolver;

        @Override
        public IBinder onBind(Intent intent) {
            // Start-only service; binding is not supported.
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // The lookup is asynchronous, so the start command returns before the number is
            // stored.
            updateWidgetPhoneNumber();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void inject() {
            AppComponentHolder.getInstance().getAppComponent().createAlarmService(new AppWidgetLocationServiceSubcomponent.AppWidgetLocationServiceInjector(this))
                    .injectMembers(this);
        }

        private void updateWidgetPhoneNumber() {
            if (locationController.isLocationEnabled() && locationController.hasForegroundPermission()) {
                // Work subscribes on the io scheduler and results are observed on the main thread,
                // so onSuccess writes preferences and sends the broadcast from the main thread.
                locationController
                        .observeLocationWithAddress(LocationQuality
                                .LOW)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback<Triple<LocationFix, Address, Area2>>() {
                            @Override
                            public void onSuccess(Triple<LocationFix, Address, Area2> obj) {
                                super.onSuccess(obj);
                                String phoneNumber = phoneNumberResolver.resolveDefaultText(obj.third);
                                String prevPhoneNumber = preferences.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber");
                                // A null previous value, as on the first run, counts as a change;
                                // if the stored text already equals the new one, nothing is
                                // written and no broadcast goes out.
                                if (prevPhoneNumber == null || !prevPhoneNumber.equals(phoneNumber)) {
                                    preferences.put("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber",
                                            phoneNumber);
                                    EmergencyWidget
                                            .sendUpdateBroadcast(AppWidgetLocationService.this);
                                }
                            }
                        });
            }
        }
    }
