/*
 * Static factories, one per service, receiver or widget class, each returning an anonymous
 * injector that keeps the given app component. The providers are read inside injectMembers, not
 * when the injector is made, so every injection fetches the app-wide values at that moment. The
 * SMS receiver and hub service injectors set no fields. No scope-local providers exist here,
 * because these classes have no activity context.
 */
package app.di3;

import com.jalmetix.zachranka.core.helpers.firebase.FirebaseMessagingService;
import com.jalmetix.zachranka.core.helpers.firebase.FirebaseMessagingServiceInjector;
import com.jalmetix.zachranka.core.helpers.firebase.FirebaseMessagingService_MembersInjector;
import com.jalmetix.zachranka.core.receivers.NotificationLocalReceiver;
import com.jalmetix.zachranka.core.receivers.NotificationLocalReceiverMembersInjector;
import com.jalmetix.zachranka.core.receivers.NotificationLocalReceiverSubcomponent;
import com.jalmetix.zachranka.core.receivers.SmsReceiver;
import com.jalmetix.zachranka.core.receivers.SmsReceiverSubcomponent;
import com.jalmetix.zachranka.core.services.AppWidgetLocationService;
import com.jalmetix.zachranka.core.services.AppWidgetLocationServiceMembersInjector;
import com.jalmetix.zachranka.core.services.AppWidgetLocationServiceSubcomponent;
import com.jalmetix.zachranka.core.services.LocationService;
import com.jalmetix.zachranka.core.services.LocationServiceMembersInjector;
import com.jalmetix.zachranka.core.services.LocationServiceSubcomponent;
import com.jalmetix.zachranka.core.services.NgSosEmsHubService;
import com.jalmetix.zachranka.core.services.NgSosEmsHubServiceSubcomponent;
import com.jalmetix.zachranka.core.ui.widget.BaseZachrankaAppWidgetProviderInjector;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetActivity;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetActivityComponent;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetActivityInjector;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetProvider;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetProviderComponent;

/**
 * The scopes of the services, receivers and widget classes. None of them has own bindings: each
 * fills its fields from the app-wide objects.
 */
final class ServiceComponentsImpl {
  /**
   * Private constructor: the class is used only through its static methods.
   */
  private ServiceComponentsImpl() {
  }

  /**
   * Sets four fields on the messaging service from the root component, sync request manager,
   * notification repository and app data providers. Creating this injector calls none of them.
   */
  static FirebaseMessagingServiceInjector firebase(DaggerAppComponent app) {
    return new FirebaseMessagingServiceInjector() {
      @Override
      public void injectMembers(FirebaseMessagingService instance) {
        FirebaseMessagingService_MembersInjector.injectNotificationBuilder(instance, app.rootComponentProvider.get());
        FirebaseMessagingService_MembersInjector.injectPushManager(instance, app.syncRequestManagerProvider.get());
        FirebaseMessagingService_MembersInjector.injectNotificationDispatcher(instance, app.notificationRepositoryProvider.get());
        FirebaseMessagingService_MembersInjector.injectUserSession(instance, app.appDataProvider.get());
      }
    };
  }

  /**
   * Sets four fields on the local notification receiver: lifecycle observer, root component,
   * notification repository and notification helper, fetched in that order at each injection.
   */
  static NotificationLocalReceiverSubcomponent notificationReceiver(DaggerAppComponent app) {
    return new NotificationLocalReceiverSubcomponent() {
      @Override
      public void injectMembers(NotificationLocalReceiver instance) {
        NotificationLocalReceiverMembersInjector.injectLifecycleObserver(instance, app.appLifecycleObserverProvider.get());
        NotificationLocalReceiverMembersInjector.injectPreferences(instance, app.rootComponentProvider.get());
        NotificationLocalReceiverMembersInjector.injectNotificationSender(instance, app.notificationRepositoryProvider.get());
        NotificationLocalReceiverMembersInjector.injectLocalNotificationHandler(instance, app.notificationHelperProvider.get());
      }
    };
  }

  static SmsReceiverSubcomponent smsReceiver(DaggerAppComponent app) {
    return new SmsReceiverSubcomponent() {
      @Override
      public void injectMembers(SmsReceiver instance) {
        // The SMS receiver has no injected fields.
      }
    };
  }

  /**
   * Sets three fields on the widget location service from the text resolver, the location tracker
   * and the app preferences.
   */
  static AppWidgetLocationServiceSubcomponent widgetLocationService(DaggerAppComponent app) {
    return new AppWidgetLocationServiceSubcomponent() {
      @Override
      public void injectMembers(AppWidgetLocationService instance) {
        AppWidgetLocationServiceMembersInjector.injectPhoneNumberResolver(instance, app.defaultTextResolverProvider.get());
        AppWidgetLocationServiceMembersInjector.injectLocationController(instance, app.locationTrackerProvider.get());
        AppWidgetLocationServiceMembersInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      }
    };
  }

  /**
   * Uses app.resourceProvider, the app-level one, because a service has no activity scope whose
   * resource provider it could use.
   */
  static LocationServiceSubcomponent locationService(DaggerAppComponent app) {
    return new LocationServiceSubcomponent() {
      @Override
      public void injectMembers(LocationService instance) {
        LocationServiceMembersInjector.injectLocationController(instance, app.locationTrackerProvider.get());
        LocationServiceMembersInjector.injectResources(instance, app.resourceProvider.get());
      }
    };
  }

  static NgSosEmsHubServiceSubcomponent hubService(DaggerAppComponent app) {
    return new NgSosEmsHubServiceSubcomponent() {
      @Override
      public void injectMembers(NgSosEmsHubService instance) {
        // The hub service has no injected fields.
      }
    };
  }

  /**
   * Only the settings field is filled, from app preferences, the same source as the widget
   * provider below.
   */
  static ZachrankaAppWidgetActivityComponent widgetActivity(DaggerAppComponent app) {
    return new ZachrankaAppWidgetActivityComponent() {
      @Override
      public void injectMembers(ZachrankaAppWidgetActivity instance) {
        ZachrankaAppWidgetActivityInjector.injectSettings(instance, app.appPreferencesProvider.get());
      }
    };
  }

  /**
   * The widget provider's settings come through the base class injector, also from app
   * preferences.
   */
  static ZachrankaAppWidgetProviderComponent widgetProvider(DaggerAppComponent app) {
    return new ZachrankaAppWidgetProviderComponent() {
      @Override
      public void injectMembers(ZachrankaAppWidgetProvider instance) {
        BaseZachrankaAppWidgetProviderInjector.injectSettings(instance, app.appPreferencesProvider.get());
      }
    };
  }
}
