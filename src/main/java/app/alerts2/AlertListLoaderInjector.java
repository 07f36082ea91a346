/*
 * Sets the loader's package-access repository field, which buildSingle reads.
 */
package app.alerts2;

import app.alerts.NotificationRepository;

import dagger.MembersInjector;

public final class AlertListLoaderInjector {
  public static void injectRepository(AlertListLoader instance, NotificationRepository repository) {
    instance.repository = repository;
  }
}
