/*
 * Members injector for FirebaseMessagingService. In onCreate the service wraps itself in a
 * ServiceInjectorBuilder, passes it to createFirebaseHelper and injects its own members.
 */
package com.jalmetix.zachranka.core.helpers.firebase;

import app.injection.ServiceMembersInjector;

import app.di.ServiceHolder;

/**
 * General firebase messaging service injector
 */
public interface FirebaseMessagingServiceInjector extends ServiceMembersInjector<FirebaseMessagingService> {

    class ServiceInjectorBuilder extends ServiceHolder<FirebaseMessagingService> {

        ServiceInjectorBuilder(FirebaseMessagingService object) {
            super(object);
        }
    }
}
