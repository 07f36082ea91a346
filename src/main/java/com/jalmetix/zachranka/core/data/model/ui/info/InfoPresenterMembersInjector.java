/*
 * Fills InfoPresenter's three package-private dependencies from providers on each injectMembers
 * call: the info loader, the intra list repository and the notification repository. attachView and
 * onViewResumed use the loader and both repositories, so injection has to run before the view is
 * attached. The static setters set one field each.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import info.InfoItemsLoader;

import app.alerts.IntraListRepository;
import app.alerts.NotificationRepository;

public final class InfoPresenterMembersInjector implements MembersInjector<InfoPresenter> {
  @Override public void injectMembers(InfoPresenter instance) {
    injectInfoDataSource(instance, infoDataSourceProvider.get());
    injectAlertStore(instance, alertStoreProvider.get());
    injectCategoryStore(instance, categoryStoreProvider.get());
  }

  private final Provider<InfoItemsLoader> infoDataSourceProvider;

  private final Provider<IntraListRepository> alertStoreProvider;

  private final Provider<NotificationRepository> categoryStoreProvider;

  /**
   * The providers are not called until injectMembers, so the presenter gets whatever instance each
   * provider supplies at that point.
   */
  public InfoPresenterMembersInjector(
      Provider<InfoItemsLoader> infoDataSourceProvider,
      Provider<IntraListRepository> alertStoreProvider,
      Provider<NotificationRepository> categoryStoreProvider) {
    this.infoDataSourceProvider = infoDataSourceProvider;
    this.alertStoreProvider = alertStoreProvider;
    this.categoryStoreProvider = categoryStoreProvider;
  }

  public static void injectInfoDataSource(InfoPresenter instance,
      InfoItemsLoader infoDataSource) {
    instance.infoDataSource = infoDataSource;
  }

  public static void injectAlertStore(InfoPresenter instance,
      IntraListRepository alertStore) {
    instance.alertStore = alertStore;
  }

  public static void injectCategoryStore(InfoPresenter instance,
      NotificationRepository categoryStore) {
    instance.categoryStore = categoryStore;
  }
}
