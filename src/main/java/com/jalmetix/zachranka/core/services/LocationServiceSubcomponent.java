/*
 * Member injector type for LocationService; its nested holder wraps the service for
 * createLocationService, whose result injects the service's fields.
 */
package com.jalmetix.zachranka.core.services;

import app.di.ProviderHolder;
import app.injection.FragmentMembersInjector;

    public interface LocationServiceSubcomponent
            extends FragmentMembersInjector<LocationService> {
        class LocationServiceInjector
                extends ProviderHolder<LocationService> {
            LocationServiceInjector(LocationService service) {
                super(service);
            }
        }
    }
