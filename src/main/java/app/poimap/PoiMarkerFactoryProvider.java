/*
 * Creates a new PoiMarkerFactory on each get call and fills its resources and context from the two
 * providers; create wraps the constructor.
 */
package app.poimap;

import android.content.Context;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class PoiMarkerFactoryProvider implements Provider<PoiMarkerFactory> {
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<Context> contextProvider;

  public PoiMarkerFactoryProvider(Provider<ResourceProvider> resourcesProvider,
      Provider<Context> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PoiMarkerFactory get() {
    // newInstance returns a bare factory whose fields are null; drawing with it before both
    // injections would fail on resources.
    PoiMarkerFactory instance = newInstance();
    PoiMarkerFactoryMembersInjector.injectResources(instance, resourcesProvider.get());
    PoiMarkerFactoryMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PoiMarkerFactoryProvider create(Provider<ResourceProvider> resourcesProvider,
      Provider<Context> contextProvider) {
    return new PoiMarkerFactoryProvider(resourcesProvider, contextProvider);
  }

  public static PoiMarkerFactory newInstance() {
    return new PoiMarkerFactory();
  }
}
