/*
 * Builds the notification areas presenter and hands it, with the resource helper, to the activity.
 * The constructor creates one AreaSelection per component through DoubleCheck, so the presenter
 * factory and every display area repository built here share that selection object. The resource
 * helper is injected before the presenter.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasActivity;
import com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasComponent;

import dagger.internal.DoubleCheck;

import display.DisplayAreaRepository;

import javax.inject.Provider;

import app.areas2.AreaSelection;
import app.areas2.AreaSelectionFactory;
import app.areas2.NotificationAreasPresenter;
import app.areas2.NotificationAreasPresenterFactory;

/**
 * Scope of the notification areas screen; one AreaSelection serves the presenter and the area
 * list of this screen.
 */
final class NotificationAreasComponentImpl extends ActivityScope<NotificationAreasActivity>
    implements NotificationAreasComponent {
  private final Provider<NotificationAreasPresenter> presenterProvider;

  NotificationAreasComponentImpl(DaggerAppComponent app, NotificationAreasComponent.ActivityModule module) {
    super(app, module);
    // DoubleCheck keeps the first created selection, so every get within this component returns
    // it; a new component starts with a new selection.
    Provider<AreaSelection> selectionProvider = DoubleCheck.provider(
        AreaSelectionFactory.create(app.textFormatterProvider));
    // This lambda is unscoped: each get constructs a separate repository, pairing the root
    // component's current value with the shared selection.
    Provider<DisplayAreaRepository> displayAreasProvider = () -> new DisplayAreaRepository(
        app.rootComponentProvider.get(), selectionProvider.get());
    this.presenterProvider = NotificationAreasPresenterFactory.create(app.locationTrackerProvider,
        displayAreasProvider, selectionProvider, app.rootComponentProvider, app.appDataProvider,
        app.syncRequestManagerProvider);
  }

  @Override
  public void injectProvider(NotificationAreasActivity instance) {
    NotificationAreasActivity_MembersInjector.injectResourceHelper(instance, resourceProvider.get());
    NotificationAreasActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
