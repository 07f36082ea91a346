/*
 * Provider that builds a new SingleChoiceAdapter on each get call and fills its inherited resource
 * and context fields through the base adapter's members injector.
 */
package settings;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapterMembersInjector;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class SingleChoiceAdapterFactory implements Provider {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<android.content.Context> contextProvider;

  public SingleChoiceAdapterFactory(Provider<ResourceProvider> resourceProvider,
      Provider<android.content.Context> contextProvider) {
    // Both providers are stored and only asked for values in get, once for each adapter built.
    this.resourceProvider = resourceProvider;
    this.contextProvider = contextProvider;
  }

  public static SingleChoiceAdapterFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<android.content.Context> contextProvider) {
    return new SingleChoiceAdapterFactory(resourceProvider, contextProvider);
  }

  public static SingleChoiceAdapter newAdapter() {
    return new SingleChoiceAdapter();
  }

  @Override
  public SingleChoiceAdapter get() {
    // newAdapter runs the constructor, so selectable is already false before either injection
    // happens.
    SingleChoiceAdapter instance = newAdapter();
    RadioButtonRecyclerViewAdapterMembersInjector.injectResources(instance, resourceProvider.get());
    RadioButtonRecyclerViewAdapterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
