/*
 * Builds ChatPresenter objects for dependency injection. get constructs a bare presenter and then
 * sets three members, each fetched from its own Provider on every call. The LocationTracker goes
 * in through StyledPresenterInjector, and the String and ResourceProvider through
 * ChatPresenter_MembersInjector.
 */
package chat;

import com.jalmetix.zachranka.core.ui.chat.ChatPresenter;
import com.jalmetix.zachranka.core.ui.chat.ChatPresenter_MembersInjector;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class ChatPresenterFactory implements Provider<ChatPresenter> {
  private final Provider<LocationTracker> settingsProvider;

  private final Provider<String> idProvider;

  private final Provider<ResourceProvider> repositoryProvider;

  public ChatPresenterFactory(Provider<LocationTracker> settingsProvider,
      Provider<String> idProvider, Provider<ResourceProvider> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.idProvider = idProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call returns a new presenter. Members are set only after construction, so the
   * ChatPresenter constructor cannot use the styler, url or resources.
   */
  @Override
  public ChatPresenter get() {
    ChatPresenter instance = createPresenter();
    StyledPresenterInjector.injectStyler(instance, settingsProvider.get());
    ChatPresenter_MembersInjector.injectUrl(instance, idProvider.get());
    ChatPresenter_MembersInjector.injectResources(instance, repositoryProvider.get());
    return instance;
  }

  public static ChatPresenterFactory create(Provider<LocationTracker> settingsProvider,
      Provider<String> idProvider, Provider<ResourceProvider> repositoryProvider) {
    return new ChatPresenterFactory(settingsProvider, idProvider, repositoryProvider);
  }

  public static ChatPresenter createPresenter() {
    return new ChatPresenter();
  }
}
