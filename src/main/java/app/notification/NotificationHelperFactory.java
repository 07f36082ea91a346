package app.notification;

import android.content.Context;

import dh.a_2;
import resources.ResourceProvider;
import sound.SoundResolver;
import app.format.TextFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHelperFactory implements a_2<NotificationHelper> {
  private final a_2<Context> contextProvider;

  private final a_2<ResourceProvider> helperProvider;

  private final a_2<SoundResolver> channelProvider;

  private final a_2<Context> contextProvider2;

  private final a_2<TextFormatter> settingsProvider;

  public NotificationHelperFactory(a_2<Context> contextProvider,
      a_2<ResourceProvider> helperProvider, a_2<SoundResolver> channelProvider,
      a_2<Context> contextProvider2, a_2<TextFormatter> settingsProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.channelProvider = channelProvider;
    this.contextProvider2 = contextProvider2;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationHelper get() {
    // Constructor injection first, then field injection; the context and settings fields are unset
    // while the constructor runs.
    NotificationHelper instance = newInstance(contextProvider.get(), helperProvider.get(), channelProvider.get());
    NotificationHelperMembersInjector.injectContext(instance, contextProvider2.get());
    NotificationHelperMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static NotificationHelperFactory create(a_2<Context> contextProvider,
      a_2<ResourceProvider> helperProvider, a_2<SoundResolver> channelProvider,
      a_2<Context> contextProvider2, a_2<TextFormatter> settingsProvider) {
    return new NotificationHelperFactory(contextProvider, helperProvider, channelProvider, contextProvider2, settingsProvider);
  }

  public static NotificationHelper newInstance(Context context, ResourceProvider res,
      SoundResolver soundResolver) {
    return new NotificationHelper(context, res, soundResolver);
  }
}
