/*
 * Static setters that write LocationService's two injected fields directly, one per method; the
 * fields are package-private, so this class must share the service's package.
 */
package com.jalmetix.zachranka.core.services;

import resources.ResourceProvider;

import location2.LocationTracker;

    public final class LocationServiceMembersInjector
            {
        public static void injectLocationController(
                LocationService instance, LocationTracker locationController) {
            instance.locationController = locationController;
        }

        public static void injectResources(
                LocationService instance, ResourceProvider resources) {
            instance.resources = resources;
        }
    }
