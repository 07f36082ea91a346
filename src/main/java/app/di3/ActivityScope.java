package app.di3;

import android.content.Context;

import app.di.ContextFactory;
import app.di.ContextModule;
import app.di.ModuleContextFactory;
import app.di.ModuleInstanceFactory;

import base.BaseActivity;

import javax.inject.Provider;

import resources.ResourceProvider;

/**
 * What every activity scope shares: the activity itself, the activity as Context and
 * a ResourceProvider on that Context, each from the factories of app.di.
 */
abstract class ActivityScope<T extends BaseActivity> {
  /**
   * Kept for the subclasses' own providers.
   */
  final DaggerAppComponent app;

  final Provider<T> activityProvider;

  final Provider<Context> activityContextProvider;

  final Provider<ResourceProvider> resourceProvider;

  ActivityScope(DaggerAppComponent app, ContextModule<T> module) {
    this.app = app;
    this.activityProvider = DaggerAppComponent.typed(ModuleInstanceFactory.create(module));
    this.activityContextProvider = DaggerAppComponent.typed(ContextFactory.create(module));
    // Built on activityContextProvider, so that provider has to be set first, as it is above.
    this.resourceProvider = DaggerAppComponent.typed(
        ModuleContextFactory.create(module, activityContextProvider));
  }
}
