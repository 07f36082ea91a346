/*
 * Wires the verification activity and the fragments of its pages. The constructor builds a graph
 * of providers once, mostly from the application component's providers. Each page method returns
 * an anonymous injector whose injectMembers pulls from that graph only when a fragment is
 * injected. The verification presenter is wrapped in DoubleCheck, so the activity, the activation
 * presenters, the navigation presenter and the register presenter all reach one instance within a
 * scope. The activation, reregister and permissions presenters are built afresh on every
 * injection.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.verification.BaseVerificationActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.verification.ReregisteringProvider;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
import com.jalmetix.zachranka.core.ui.verification.VerificationComponent;
import com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivateFragment;
import com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivateFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivatePresenter;
import com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivatePresenterMembersInjector;
import com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivateSubcomponent;
import com.jalmetix.zachranka.core.ui.verification.nextsteps.VerificationNextStepsFragment;
import com.jalmetix.zachranka.core.ui.verification.nextsteps.VerificationNextStepsFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.verification.nextsteps.VerificationNextStepsSubcomponent;
import com.jalmetix.zachranka.core.ui.verification.permissions.VerificationPermissionsFragment;
import com.jalmetix.zachranka.core.ui.verification.permissions.VerificationPermissionsFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.verification.permissions.VerificationPermissionsSubcomponent;
import com.jalmetix.zachranka.core.ui.verification.register.VerificationRegisterBinder;
import com.jalmetix.zachranka.core.ui.verification.register.VerificationRegisterFragment;
import com.jalmetix.zachranka.core.ui.verification.register.VerificationRegisterFragmentInjector;
import com.jalmetix.zachranka.core.ui.verification.reregister.ReregisterFragmentComponent;
import com.jalmetix.zachranka.core.ui.verification.reregister.ReregisterFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.verification.reregister.VerificationReregisterFragment;
import com.jalmetix.zachranka.core.ui.verification.result.VerificationResultFragment;
import com.jalmetix.zachranka.core.ui.verification.result.VerificationResultFragmentMembersInjector;
import com.jalmetix.zachranka.core.ui.verification.result.VerificationResultSubcomponent;
import com.jalmetix.zachranka.core.ui.permissions.PermissionsAdapter;

import app.registration.RegistrationUploader;
import app.registration.RegistrationUploaderFactory;
import app.registration.TimeoutRegistrationTask;
import app.registration.TimeoutRegistrationTaskFactory;
import app.areaitems.AreaItemsLoaderFactory;
import app.report.CodeGeneratorFactory;
import app.verification.VerificationBaseFragmentMembersInjector;
import app.verification.VerificationPagerAdapter;
import app.verification.VerificationPagerAdapterFactory;
import app.verification.VerificationPresenter;
import app.verification.VerificationPresenterFactory;
import app.verification2.VerificationPresenterProvider;

import androidx.preference.PreferenceManager;


import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.NavigationPresenter;
import navigation.NavigationPresenterFactory;

import permissionsscreen.VerificationPermissionsPresenter;

import presentation.ReregisterPresenter;

import presenter.StyledPresenterInjector;

/**
 * Scope of the verification screen and its pages. One VerificationPresenter serves the activity
 * and every page of this scope.
 */
final class VerificationComponentImpl extends ActivityScope<VerificationActivity>
    implements VerificationActivityComponent {
  /**
   * Whether the screen runs as a re-registration, read from the module this scope was created
   * with. It is passed to the shared presenter, the pager adapter, the activity and the result
   * page.
   */
  private final Provider<Boolean> reregisteringProvider;

  /**
   * Wrapped in DoubleCheck in the constructor, so every get within this component returns the same
   * instance. The navigation presenter and the register presenter are built on top of it.
   */
  private final Provider<VerificationPresenter> verificationPresenterProvider;

  private final Provider<VerificationPagerAdapter> pagerAdapterProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  /**
   * The register page's presenter, a different VerificationPresenter type from the one above. It
   * depends on the shared presenter and on many app-wide providers.
   */
  private final Provider<app.verification2.VerificationPresenter> registerPresenterProvider;

  /**
   * Kept as a field because two consumers take their uploader from this provider: the register
   * presenter and the reregister fragment's presenter.
   */
  private final Provider<RegistrationUploader> registrationUploaderProvider;

  VerificationComponentImpl(DaggerAppComponent app, VerificationComponent.VerificationModule module) {
    super(app, module);
    this.reregisteringProvider = DaggerAppComponent.typed(ReregisteringProvider.create(module));
    // The order of assignments matters. The factories below capture this field's current value, so
    // it must be assigned before the navigation and register presenter providers are built, or
    // they would receive null.
    this.verificationPresenterProvider = DoubleCheck.provider(VerificationPresenterFactory.create(
        app.appPreferencesProvider, app.appDataProvider, app.syncRequestManagerProvider,
        reregisteringProvider));
    // activityProvider is inherited from ActivityScope and is already set once super has run.
    this.pagerAdapterProvider = VerificationPagerAdapterFactory.create(activityProvider,
        reregisteringProvider);
    this.navigationPresenterProvider = NavigationPresenterFactory.create(app.locationTrackerProvider,
        verificationPresenterProvider);
    this.registrationUploaderProvider = RegistrationUploaderFactory.create(
        app.apiServiceFactoryProvider, app.ioSchedulerInstanceProvider,
        app.mainSchedulerInstanceProvider, app.contextProvider);
    // Kept local rather than as a field because only the register presenter provider uses it.
    Provider<TimeoutRegistrationTask> timeoutRegistrationTaskProvider =
        TimeoutRegistrationTaskFactory.create(app.contextProvider, app.compactRecordBuilderProvider);
    // Receives the same registrationUploaderProvider that the reregister page's presenter uses.
    this.registerPresenterProvider = DaggerAppComponent.typed(VerificationPresenterProvider.create(
        app.locationTrackerProvider, verificationPresenterProvider, app.contextProvider,
        app.appDataProvider, app.deviceInfoProvider, registrationUploaderProvider,
        app.appPreferencesProvider, app.networkManagerProvider, app.compactRecordBuilderProvider,
        timeoutRegistrationTaskProvider));
  }

  @Override
  public void inject(VerificationActivity instance) {
    BaseVerificationActivity_MembersInjector.injectPagerAdapter(instance, pagerAdapterProvider.get());
    BaseVerificationActivity_MembersInjector.injectReregistering(instance, reregisteringProvider.get());
    // The same scoped instance that every activation presenter, the navigation presenter and the
    // register presenter are given.
    BaseVerificationActivity_MembersInjector.injectPresenter(instance, verificationPresenterProvider.get());
    BaseVerificationActivity_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    // The user store comes from the app-wide appDataProvider, the same source the activation
    // presenter's client config is read from.
    BaseVerificationActivity_MembersInjector.injectUserStore(instance, app.appDataProvider.get());
  }

  /** The activation page's presenter, built as its injector prescribes. */
  private VerificationActivatePresenter newActivatePresenter() {
    // Built by hand and filled by field injection, so each call makes a new presenter. Only the
    // verification presenter it receives is shared across the scope.
    VerificationActivatePresenter presenter = new VerificationActivatePresenter();
    StyledPresenterInjector.injectStyler(presenter, app.locationTrackerProvider.get());
    // Links this page to the scope's single VerificationPresenter.
    VerificationBaseFragmentMembersInjector.injectPresenter(presenter, verificationPresenterProvider.get());
    VerificationActivatePresenterMembersInjector.injectResources(presenter, CodeGeneratorFactory.newCodeGenerator());
    VerificationActivatePresenterMembersInjector.injectContext(presenter, app.contextProvider.get());
    VerificationActivatePresenterMembersInjector.injectPreferences(presenter, app.appPreferencesProvider.get());
    VerificationActivatePresenterMembersInjector.injectClientConfig(presenter, app.appDataProvider.get());
    return presenter;
  }

  @Override
  public VerificationActivateSubcomponent activateSubcomponent(
      VerificationActivateSubcomponent.VerificationActivateFragmentModule fragmentModule) {
    // The activation presenter is created inside injectMembers, so each injected fragment gets its
    // own presenter, even through the same injector.
    return new VerificationActivateSubcomponent() {
      @Override
      public void injectMembers(VerificationActivateFragment instance) {
        VerificationActivateFragmentMembersInjector.injectPresenter(instance, newActivatePresenter());
        VerificationActivateFragmentMembersInjector.injectRouter(instance, resourceProvider.get());
        VerificationActivateFragmentMembersInjector.injectFeedbackHelper(instance, app.appAnalyticsProvider.get());
      }
    };
  }

  @Override
  public VerificationRegisterBinder registerBinder(
      VerificationRegisterBinder.RegisterFragmentHolder fragmentModule) {
    // Each call returns a new injector. The register presenter comes from the provider built in
    // the constructor, and the app state editor is only created on first use.
    return new VerificationRegisterBinder() {
      @Override
      public void injectMembers(VerificationRegisterFragment instance) {
        VerificationRegisterFragmentInjector.injectRegistrationIntentFactory(instance, app.emailIntentFactoryProvider.get());
        VerificationRegisterFragmentInjector.injectRegisterPresenter(instance, registerPresenterProvider.get());
        VerificationRegisterFragmentInjector.injectResourceProvider(instance, resourceProvider.get());
        VerificationRegisterFragmentInjector.injectValidatorProvider(instance, app.validationRulesProvider.get());
        // The stored state cleared before a new registration: the default shared preferences
        // (the app's own store keeps the device id and the user).
        VerificationRegisterFragmentInjector.injectAppState(instance, DoubleCheck.lazy(
            () -> PreferenceManager.getDefaultSharedPreferences(app.contextProvider.get()).edit()));
      }
    };
  }

  @Override
  public VerificationNextStepsSubcomponent nextStepsSubcomponent(
      VerificationNextStepsSubcomponent.VerificationNextStepsFragmentModule fragmentModule) {
    // Holds no state of its own; it only reads providers kept by this component.
    return new VerificationNextStepsSubcomponent() {
      @Override
      public void injectMembers(VerificationNextStepsFragment instance) {
        // The navigation presenter was built over the shared verification presenter, so this page
        // acts on the same instance as the activity.
        VerificationNextStepsFragmentMembersInjector.injectPresenter(instance, navigationPresenterProvider.get());
        VerificationNextStepsFragmentMembersInjector.injectEvents(instance, app.appAnalyticsProvider.get());
      }
    };
  }

  @Override
  public ReregisterFragmentComponent reregisterComponent(
      ReregisterFragmentComponent.ReregisterFragmentModule fragmentModule) {
    // Each injection builds a new ReregisterPresenter from app-wide providers and the uploader
    // provider this scope shares with the register presenter.
    return new ReregisterFragmentComponent() {
      @Override
      public void injectMembers(VerificationReregisterFragment instance) {
        ReregisterFragmentMembersInjector.setIntentFactory(instance, app.emailIntentFactoryProvider.get());
        ReregisterFragmentMembersInjector.setStringProvider(instance, resourceProvider.get());
        ReregisterFragmentMembersInjector.setValidationRules(instance, app.validationRulesProvider.get());
        ReregisterFragmentMembersInjector.setTracker(instance, app.appAnalyticsProvider.get());
        ReregisterFragmentMembersInjector.setPresenter(instance, new ReregisterPresenter(app.contextProvider.get(),
            app.appDataProvider.get(), app.deviceInfoProvider.get(), app.networkManagerProvider.get(),
            registrationUploaderProvider.get(), app.compactRecordBuilderProvider.get(),
            app.appPreferencesProvider.get()));
      }
    };
  }

  @Override
  public VerificationPermissionsSubcomponent permissionsSubcomponent(
      VerificationPermissionsSubcomponent.VerificationPermissionsFragmentModule fragmentModule) {
    // Every injection creates a new adapter and a new presenter, so a recreated fragment starts
    // with fresh instances.
    return new VerificationPermissionsSubcomponent() {
      @Override
      public void injectMembers(VerificationPermissionsFragment instance) {
        VerificationPermissionsFragmentMembersInjector.injectPermissionIntentFactory(instance, app.locationTrackerProvider.get());
        // Bound to the activity context inherited from ActivityScope, not to the application
        // context.
        VerificationPermissionsFragmentMembersInjector.injectAdapter(instance, new PermissionsAdapter(activityContextProvider.get()));
        // The area items loader is also created anew for each presenter.
        VerificationPermissionsFragmentMembersInjector.injectPresenter(instance, new VerificationPermissionsPresenter(
            app.notificationHelperProvider.get(), app.locationTrackerProvider.get(),
            app.appPreferencesProvider.get(), AreaItemsLoaderFactory.newLoader()));
        VerificationPermissionsFragmentMembersInjector.injectEvents(instance, app.appAnalyticsProvider.get());
      }
    };
  }

  @Override
  public VerificationResultSubcomponent resultSubcomponent(
      VerificationResultSubcomponent.VerificationResultModule fragmentModule) {
    return new VerificationResultSubcomponent() {
      @Override
      public void injectMembers(VerificationResultFragment instance) {
        VerificationResultFragmentMembersInjector.injectResourceProvider(instance, resourceProvider.get());
        // Reads the same reregistering value the activity received, so both reflect the module
        // this scope was created with.
        VerificationResultFragmentMembersInjector.injectReregistering(instance, reregisteringProvider.get());
      }
    };
  }
}
