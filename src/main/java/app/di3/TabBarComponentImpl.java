/*
 * Wires the tab bar activity and hands out injectors for the fragments it shows. Child injectors
 * reuse this scope's app component, activity context and resource provider. The info and category
 * scopes build their own presenters on each injection, while the three locator fragments share the
 * injectLocator helper and this scope's location presenter provider. The tab bar's presenter is
 * built by hand in newTabBarPresenter, by constructor and then member injection, with route and
 * params read from the module kept in tabBarModule.
 */
package app.di3;

import com.jalmetix.zachranka.core.data.model.ui.info.BaseInfoFragmentMembersInjector;
import com.jalmetix.zachranka.core.data.model.ui.info.InfoAdapter;
import com.jalmetix.zachranka.core.data.model.ui.info.InfoPresenter;
import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent;
import com.jalmetix.zachranka.core.ui.locator.BaseLocatorFragment;
import com.jalmetix.zachranka.core.ui.locator.BaseLocatorFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.locator.LocatorCzechiaFragment;
import com.jalmetix.zachranka.core.ui.locator.LocatorCzechiaFragmentListener;
import com.jalmetix.zachranka.core.ui.locator.LocatorHungaryFragment;
import com.jalmetix.zachranka.core.ui.locator.LocatorHungaryFragmentListener;
import com.jalmetix.zachranka.core.ui.locator.LocatorHungaryFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.locator.LocatorSlovakiaMountainRescueFragment;
import com.jalmetix.zachranka.core.ui.locator.LocatorSlovakiaMountainRescueFragmentListener;
import com.jalmetix.zachranka.core.ui.profile.BaseProfileFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.profile.ProfileFragment;
import com.jalmetix.zachranka.core.ui.profile.ProfileFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.profile.ProfileFragmentSubcomponent;
import com.jalmetix.zachranka.core.ui.profile.ProfilePresenter;
import com.jalmetix.zachranka.core.ui.profile.ProfilePresenterMembersInjector;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarActivityMembersInjector;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarPresenterMembersInjector;
import com.jalmetix.zachranka.core.ui.tabbar.FragmentManagerFactory;
import com.jalmetix.zachranka.core.ui.tabbar.RouteFactory;
import com.jalmetix.zachranka.core.ui.tabbar.RouteParamsFactory;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityMembersInjector;

import androidx.fragment.app.FragmentManager;

import app.info.MoreInfoFragment;
import app.info.di.InfoAdapterFactory;
import app.info.di.InfoAdapterModule;
import app.info.di.InfoPresenterFactory;

import dagger.internal.DoubleCheck;

import info.InfoItemsLoader;
import info.InfoItemsLoaderFactory;

import javax.inject.Provider;

import location.LocationPresenter;
import location.LocationPresenterFactory;

import presentation.TabBarPresenter;

import presenter.StyledPresenterInjector;

/**
 * Scope of the tab bar and of the fragments it shows (alarm, locators, profile, more info).
 */
final class TabBarComponentImpl extends ActivityScope<TabBarActivity> implements TabBarActivityComponent {
  /**
   * Built from the module and the inherited activity provider.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Shared by every locator fragment through injectLocator. It is not wrapped in DoubleCheck, so
   * each fragment gets its own get result.
   */
  private final Provider<LocationPresenter> locationPresenterProvider;

  /**
   * Kept because the route and route params are read from it each time newTabBarPresenter runs.
   */
  private final TabBarActivityComponent.TabBarActivityModule tabBarModule;

  TabBarComponentImpl(DaggerAppComponent app, TabBarActivityComponent.TabBarActivityModule module) {
    super(app, module);
    this.tabBarModule = module;
    this.fragmentManagerProvider = DaggerAppComponent.typed(
        FragmentManagerFactory.create(module, activityProvider));
    // Arguments are positional; locationTrackerProvider fills the first two slots.
    this.locationPresenterProvider = LocationPresenterFactory.create(app.locationTrackerProvider,
        app.locationTrackerProvider, app.coordinateFormatterProvider, app.addressFormatterProvider,
        resourceProvider, app.poiRepositoryProvider, app.appRegionSettingsProvider);
  }

  @Override
  public void injectProvider(TabBarActivity instance) {
    // Base class fields are set first, then the TabBarActivity fields. The two injectDimensions
    // calls, base and subclass, each receive their own resourceProvider.get().
    BaseTabBarActivityMembersInjector.injectNavigator(instance, app.appRegionSettingsProvider.get());
    BaseTabBarActivityMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    BaseTabBarActivityMembersInjector.injectService(instance, app.emailIntentFactoryProvider.get());
    BaseTabBarActivityMembersInjector.injectDimensions(instance, resourceProvider.get());
    // Each injectProvider call builds a new tab bar presenter.
    BaseTabBarActivityMembersInjector.injectEventBus(instance, newTabBarPresenter());
    TabBarActivityMembersInjector.injectScreenHelper(instance, app.maintenanceConfigProvider.get());
    TabBarActivityMembersInjector.injectDimensions(instance, resourceProvider.get());
  }

  /** The tab bar's presenter; route and params come from the module. */
  private TabBarPresenter newTabBarPresenter() {
    // The constructor takes the notification helper and notification repository. The object is
    // usable only after the six member injections below, and the method returns it only after all
    // of them.
    TabBarPresenter presenter = new TabBarPresenter(app.notificationHelperProvider.get(), app.notificationRepositoryProvider.get());
    BaseTabBarPresenterMembersInjector.injectNavigator(presenter, app.appRegionSettingsProvider.get());
    BaseTabBarPresenterMembersInjector.injectInteractor(presenter, app.syncRequestManagerProvider.get());
    BaseTabBarPresenterMembersInjector.injectRepository(presenter, app.locationTrackerProvider.get());
    BaseTabBarPresenterMembersInjector.injectAnalytics(presenter, app.appPreferencesProvider.get());
    // Route and params are read from the module on each call, so a second presenter sees the
    // module's current values.
    BaseTabBarPresenterMembersInjector.injectRoute(presenter, RouteFactory.provideRoute(tabBarModule));
    BaseTabBarPresenterMembersInjector.injectRouteParams(presenter, RouteParamsFactory.provideRouteParams(tabBarModule));
    return presenter;
  }

  /**
   * Each injectMembers call builds new providers, so two info fragments get separate presenters
   * and loaders.
   */
  @Override
  public InfoAdapterModule infoSubcomponent(InfoAdapterModule.InfoViewHolder module) {
    return new InfoAdapterModule() {
      @Override
      public void injectMembers(MoreInfoFragment instance) {
        // One presenter per fragment, shared by the fragment and its adapter.
        Provider<InfoItemsLoader> loaderProvider = InfoItemsLoaderFactory.create(
            app.intraListRepositoryProvider, resourceProvider);
        // DoubleCheck makes the get at the presenter injection and the adapter factory's get
        // return one instance. The loader provider inside is not cached.
        Provider<InfoPresenter> presenterProvider = DoubleCheck.provider(InfoPresenterFactory.create(
            app.locationTrackerProvider, app.notificationRepositoryProvider,
            app.intraListRepositoryProvider, loaderProvider));
        // Receives the cached presenter provider, not an instance, so it gets the presenter
        // injected into the fragment.
        Provider<InfoAdapter> adapterProvider = InfoAdapterFactory.create(presenterProvider,
            activityContextProvider);
        BaseInfoFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseInfoFragmentMembersInjector.injectResourceHelper(instance, resourceProvider.get());
        BaseInfoFragmentMembersInjector.injectInfoAdapter(instance, adapterProvider.get());
        BaseInfoFragmentMembersInjector.injectIntentFactory(instance, app.emailIntentFactoryProvider.get());
        BaseInfoFragmentMembersInjector.injectAnalytics(instance, app.appAnalyticsProvider.get());
      }
    };
  }

  @Override
  public AlarmFragmentSubcomponent alarmSubcomponent(AlarmFragmentSubcomponent.AlarmFragmentModule module) {
    // The alarm scope gets the app and the activity context but not this scope's resource
    // provider.
    return new AlarmFragmentScope(app, activityContextProvider, module);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent poiCategorySubcomponent(
      com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent.PoiCategoryFragmentModule module) {
    // A new scope per call. Each of its injectMembers calls builds its own presenter, shared only
    // with that fragment's adapter.
    return new PoiCategoryFragmentScope(app, activityContextProvider, resourceProvider, module);
  }

  /**
   * Sets the three base locator fields used by all three locator fragments. The location presenter
   * comes from a fresh get on each call.
   */
  private void injectLocator(BaseLocatorFragment instance) {
    BaseLocatorFragmentMembersInjector.injectDispatcher(instance, locationPresenterProvider.get());
    BaseLocatorFragmentMembersInjector.injectTracker(instance, resourceProvider.get());
    BaseLocatorFragmentMembersInjector.injectAnalytics(instance, app.appAnalyticsProvider.get());
  }

  /**
   * The Hungary fragment gets the base fields plus a URL builder from the app's e-mail intent
   * factory.
   */
  @Override
  public LocatorHungaryFragmentListener locatorListSubcomponent(
      LocatorHungaryFragmentListener.LocatorHungaryFragmentListenerAdapter module) {
    return new LocatorHungaryFragmentListener() {
      @Override
      public void injectMembers(LocatorHungaryFragment instance) {
        injectLocator(instance);
        LocatorHungaryFragmentMembersInjector.injectUrlBuilder(instance, app.emailIntentFactoryProvider.get());
      }
    };
  }

  /**
   * The mountain rescue fragment gets only the base locator fields.
   */
  @Override
  public LocatorSlovakiaMountainRescueFragmentListener locatorDetailSubcomponent(
      LocatorSlovakiaMountainRescueFragmentListener.LocatorSlovakiaMountainRescueFragmentListenerAdapter module) {
    return new LocatorSlovakiaMountainRescueFragmentListener() {
      @Override
      public void injectMembers(LocatorSlovakiaMountainRescueFragment instance) {
        injectLocator(instance);
      }
    };
  }

  /**
   * The Czechia fragment gets only the base locator fields.
   */
  @Override
  public LocatorCzechiaFragmentListener locatorSubcomponent(
      LocatorCzechiaFragmentListener.LocatorCzechiaFragmentListenerAdapter module) {
    return new LocatorCzechiaFragmentListener() {
      @Override
      public void injectMembers(LocatorCzechiaFragment instance) {
        injectLocator(instance);
      }
    };
  }

  @Override
  public ProfileFragmentSubcomponent profileSubcomponent(
      ProfileFragmentSubcomponent.ProfileFragmentSubcomponentFactory module) {
    return new ProfileFragmentSubcomponent() {
      @Override
      public void injectMembers(ProfileFragment instance) {
        // The presenter is built by hand at each injection. Its styler is set through the shared
        // styled-presenter injector, then its preferences and user repository, and only then is it
        // handed to the fragment.
        ProfilePresenter presenter = new ProfilePresenter();
        StyledPresenterInjector.injectStyler(presenter, app.locationTrackerProvider.get());
        ProfilePresenterMembersInjector.injectPreferences(presenter, app.appPreferencesProvider.get());
        ProfilePresenterMembersInjector.injectUserRepository(presenter, app.appDataProvider.get());
        BaseProfileFragmentMembersInjector.injectPresenter(instance, presenter);
        BaseProfileFragmentMembersInjector.injectAnalytics(instance, app.appAnalyticsProvider.get());
        ProfileFragmentMembersInjector.injectResources(instance, resourceProvider.get());
      }
    };
  }
}
