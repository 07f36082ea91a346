/*
 * Fills a BaseInfoFragment's injected fields from four providers, taking a value from each
 * provider on every injectMembers call. Each static inject method sets one field and can be called
 * on its own. They write the fragment's package-private fields directly, so this class has to stay
 * in the fragment's package.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import dagger.MembersInjector;

import intents.EmailIntentFactory;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class BaseInfoFragmentMembersInjector implements MembersInjector<BaseInfoFragment> {
  /**
   * Fields are set in the order presenter, resources, adapter, intent factory, each from one get()
   * call on its provider.
   */
  @Override public void injectMembers(BaseInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectInfoAdapter(instance, infoAdapterProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  private final Provider<InfoPresenter> presenterProvider;

  private final Provider<ResourceProvider> resourceHelperProvider;

  private final Provider<InfoAdapter> infoAdapterProvider;

  private final Provider<EmailIntentFactory> intentFactoryProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers runs.
   */
  public BaseInfoFragmentMembersInjector(
      Provider<InfoPresenter> presenterProvider, Provider<ResourceProvider> resourceHelperProvider,
      Provider<InfoAdapter> infoAdapterProvider,
      Provider<EmailIntentFactory> intentFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.infoAdapterProvider = infoAdapterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static void injectPresenter(BaseInfoFragment instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceHelper(BaseInfoFragment instance, ResourceProvider resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectInfoAdapter(BaseInfoFragment instance, InfoAdapter infoAdapter) {
    instance.infoAdapter = infoAdapter;
  }

  public static void injectIntentFactory(BaseInfoFragment instance,
      EmailIntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * Sets the protected analytics field, which is visible here because this class shares the
   * fragment's package.
   */
  public static void injectAnalytics(BaseInfoFragment instance, AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
