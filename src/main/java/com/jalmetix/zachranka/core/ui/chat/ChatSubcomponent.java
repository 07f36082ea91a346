/*
 * Injector type for the chat activity, with a module that carries the activity and the chat URL
 * taken from its intent.
 */
package com.jalmetix.zachranka.core.ui.chat;

import app.injection.ProviderMembersInjector;
import app.di.ContextModule;

public interface ChatSubcomponent extends ProviderMembersInjector<ChatActivity> {
    class ChatModule extends ContextModule<ChatActivity> {
        private final String url;
        ChatModule(ChatActivity context, String url) { super(context); this.url = url; }
        String getUrl() { return url; }
    }
}
