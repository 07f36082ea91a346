/*
 * Sets InfoAdapter's injected presenter and context from two providers on each injectMembers call.
 * The static setters also work on their own for an existing adapter.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoAdapterMembersInjector implements MembersInjector<InfoAdapter> {
  /**
   * The presenter set here receives tile clicks; the context is used for inflating tiles and for
   * Glide.
   */
  @Override public void injectMembers(InfoAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  private final Provider<InfoPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  public InfoAdapterMembersInjector(Provider<InfoPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static void injectPresenter(InfoAdapter instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(InfoAdapter instance, Context context) {
    instance.context = context;
  }
}
