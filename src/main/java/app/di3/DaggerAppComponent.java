/*
 * Holds every app-wide provider in package-private fields, so the scope classes of this package
 * read them directly. Builder checks and stores the AppModule; the private constructor then runs
 * initialize, which assigns all provider fields in dependency order. The injectDependencies
 * overloads fill the application and the background list tasks from these providers. Every create
 * method null-checks its argument before returning a scope. Services, receivers, widgets,
 * next-of-kin and notification screens get their scopes from helper classes given this graph.
 */
package app.di3;

import android.content.Context;

import app.AppComponentHolder;
import app.alerts.AppData;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.IncidentCache;
import app.alerts.IntraListRepository;
import app.alerts.IntraListRepository_Factory;
import app.alerts.NotificationRepository;
import app.alerts.PoiRepository;
import app.alerts.PoiRepository_Factory;
import app.api.ApiServiceFactory;
import app.api.ApiServiceFactory_Factory;
import app.auth2.SyncRequestManager;
import app.auth2.SyncRequestManagerFactory;
import app.auth2.TokenProvider;
import app.auth2.TokenProviderFactory;
import app.di.ContextHelperFactory;
import app.di.HttpClientFactory;
import app.di.RetrofitFactory;
import app.di2.ComponentFactory;
import app.di4.AppModule;
import app.di4.ApplicationContextProvider;
import app.di4.ContextProvider;
import app.di4.GsonBuilderProvider;
import app.di4.GsonProvider;
import app.format.AddressFormatter;
import app.format.AddressFormatterFactory;
import app.format.CoordinateFormatter;
import app.format.CoordinateFormatterProvider;
import app.format.DistanceFormatter;
import app.format.DistanceFormatterProvider;
import app.format.SearchTextNormalizer;
import app.format.SearchTextNormalizerProvider;
import app.format.TextFormatter;
import app.format.TextFormatterProvider;
import app.format.UrlStripper;
import app.format.UrlStripperProvider;
import app.geofence.AreaRepository;
import app.geofence.AreaRepositoryFactory;
import app.intra.poi.PoiListRequest;
import app.lifecycle.AppLifecycleObserverFactory;
import app.intra.poi.PoiListUseCaseMembersInjector;
import app.listing.AreaListTask;
import app.listing.AreaListTaskInjector;
import app.listing.InfoListTask;
import app.listing.InfoListTaskInjector;
import app.listing.NotificationListTask;
import app.listing.NotificationListTaskInjector;
import app.location.LocationComparator;
import app.location.LocationComparatorProvider;
import app.model3.AppRegionSettings;
import app.model3.AppRegionSettingsProvider;
import app.notification.AlarmCanceller;
import app.notification.AlarmCancellerFactory;
import app.notification.NotificationHelper;
import app.notification.NotificationHelperFactory;
import app.realm2.IntraRealmSource;
import app.realm2.IntraRealmSourceFactory;
import app.realm2.PoiRealmSource;
import app.realm2.PoiRealmSourceFactory;
import app.report.CompactRecordBuilder;
import app.report.CompactRecordBuilderFactory;
import app.report.PatientRecordBuilder;
import app.report.PatientRecordBuilderFactory;
import app.sos.EmergencyMessagePresenter;
import app.sos.EmergencyMessagePresenter_Factory;
import app.sos.NgSosIncidentPresenter;
import app.sos.NgSosIncidentPresenter_Factory;
import app.text.DefaultTextResolver;
import app.text.TextResolverProvider;
import app.transform.DataStore;
import app.transform.IncidentSink;
import app.transform.RetryPolicy;
import app.transformers.ErrorHandler;
import app.transformers.ResponseMapper;
import app.transformers.Scheduler;

import com.google.gson.Gson;
import com.jalmetix.zachranka.core.compatibility.persistence.PersistenceCompatibilityJnCryptor;
import com.jalmetix.zachranka.core.compatibility.persistence.PersistenceCompatibilityJnCryptor_Factory;
import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import com.jalmetix.zachranka.core.helpers.analytics.AppAnalyticsFactory;
import com.jalmetix.zachranka.core.helpers.lifecycle.AppLifecycleObserver;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;
import com.jalmetix.zachranka.hu.App;
import com.jalmetix.zachranka.hu.AppMembersInjector;
import com.jalmetix.zachranka.hu.compatibility.user.UserMigration;
import com.jalmetix.zachranka.hu.compatibility.user.UserMigration_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import intents.EmailIntentFactory;

import javax.inject.Provider;

import location2.ContextBoundProviderFactory;
import location2.LocationTracker;
import location2.LocationTrackerFactory;
import location2.What3WordsConverter;

import maintenance.MaintenanceConfig;
import maintenance.MaintenanceConfigFactory;

import network.NetworkManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import preferences.AppPreferences;

import resources.ResourceProvider;

import sound.SoundResolver;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

import validation.DefaultValidationRules;
import validation.ValidationRulesFactory;

/**
 * The app-wide graph, written by hand in the shape Dagger generates: the app-wide objects are
 * built once (DoubleCheck) from their factories or constructors, and each create method opens the
 * scope of one screen, service or receiver (the *Impl classes of this package).
 */
public final class DaggerAppComponent implements ComponentFactory {
  /**
   * Module that the two context providers read from. It is fixed at construction and never
   * replaced.
   */
  final AppModule appModule;

  /** The application context as the component holder exposes it. */
  Provider<Context> contextProvider;

  /** The application wrapped with the chosen language (texts and resources). */
  Provider<Context> applicationContextProvider;

  /**
   * Cached Gson. appPreferences, appData, incidentCache, both list repositories and the
   * persistence helper all receive this one instance.
   */
  Provider<Gson> gsonProvider;
  /**
   * Cached preferences built from the context and Gson. appData, deviceInfo, incidentCache, both
   * list repositories, region settings and the text resolver depend on it.
   */
  Provider<AppPreferences> appPreferencesProvider;
  Provider<AppData> appDataProvider;
  Provider<DeviceInfo> deviceInfoProvider;
  /**
   * Cached source built over contextProvider. It feeds the root component, the notification
   * repository, the intra list repository and the area list task.
   */
  Provider<IntraRealmSource> intraRealmSourceProvider;
  /**
   * Cached source built over contextProvider. It feeds only the POI repository.
   */
  Provider<PoiRealmSource> poiRealmSourceProvider;
  Provider<app.alerts.RootComponent> rootComponentProvider;
  Provider<NotificationRepository> notificationRepositoryProvider;
  Provider<IncidentCache> incidentCacheProvider;
  /**
   * DefaultComponent is built with no arguments on first get() and then shared by the sync manager
   * and the lifecycle observer.
   */
  Provider<DefaultComponent> defaultComponentProvider;
  /**
   * Whatever HttpClientFactory.instance() returns is kept as is, without DoubleCheck.
   */
  Provider<Interceptor> interceptorProvider;
  Provider<OkHttpClient> okHttpClientProvider;
  Provider<ApiServiceFactory> apiServiceFactoryProvider;
  Provider<MaintenanceConfig> maintenanceConfigProvider;
  Provider<NetworkManager> networkManagerProvider;
  /**
   * Scheduler, ErrorHandler, ResponseMapper, ErrorMapper and the scheduler providers that follow
   * are plain constructor references, so each get() returns a new object.
   */
  Provider<Scheduler> schedulerProvider;
  Provider<ErrorHandler> errorHandlerProvider;
  Provider<ResponseMapper> responseMapperProvider;
  Provider<ErrorMapper> errorMapperProvider;
  Provider<IoSchedulerProvider> ioSchedulerProvider;
  Provider<MainSchedulerProvider> mainSchedulerProvider;
  Provider<scheduler.IoScheduler> ioSchedulerInstanceProvider;
  Provider<scheduler.MainScheduler> mainSchedulerInstanceProvider;
  /**
   * Cached token provider, shared by the sync manager, the three list tasks and the POI request.
   */
  Provider<TokenProvider> tokenProviderProvider;
  Provider<SyncRequestManager> syncRequestManagerProvider;
  Provider<AppAnalytics> appAnalyticsProvider;
  Provider<AppRegionSettings> appRegionSettingsProvider;
  Provider<PoiRepository> poiRepositoryProvider;
  Provider<IntraListRepository> intraListRepositoryProvider;
  Provider<AreaRepository> areaRepositoryProvider;
  Provider<LocationComparator> locationComparatorProvider;
  Provider<DefaultTextResolver> defaultTextResolverProvider;
  /**
   * DataStore, IncidentSink and RetryPolicy are argument-free singletons. The SOS presenters and
   * the POI request share them.
   */
  Provider<DataStore> dataStoreProvider;
  Provider<IncidentSink> incidentSinkProvider;
  Provider<RetryPolicy> retryPolicyProvider;
  Provider<EmergencyMessagePresenter> emergencyMessagePresenterProvider;
  Provider<NgSosIncidentPresenter> ngSosIncidentPresenterProvider;
  /**
   * Cached location tracker. Many scopes pass it on, sometimes to more than one parameter.
   */
  Provider<LocationTracker> locationTrackerProvider;
  Provider<AlarmCanceller> alarmCancellerProvider;
  /**
   * Resource helper over the language-wrapped context. This graph does not cache it; any caching
   * is up to its factory.
   */
  Provider<ResourceProvider> resourceProvider;
  Provider<EmailIntentFactory> emailIntentFactoryProvider;
  Provider<SearchTextNormalizer> searchTextNormalizerProvider;
  Provider<CompactRecordBuilder> compactRecordBuilderProvider;
  Provider<PatientRecordBuilder> patientRecordBuilderProvider;
  Provider<CoordinateFormatter> coordinateFormatterProvider;
  Provider<DistanceFormatter> distanceFormatterProvider;
  Provider<TextFormatter> textFormatterProvider;
  Provider<UrlStripper> urlStripperProvider;
  Provider<AddressFormatter> addressFormatterProvider;
  Provider<What3WordsConverter> what3WordsConverterProvider;
  /**
   * Validation rules built from resourceProvider without caching here. The contact person scope
   * and the user migration read it.
   */
  Provider<DefaultValidationRules> validationRulesProvider;
  Provider<PersistenceCompatibilityJnCryptor> persistenceCompatibilityProvider;
  Provider<UserMigration> userMigrationProvider;
  Provider<AppLifecycleObserver> appLifecycleObserverProvider;
  Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Instances come only from Builder.build, which guarantees a non-null module before initialize
   * reads it.
   */
  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Some factories beside the screens implement the raw Provider type; their get() returns the
   * type named here.
   */
  @SuppressWarnings("unchecked")
  static <T> Provider<T> typed(Provider<?> provider) {
    // T is inferred from the target of the assignment. For example,
    // typed(HttpClientFactory.instance()) becomes a Provider<Interceptor> because
    // interceptorProvider is declared that way. A wrong target shows up only as ClassCastException
    // where get() results are used.
    return (Provider<T>) provider;
  }

  /**
   * Order matters wherever a factory's create receives a provider field: it gets the field's
   * current value, so that field must already be assigned. For example, locationTrackerProvider
   * needs the eight providers listed before it. Lambdas, instead, read fields only when get()
   * runs.
   */
  private void initialize() {
    contextProvider = ContextProvider.create(appModule);
    applicationContextProvider = ApplicationContextProvider.create(appModule);
    // The Gson builder provider is uncached, but only this DoubleCheck holds it. The builder is
    // therefore asked at most once through this path.
    gsonProvider = DoubleCheck.provider(GsonProvider.create(GsonBuilderProvider.create()));
    appPreferencesProvider = DoubleCheck.provider(
        () -> new AppPreferences(contextProvider.get(), gsonProvider.get()));
    appDataProvider = DoubleCheck.provider(
        () -> new AppData(appPreferencesProvider.get(), gsonProvider.get()));
    deviceInfoProvider = DoubleCheck.provider(
        () -> new DeviceInfo(contextProvider.get(), appPreferencesProvider.get()));
    intraRealmSourceProvider = DoubleCheck.provider(IntraRealmSourceFactory.create(contextProvider));
    poiRealmSourceProvider = DoubleCheck.provider(PoiRealmSourceFactory.create(contextProvider));
    rootComponentProvider = DoubleCheck.provider(
        () -> new app.alerts.RootComponent(intraRealmSourceProvider.get(), appDataProvider.get()));
    // This lambda reads alarmCancellerProvider, which is assigned only further down. That works
    // because the field is read on the first get(), after initialize has finished. A get() during
    // initialize before that assignment would hit a null field.
    notificationRepositoryProvider = DoubleCheck.provider(
        () -> new NotificationRepository(intraRealmSourceProvider.get(), contextProvider.get(), alarmCancellerProvider.get()));
    incidentCacheProvider = DoubleCheck.provider(
        () -> new IncidentCache(appPreferencesProvider.get(), gsonProvider.get()));
    // Constructed on the first get(). Every caller afterwards receives the same object.
    defaultComponentProvider = DoubleCheck.provider(DefaultComponent::new);
    interceptorProvider = typed(HttpClientFactory.instance());
    // The client and the API factory are cached. The interceptor provider itself is not wrapped;
    // typed only fixes its type.
    okHttpClientProvider = DoubleCheck.provider(typed(RetrofitFactory.create(interceptorProvider)));
    apiServiceFactoryProvider = DoubleCheck.provider(
        typed(ApiServiceFactory_Factory.create(okHttpClientProvider, gsonProvider)));
    maintenanceConfigProvider = DoubleCheck.provider(MaintenanceConfigFactory.getInstance());
    networkManagerProvider = DoubleCheck.provider(
        NetworkManagerFactory.create(applicationContextProvider, contextProvider));
    // These providers have no DoubleCheck. For example, two list tasks injected one after another
    // receive different ErrorMapper and scheduler objects but the same token provider and API
    // factory.
    schedulerProvider = Scheduler::new;
    errorHandlerProvider = ErrorHandler::new;
    responseMapperProvider = ResponseMapper::new;
    errorMapperProvider = ErrorMapper::new;
    ioSchedulerProvider = IoSchedulerProvider::new;
    mainSchedulerProvider = MainSchedulerProvider::new;
    ioSchedulerInstanceProvider = scheduler.IoScheduler::new;
    mainSchedulerInstanceProvider = scheduler.MainScheduler::new;
    // The token provider is cached once, yet its factory keeps schedulerProvider, which hands out
    // a new Scheduler on each get().
    tokenProviderProvider = DoubleCheck.provider(TokenProviderFactory.create(contextProvider,
        apiServiceFactoryProvider, schedulerProvider, appDataProvider, deviceInfoProvider,
        networkManagerProvider));
    // The factory takes twelve providers, all assigned above this line. The cached manager is read
    // only by the lifecycle observer in this graph.
    syncRequestManagerProvider = DoubleCheck.provider(SyncRequestManagerFactory.create(
        tokenProviderProvider, defaultComponentProvider, notificationRepositoryProvider,
        appDataProvider, deviceInfoProvider, rootComponentProvider, contextProvider,
        networkManagerProvider, apiServiceFactoryProvider, schedulerProvider, errorHandlerProvider,
        responseMapperProvider));
    appAnalyticsProvider = DoubleCheck.provider(AppAnalyticsFactory.create(contextProvider));
    appRegionSettingsProvider = DoubleCheck.provider(
        typed(AppRegionSettingsProvider.create(appPreferencesProvider)));
    poiRepositoryProvider = DoubleCheck.provider(typed(PoiRepository_Factory.create(
        poiRealmSourceProvider, appPreferencesProvider, gsonProvider, contextProvider)));
    intraListRepositoryProvider = DoubleCheck.provider(typed(IntraListRepository_Factory.create(
        intraRealmSourceProvider, appPreferencesProvider, gsonProvider, contextProvider)));
    areaRepositoryProvider = DoubleCheck.provider(AreaRepositoryFactory.create(contextProvider));
    // Providers obtained through getInstance are kept as returned, with no DoubleCheck wrapping
    // here.
    locationComparatorProvider = LocationComparatorProvider.getInstance();
    defaultTextResolverProvider = DoubleCheck.provider(
        typed(TextResolverProvider.create(appPreferencesProvider)));
    dataStoreProvider = DoubleCheck.provider(DataStore::new);
    incidentSinkProvider = DoubleCheck.provider(IncidentSink::new);
    retryPolicyProvider = DoubleCheck.provider(RetryPolicy::new);
    // Both SOS presenters share dataStore, appData, deviceInfo and the network manager. Only this
    // presenter also gets retryPolicy, tokenProvider and incidentSink.
    emergencyMessagePresenterProvider = DoubleCheck.provider(typed(
        EmergencyMessagePresenter_Factory.create(apiServiceFactoryProvider, dataStoreProvider,
            retryPolicyProvider, tokenProviderProvider, appDataProvider, deviceInfoProvider,
            contextProvider, networkManagerProvider, incidentSinkProvider)));
    ngSosIncidentPresenterProvider = DoubleCheck.provider(typed(
        NgSosIncidentPresenter_Factory.create(apiServiceFactoryProvider, dataStoreProvider,
            appDataProvider, deviceInfoProvider, contextProvider, networkManagerProvider)));
    // Takes both SOS presenters, so they must be assigned first. Screens reach the tracker through
    // this single cached instance.
    locationTrackerProvider = DoubleCheck.provider(LocationTrackerFactory.create(contextProvider,
        areaRepositoryProvider, locationComparatorProvider, appPreferencesProvider,
        defaultTextResolverProvider, emergencyMessagePresenterProvider,
        ngSosIncidentPresenterProvider, incidentCacheProvider));
    alarmCancellerProvider = DoubleCheck.provider(AlarmCancellerFactory.create(contextProvider));
    // Must come before addressFormatter, validationRules and notificationHelper, whose factories
    // capture this field's value.
    resourceProvider = typed(ContextHelperFactory.create(applicationContextProvider));
    emailIntentFactoryProvider = EmailIntentFactory::new;
    searchTextNormalizerProvider = SearchTextNormalizerProvider.getInstance();
    // Both record builders are built on the normalizer provider returned by getInstance. Neither
    // is cached here, so each get() may come from the factory anew.
    compactRecordBuilderProvider = typed(CompactRecordBuilderFactory.create(searchTextNormalizerProvider));
    patientRecordBuilderProvider = typed(PatientRecordBuilderFactory.create(searchTextNormalizerProvider));
    coordinateFormatterProvider = CoordinateFormatterProvider.getInstance();
    distanceFormatterProvider = DistanceFormatterProvider.getInstance();
    textFormatterProvider = TextFormatterProvider.getInstance();
    urlStripperProvider = UrlStripperProvider.getInstance();
    addressFormatterProvider = AddressFormatterFactory.create(resourceProvider);
    // typed fixes the raw factory's type, and DoubleCheck then caches the single converter.
    what3WordsConverterProvider = DoubleCheck.provider(
        typed(ContextBoundProviderFactory.create(contextProvider)));
    validationRulesProvider = typed(ValidationRulesFactory.create(resourceProvider));
    persistenceCompatibilityProvider = DoubleCheck.provider(
        PersistenceCompatibilityJnCryptor_Factory.create(contextProvider, gsonProvider));
    // Not cached here. App's members injector receives this provider and decides when to call
    // get().
    userMigrationProvider = UserMigration_Factory.create(appDataProvider, gsonProvider,
        validationRulesProvider);
    // contextProvider is passed to two parameters. SoundResolver::new hands the helper a fresh
    // resolver on every get().
    notificationHelperProvider = DoubleCheck.provider(NotificationHelperFactory.create(contextProvider,
        resourceProvider, SoundResolver::new, contextProvider, textFormatterProvider));
    // Assigned last because its factory takes ten providers, including locationTracker and
    // syncRequestManager. Its first get() builds that whole chain.
    appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverFactory.create(
        contextProvider, locationTrackerProvider, appDataProvider, syncRequestManagerProvider,
        rootComponentProvider, notificationRepositoryProvider, deviceInfoProvider,
        incidentCacheProvider, maintenanceConfigProvider, defaultComponentProvider));
  }

  /**
   * Fills the fields of the application: the holder's, then App's own four.
   */
  @Override
  public void injectDependencies(AppComponentHolder app) {
    // All five providers used here are DoubleCheck singletons. The first call constructs them, and
    // the lifecycle observer pulls in the tracker, sync manager and repositories. A later call
    // would receive the same objects.
    app.store = appPreferencesProvider.get();
    app.userStorage = appDataProvider.get();
    app.remoteConfig = maintenanceConfigProvider.get();
    app.lifecycleObserver = appLifecycleObserverProvider.get();
    app.poiRepository = poiRepositoryProvider.get();
    // Only an App instance gets the extra four fields. The injector is handed providers rather
    // than values.
    if (app instanceof App) {
      new AppMembersInjector(deviceInfoProvider, alarmCancellerProvider,
          persistenceCompatibilityProvider, userMigrationProvider).injectMembers((App) app);
    }
  }

  @Override
  public void injectDependencies(AreaListTask task) {
    // The area task gets six values that the info and notification tasks get too, plus the intra
    // realm source. The token provider, API factory and appData are shared singletons; the error
    // mapper and both scheduler providers are new for each task.
    AreaListTaskInjector.setSessionStore(task, tokenProviderProvider.get());
    AreaListTaskInjector.setErrorMapper(task, errorMapperProvider.get());
    AreaListTaskInjector.setApiService(task, apiServiceFactoryProvider.get());
    AreaListTaskInjector.setMainScheduler(task, mainSchedulerProvider.get());
    AreaListTaskInjector.setIoScheduler(task, ioSchedulerProvider.get());
    AreaListTaskInjector.setContext(task, appDataProvider.get());
    AreaListTaskInjector.setRealmSource(task, intraRealmSourceProvider.get());
  }

  @Override
  public void injectDependencies(InfoListTask task) {
    // Same six values as the area task, without the realm source.
    InfoListTaskInjector.setSessionStore(task, tokenProviderProvider.get());
    InfoListTaskInjector.setErrorMapper(task, errorMapperProvider.get());
    InfoListTaskInjector.setApiService(task, apiServiceFactoryProvider.get());
    InfoListTaskInjector.setMainScheduler(task, mainSchedulerProvider.get());
    InfoListTaskInjector.setIoScheduler(task, ioSchedulerProvider.get());
    InfoListTaskInjector.setContext(task, appDataProvider.get());
  }

  @Override
  public void injectDependencies(NotificationListTask task) {
    // Same six values as the info task, each new or shared exactly as described for the area task.
    NotificationListTaskInjector.setSessionStore(task, tokenProviderProvider.get());
    NotificationListTaskInjector.setErrorMapper(task, errorMapperProvider.get());
    NotificationListTaskInjector.setApiService(task, apiServiceFactoryProvider.get());
    NotificationListTaskInjector.setMainScheduler(task, mainSchedulerProvider.get());
    NotificationListTaskInjector.setIoScheduler(task, ioSchedulerProvider.get());
    NotificationListTaskInjector.setContext(task, appDataProvider.get());
  }

  @Override
  public void injectDependencies(PoiListRequest request) {
    // Every value here comes from a DoubleCheck provider, so all POI requests share the same six
    // instances.
    PoiListUseCaseMembersInjector.injectScheduler(request, tokenProviderProvider.get());
    PoiListUseCaseMembersInjector.injectPoiService(request, apiServiceFactoryProvider.get());
    PoiListUseCaseMembersInjector.injectUserRepository(request, appDataProvider.get());
    PoiListUseCaseMembersInjector.injectMainThreadScheduler(request, incidentSinkProvider.get());
    PoiListUseCaseMembersInjector.injectIoScheduler(request, retryPolicyProvider.get());
    PoiListUseCaseMembersInjector.injectAuthInteractor(request, dataStoreProvider.get());
  }


  @Override
  public com.jalmetix.zachranka.core.ui.launcher.LauncherActivityComponent createLauncher(
      com.jalmetix.zachranka.core.ui.launcher.LauncherActivityComponent.LauncherActivityModule module) {
    // Preconditions.checkNotNull throws NullPointerException on a null module before any scope is
    // built. Each call returns a new scope holding this graph.
    return new LauncherComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.splash.SplashActivityModule createSplash(
      com.jalmetix.zachranka.core.ui.splash.SplashActivityModule.SplashActivityArgs args) {
    // The same null check applies. The splash scope receives this graph and reads its shared
    // singletons through the package-private fields.
    return new SplashComponentImpl(this, Preconditions.checkNotNull(args));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent createVerification(
      com.jalmetix.zachranka.core.ui.verification.VerificationComponent.VerificationModule module) {
    return new VerificationComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent createTabBar(
      com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent.TabBarActivityModule module) {
    // A new tab bar scope per call. The alarm fragment it may host gets its own scope through
    // AlarmComponentImpl instead.
    return new TabBarComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.tour.TourPresenterContract createTour(
      com.jalmetix.zachranka.core.ui.tour.TourPresenterContract.TourPresenterArgs module) {
    return new TourComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivityComponent createImportantInfo(
      com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivityComponent.ImportantInfoActivityModule module) {
    return new ImportantInfoComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoComponent createTemporaryInfo(
      com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoComponent.TemporaryInfoModule module) {
    return new TemporaryInfoComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivitySubcomponent createShareApp(
      com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivitySubcomponent.ShareAppActivityModule module) {
    return new ShareAppComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemSubcomponent createReportProblem(
      com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemSubcomponent.ReportProblemSubcomponentFactory module) {
    return new ReportProblemComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.settings.SettingsActivitySubcomponent createSettings(
      com.jalmetix.zachranka.core.ui.settings.SettingsActivitySubcomponent.SettingsActivityModule module) {
    return new SettingsComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.chat.ChatSubcomponent createChat(
      com.jalmetix.zachranka.core.ui.chat.ChatSubcomponent.ChatModule module) {
    // A new chat scope per call. The module supplies the chat URL that ChatComponentImpl reads.
    return new ChatComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerSubcomponent createAppRegionPicker(
      com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    return new AppRegionPickerComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.alarm.AlarmActivitySubcomponent createAlarm(
      com.jalmetix.zachranka.core.ui.alarm.AlarmActivitySubcomponent.AlarmActivityModule module) {
    // A new alarm scope per call, which in turn opens fragment scopes.
    return new AlarmComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationComponent createAlarmActivation(
      com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationComponent.AlarmActivationModule module) {
    // A new activation scope per call. It reads the module's flags and recipients through
    // factories.
    return new AlarmActivationComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafComponent createDeafAlarm(
      com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafComponent.AlarmDeafModule module) {
    return new AlarmDeafComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueComponent createAlarmMountainRescue(
      com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueComponent.AlarmMountainRescueModule module) {
    return new AlarmMountainRescueComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public AppAnalytics appAnalytics() {
    // Exposes the cached analytics singleton outside the scopes. The first call may construct it.
    return appAnalyticsProvider.get();
  }

  @Override
  public com.jalmetix.zachranka.core.ui.contactperson.ContactPersonComponent createContactPerson(
      com.jalmetix.zachranka.core.ui.contactperson.ContactPersonComponent.ContactPersonArguments module) {
    // Arguments rather than a module, but the same null check runs before the scope is built.
    return new ContactPersonComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivitySubcomponent createPersonalInfo(
      com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivitySubcomponent.PersonalInfoActivityModule module) {
    return new PersonalInfoComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.poimap.PoiMapActivitySubcomponent createPoiMap(
      com.jalmetix.zachranka.core.ui.poimap.PoiMapActivitySubcomponent.PoiMapArguments module) {
    return new PoiMapComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.poidetail.PoiDetailSubcomponent createPoiDetail(
      com.jalmetix.zachranka.core.ui.poidetail.PoiDetailSubcomponent.PoiDetailModule module) {
    return new PoiDetailComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterSubcomponent createPoiCategoryFilter(
      com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    return new PoiCategoryFilterComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasComponent createNotificationAreas(
      com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasComponent.ActivityModule module) {
    return new NotificationAreasComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.warningalerts.areas.WarningAlertsAreasActivityComponent createWarningAreas(
      com.jalmetix.zachranka.core.ui.warningalerts.areas.WarningAlertsAreasActivityComponent.WarningAlertsAreasActivityModule module) {
    return new WarningAreasComponentImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public com.jalmetix.zachranka.core.helpers.firebase.FirebaseMessagingServiceInjector createFirebaseHelper(
      com.jalmetix.zachranka.core.helpers.firebase.FirebaseMessagingServiceInjector.ServiceInjectorBuilder holder) {
    // The holder is only null-checked; the returned scope is built from this graph alone.
    Preconditions.checkNotNull(holder);
    return ServiceComponentsImpl.firebase(this);
  }

  @Override
  public com.jalmetix.zachranka.core.receivers.NotificationLocalReceiverSubcomponent createAlarmReceiver(
      com.jalmetix.zachranka.core.receivers.NotificationLocalReceiverSubcomponent.NotificationLocalReceiverInjector holder) {
    Preconditions.checkNotNull(holder);
    // As with the messaging service, the holder is checked and then not used.
    return ServiceComponentsImpl.notificationReceiver(this);
  }

  @Override
  public com.jalmetix.zachranka.core.receivers.SmsReceiverSubcomponent createBroadcastReceiver(
      com.jalmetix.zachranka.core.receivers.SmsReceiverSubcomponent.SmsReceiverInjector holder) {
    Preconditions.checkNotNull(holder);
    return ServiceComponentsImpl.smsReceiver(this);
  }

  @Override
  public com.jalmetix.zachranka.core.services.AppWidgetLocationServiceSubcomponent createAlarmService(
      com.jalmetix.zachranka.core.services.AppWidgetLocationServiceSubcomponent.AppWidgetLocationServiceInjector holder) {
    Preconditions.checkNotNull(holder);
    // The widget location service scope likewise depends only on this graph.
    return ServiceComponentsImpl.widgetLocationService(this);
  }

  @Override
  public com.jalmetix.zachranka.core.services.LocationServiceSubcomponent createLocationService(
      com.jalmetix.zachranka.core.services.LocationServiceSubcomponent.LocationServiceInjector holder) {
    Preconditions.checkNotNull(holder);
    return ServiceComponentsImpl.locationService(this);
  }

  @Override
  public com.jalmetix.zachranka.core.services.NgSosEmsHubServiceSubcomponent createSyncService(
      com.jalmetix.zachranka.core.services.NgSosEmsHubServiceSubcomponent.NgSosEmsHubServiceInjector holder) {
    Preconditions.checkNotNull(holder);
    // The hub service scope is built the same way, from this graph only.
    return ServiceComponentsImpl.hubService(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetActivityComponent createWidget(
      com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetActivityComponent.ZachrankaAppWidgetActivityModule holder) {
    Preconditions.checkNotNull(holder);
    // The widget activity scope ignores the holder beyond the null check.
    return ServiceComponentsImpl.widgetActivity(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetProviderComponent createWidgetUpdater(
      com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetProviderComponent.ZachrankaAppWidgetProviderModule holder) {
    Preconditions.checkNotNull(holder);
    return ServiceComponentsImpl.widgetProvider(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivityModule createMaintenance(
      com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivityModule.ActivityWrapper wrapper) {
    return new MaintenanceComponentImpl(this, Preconditions.checkNotNull(wrapper));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivityModule createMedicalInfo(
      com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivityModule.ActivityWrapper wrapper) {
    return new MedicalInfoComponentImpl(this, Preconditions.checkNotNull(wrapper));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerComponent createNextOfKinContactPicker(
      com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerComponent.NextOfKinContactPickerModule module) {
    Preconditions.checkNotNull(module);
    // The module is null-checked and then ignored. Picker and contacts scopes come from one helper
    // class.
    return NextOfKinComponentsImpl.picker(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsComponent createNextOfKinContacts(
      com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsComponent.NextOfKinContactsModule module) {
    Preconditions.checkNotNull(module);
    return NextOfKinComponentsImpl.contacts(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.position.BasePositionActivitySubcomponent createPosition(
      com.jalmetix.zachranka.core.ui.position.BasePositionActivitySubcomponent.BasePositionActivitySubcomponentFactory builder) {
    return new PositionComponentImpl(this, Preconditions.checkNotNull(builder));
  }

  @Override
  public com.jalmetix.zachranka.core.ui.notifications.NotificationsComponent createNotifications(
      com.jalmetix.zachranka.core.ui.notifications.NotificationsComponent.NotificationsModule module) {
    Preconditions.checkNotNull(module);
    // Both notification screens get their scopes from one helper, with the module checked but
    // unused.
    return NotificationComponentsImpl.notifications(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailComponent createNotificationDetail(
      com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailComponent.NotificationDetailModule module) {
    Preconditions.checkNotNull(module);
    return NotificationComponentsImpl.detail(this);
  }

  @Override
  public com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryActivityComponent createPoiCategory(
      com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryActivityComponent.PoiCategoryActivityModule module) {
    return new PoiCategoryComponentImpl(this, Preconditions.checkNotNull(module));
  }

  /**
   * The only way to build the graph. The module is mandatory.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null argument is rejected here with NullPointerException, at the call rather than at
      // build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public DaggerAppComponent build() {
      // If appModule was never set, this throws IllegalStateException naming AppModule, so no
      // graph is built without a module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
