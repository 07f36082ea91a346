package app.di;

import android.content.Context;

import resources.ResourceProvider;

/**
 * Supplies a new ResourceProvider for each get(), built from the Context the provider returns at
 * that time.
 */
public final class ContextHelperFactory implements dh.a_2 {
  private final dh.a_2<Context> contextProvider;

  public ContextHelperFactory(dh.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideHelper(contextProvider.get());
  }

  public static ContextHelperFactory create(dh.a_2<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static ResourceProvider provideHelper(Context context) {
    return we.b_2.d(ContextHelperProvider.provideHelper(context));
  }
}
