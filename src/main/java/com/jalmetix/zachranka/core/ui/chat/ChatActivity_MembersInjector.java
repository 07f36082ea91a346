/*
 * Static setters that write the presenter and resource provider into the chat activity's
 * package-private fields.
 */
package com.jalmetix.zachranka.core.ui.chat;

import dagger.MembersInjector;
import resources.ResourceProvider;

public final class ChatActivity_MembersInjector {
  public static void injectPresenter(ChatActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResources(ChatActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
