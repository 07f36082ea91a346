package app.poimap;

import android.content.Context;

import dh.a_2;

import app.resources.ResourceProvider;

/**
 * Creates a marker factory and injects its resources and context.
 */
public final class PoiMarkerFactoryProvider implements a_2<PoiMarkerFactory> {
  private final a_2<ResourceProvider> resourcesProvider;

  private final a_2<Context> contextProvider;

  public PoiMarkerFactoryProvider(a_2<ResourceProvider> resourcesProvider,
      a_2<Context> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PoiMarkerFactory get() {
    // The factory has no constructor arguments; both fields are set right after it is created.
    PoiMarkerFactory instance = newInstance();
    PoiMarkerFactoryMembersInjector.injectResources(instance, resourcesProvider.get());
    PoiMarkerFactoryMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PoiMarkerFactoryProvider create(a_2<ResourceProvider> resourcesProvider,
      a_2<Context> contextProvider) {
    return new PoiMarkerFactoryProvider(resourcesProvider, contextProvider);
  }

  /**
   * Returns a bare factory; it cannot draw until its resources and context are injected.
   */
  public static PoiMarkerFactory newInstance() {
    return new PoiMarkerFactory();
  }
}
