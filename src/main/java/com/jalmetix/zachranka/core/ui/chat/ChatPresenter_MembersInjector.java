/*
 * Static setters that write the resource provider and chat URL into the chat presenter's
 * package-private fields.
 */
package com.jalmetix.zachranka.core.ui.chat;

import dagger.MembersInjector;
import resources.ResourceProvider;

public final class ChatPresenter_MembersInjector {
  public static void injectResources(ChatPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUrl(ChatPresenter instance, String url) {
    instance.chatUrl = url;
  }
}
