/*
 * Builds AlertListLoader instances. get() creates a bare loader and then sets its repository from
 * the wrapped provider, asking that provider again on every call.
 */
package app.alerts2;

import app.alerts.NotificationRepository;

import javax.inject.Provider;

public final class AlertListLoaderFactory implements Provider<AlertListLoader> {
  private final Provider<NotificationRepository> provider;

  public AlertListLoaderFactory(Provider<NotificationRepository> provider) {
    this.provider = provider;
  }

  @Override
  public AlertListLoader get() {
    AlertListLoader instance = newAlertListLoader();
    AlertListLoaderInjector.injectRepository(instance, provider.get());
    return instance;
  }

  public static AlertListLoaderFactory create(Provider<NotificationRepository> provider) {
    return new AlertListLoaderFactory(provider);
  }

  /**
   * A loader from this helper has no repository until injectRepository runs, and buildSingle reads
   * that field.
   */
  public static AlertListLoader newAlertListLoader() {
    return new AlertListLoader();
  }
}
