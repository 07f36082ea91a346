/*
 * Static setters that write AppWidgetLocationService's three injected fields directly, one per
 * method; the fields are package-private, so this class must stay in the service's package.
 */
package com.jalmetix.zachranka.core.services;

import app.text.DefaultTextResolver;

import preferences.AppPreferences;

import location2.LocationTracker;

    public final class AppWidgetLocationServiceMembersInjector
            {
        public static void injectPhoneNumberResolver(
                AppWidgetLocationService instance, DefaultTextResolver phoneNumberResolver) {
            instance.phoneNumberResolver = phoneNumberResolver;
        }

        public static void injectLocationController(
                AppWidgetLocationService instance, LocationTracker locationController) {
            instance.locationController = locationController;
        }

        public static void injectPreferences(
                AppWidgetLocationService instance, AppPreferences preferences) {
            instance.preferences = preferences;
        }
    }
