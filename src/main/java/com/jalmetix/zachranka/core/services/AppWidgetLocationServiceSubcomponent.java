/*
 * Member injector type for AppWidgetLocationService; its nested holder wraps the service for
 * createAlarmService, whose result injects the service's fields.
 */
package com.jalmetix.zachranka.core.services;

import app.di.ProviderHolder;
import app.injection.FragmentMembersInjector;

    public interface AppWidgetLocationServiceSubcomponent
            extends FragmentMembersInjector<AppWidgetLocationService> {
        class AppWidgetLocationServiceInjector
                extends ProviderHolder<AppWidgetLocationService> {
            AppWidgetLocationServiceInjector(AppWidgetLocationService service) {
                super(service);
            }
        }
    }
