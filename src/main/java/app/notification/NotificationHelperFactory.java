/*
 * Supplies NotificationHelper instances: get() calls the constructor with a context, the resource
 * provider and the sound resolver, which also registers the notification channels, then sets the
 * context and settings fields. The constructor's context comes from contextProvider and the
 * field's from contextProvider2, so two separate providers feed one helper.
 */
package app.notification;

import android.content.Context;

import javax.inject.Provider;
import resources.ResourceProvider;
import sound.SoundResolver;
import app.format.TextFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHelperFactory implements Provider<NotificationHelper> {
  private final Provider<Context> contextProvider;

  // Supplies the ResourceProvider that the constructor reads channel names, descriptions and
  // colours from.
  private final Provider<ResourceProvider> helperProvider;

  // Supplies the SoundResolver passed to the constructor.
  private final Provider<SoundResolver> channelProvider;

  private final Provider<Context> contextProvider2;

  private final Provider<TextFormatter> settingsProvider;

  public NotificationHelperFactory(Provider<Context> contextProvider,
      Provider<ResourceProvider> helperProvider, Provider<SoundResolver> channelProvider,
      Provider<Context> contextProvider2, Provider<TextFormatter> settingsProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.channelProvider = channelProvider;
    this.contextProvider2 = contextProvider2;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationHelper get() {
    NotificationHelper instance = newInstance(contextProvider.get(), helperProvider.get(), channelProvider.get());
    // The fields are written only after the constructor returns, so the constructor cannot rely on
    // them.
    NotificationHelperMembersInjector.injectContext(instance, contextProvider2.get());
    NotificationHelperMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static NotificationHelperFactory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> helperProvider, Provider<SoundResolver> channelProvider,
      Provider<Context> contextProvider2, Provider<TextFormatter> settingsProvider) {
    return new NotificationHelperFactory(contextProvider, helperProvider, channelProvider, contextProvider2, settingsProvider);
  }

  // Builds a helper with its two injected fields still null; callers must set them before using
  // any method other than the constructor.
  public static NotificationHelper newInstance(Context context, ResourceProvider res,
      SoundResolver soundResolver) {
    return new NotificationHelper(context, res, soundResolver);
  }
}
