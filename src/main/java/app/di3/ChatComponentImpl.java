/*
 * Fills the chat screen with a presenter built from the app-wide location tracker, the chat URL
 * taken from the module and the inherited resource provider. The same resource provider is also
 * injected into the activity.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.chat.ChatActivity;
import com.jalmetix.zachranka.core.ui.chat.ChatActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.chat.ChatPresenter;
import com.jalmetix.zachranka.core.ui.chat.ChatSubcomponent;
import com.jalmetix.zachranka.core.ui.chat.ChatUrlFactory;

import chat.ChatPresenterFactory;

import javax.inject.Provider;

/**
 * Scope of the chat screen; the chat URL comes from the module.
 */
final class ChatComponentImpl extends ActivityScope<ChatActivity> implements ChatSubcomponent {
  private final Provider<ChatPresenter> presenterProvider;

  ChatComponentImpl(DaggerAppComponent app, ChatSubcomponent.ChatModule module) {
    super(app, module);
    // The module factory returns a raw Provider, which typed casts to String.
    Provider<String> urlProvider = DaggerAppComponent.typed(ChatUrlFactory.create(module));
    this.presenterProvider = ChatPresenterFactory.create(app.locationTrackerProvider, urlProvider,
        resourceProvider);
  }

  @Override
  public void injectProvider(ChatActivity instance) {
    // One presenter is obtained per injection. The resource provider read on the next line is the
    // one the presenter factory also holds.
    ChatActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    ChatActivity_MembersInjector.injectResources(instance, resourceProvider.get());
  }
}
