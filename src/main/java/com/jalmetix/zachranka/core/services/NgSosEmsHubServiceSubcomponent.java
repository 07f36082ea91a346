/*
 * Member injector type for NgSosEmsHubService; its nested holder wraps the service for
 * createSyncService, whose result injects the service's members.
 */
package com.jalmetix.zachranka.core.services;

import app.di.ProviderHolder;
import app.injection.FragmentMembersInjector;

    public interface NgSosEmsHubServiceSubcomponent
            extends FragmentMembersInjector<NgSosEmsHubService> {
        class NgSosEmsHubServiceInjector
                extends ProviderHolder<NgSosEmsHubService> {
            NgSosEmsHubServiceInjector(NgSosEmsHubService service) {
                super(service);
            }
        }
    }
