/*
 * Supplies a new PositionInfoAdapter on each get() call, creating it with no arguments and then
 * injecting a Context and a ResourceProvider through static injector helpers.
 */
package position;

import android.content.Context;

import com.jalmetix.zachranka.core.ui.position.PositionInfoAdapter;
import com.jalmetix.zachranka.core.ui.position.PositionInfoAdapterMembersInjector;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class PositionAdapterProvider implements Provider<PositionInfoAdapter> {
  private final Provider<Context> context;

  private final Provider<ResourceProvider> resourceProvider;

  public PositionAdapterProvider(Provider<Context> context,
      Provider<ResourceProvider> resourceProvider) {
    this.context = context;
    this.resourceProvider = resourceProvider;
  }

  public static PositionAdapterProvider create(Provider<Context> context,
      Provider<ResourceProvider> resourceProvider) {
    return new PositionAdapterProvider(context, resourceProvider);
  }

  public static PositionInfoAdapter createAdapter() {
    return new PositionInfoAdapter();
  }

  @Override
  public PositionInfoAdapter get() {
    // The adapter is built before its context and resources are set, so its constructor cannot use
    // either; both are injected before the instance is returned.
    PositionInfoAdapter instance = createAdapter();
    PositionInfoAdapterMembersInjector.injectContext(instance, context.get());
    PositionInfoAdapterMembersInjector.injectResources(instance, resourceProvider.get());
    return instance;
  }
}
