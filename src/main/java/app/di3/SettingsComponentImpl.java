/*
 * Wires the settings screen. The constructor builds a language choice adapter provider from
 * resources and the activity context. It also builds a presenter provider from app-wide providers,
 * the SelectableItemsProvider singleton and an area items loader factory. injectProvider sets five
 * fields, creating a PermissionsAdapter directly rather than through a provider.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.permissions.PermissionsAdapter;
import com.jalmetix.zachranka.core.ui.settings.BaseSettingsActivityInjector;
import com.jalmetix.zachranka.core.ui.settings.SettingsActivity;
import com.jalmetix.zachranka.core.ui.settings.SettingsActivitySubcomponent;

import javax.inject.Provider;

import app.areaitems.AreaItemsLoaderFactory;

import areaselection.SelectableItemsProvider;

import settings.SettingsPresenter;
import settings.SettingsPresenterFactory;
import settings.SingleChoiceAdapter;
import settings.SingleChoiceAdapterFactory;

/**
 * Scope of the settings screen.
 */
final class SettingsComponentImpl extends ActivityScope<SettingsActivity>
    implements SettingsActivitySubcomponent {
  private final Provider<SingleChoiceAdapter> languagesAdapterProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  SettingsComponentImpl(DaggerAppComponent app, SettingsActivitySubcomponent.SettingsActivityModule module) {
    super(app, module);
    // Needs the activity context, so it belongs to this scope and not to the app component.
    this.languagesAdapterProvider = DaggerAppComponent.typed(
        SingleChoiceAdapterFactory.create(resourceProvider, activityContextProvider));
    // Arguments are positional; locationTrackerProvider fills two slots.
    // AreaItemsLoaderFactory.create takes no arguments, so the loader depends on nothing from this
    // graph.
    this.presenterProvider = DaggerAppComponent.typed(SettingsPresenterFactory.create(
        app.locationTrackerProvider, app.contextProvider, resourceProvider, app.deviceInfoProvider,
        DaggerAppComponent.typed(SelectableItemsProvider.getInstance()), app.poiRepositoryProvider,
        AreaItemsLoaderFactory.create(), app.notificationHelperProvider, app.locationTrackerProvider,
        app.appPreferencesProvider));
  }

  @Override
  public void injectProvider(SettingsActivity instance) {
    BaseSettingsActivityInjector.injectLanguagesAdapter(instance, languagesAdapterProvider.get());
    BaseSettingsActivityInjector.injectAppRouter(instance, app.locationTrackerProvider.get());
    // A new PermissionsAdapter is built at each injection with the context fetched at that moment.
    BaseSettingsActivityInjector.injectPermissionsAdapter(instance, new PermissionsAdapter(activityContextProvider.get()));
    BaseSettingsActivityInjector.injectStringProvider(instance, resourceProvider.get());
    BaseSettingsActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
