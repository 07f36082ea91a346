/*
 * Supplies the chat URL held by the chat module through Dagger's null check. An intent without a
 * "chatUrl" extra therefore fails with a NullPointerException when the URL is requested.
 */
package com.jalmetix.zachranka.core.ui.chat;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ChatUrlFactory implements Provider {
  private final ChatSubcomponent.ChatModule module;

  public ChatUrlFactory(ChatSubcomponent.ChatModule module) {
    this.module = module;
  }

  public static ChatUrlFactory create(ChatSubcomponent.ChatModule module) {
    return new ChatUrlFactory(module);
  }

  public static String provideUrl(ChatSubcomponent.ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUrl());
  }

  @Override
  public String get() {
    return provideUrl(module);
  }
}
