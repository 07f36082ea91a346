/*
 * Declares the injector type for LauncherActivity and a module that passes the activity to
 * ContextModule; injectDependencies creates both.
 */
package com.jalmetix.zachranka.core.ui.launcher;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

public interface LauncherActivityComponent extends ProviderMembersInjector<LauncherActivity> {

    class LauncherActivityModule extends ContextModule<LauncherActivity> {

        LauncherActivityModule(final LauncherActivity activity) {
            super(activity);
        }

    }

}
