/*
 * Offers static factories for the notification list and notification detail components, each an
 * anonymous class capturing the app component. The list activity gets the notification repository
 * and the app region settings; the detail activity gets only the repository. Both read the
 * app-level providers at each injectProvider call, so whether the two screens share a repository
 * depends on how that provider is scoped.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailActivity;
import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailComponent;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsActivity;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsComponent;

/**
 * The scopes of the notification list and of one notification; both read the app-wide
 * notification store.
 */
final class NotificationComponentsImpl {
  /**
   * Private so the class serves only its static factories.
   */
  private NotificationComponentsImpl() {
  }

  static NotificationsComponent notifications(DaggerAppComponent app) {
    return new NotificationsComponent() {
      @Override
      public void injectProvider(NotificationsActivity instance) {
        NotificationsActivity_MembersInjector.injectRepository(instance, app.notificationRepositoryProvider.get());
        NotificationsActivity_MembersInjector.injectRegionSettings(instance, app.appRegionSettingsProvider.get());
      }
    };
  }

  /**
   * Unlike the list component, this one injects no region settings.
   */
  static NotificationDetailComponent detail(DaggerAppComponent app) {
    return new NotificationDetailComponent() {
      @Override
      public void injectProvider(NotificationDetailActivity instance) {
        NotificationDetailActivity_MembersInjector.injectRepository(instance, app.notificationRepositoryProvider.get());
      }
    };
  }
}
