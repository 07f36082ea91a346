/*
 * Wires the report-a-problem screen: one presenter provider built in the constructor, then three
 * fields set by injectProvider. The e-mail intent factory is taken straight from the app
 * component, while the presenter is built by this scope.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemActivity;
import com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemActivityMembersInjector;
import com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemSubcomponent;

import javax.inject.Provider;

import app.support.SupportEmailPresenter;
import app.support.SupportEmailPresenterFactory;

/**
 * Scope of the report-a-problem screen.
 */
final class ReportProblemComponentImpl extends ActivityScope<ReportProblemActivity>
    implements ReportProblemSubcomponent {
  private final Provider<SupportEmailPresenter> presenterProvider;

  ReportProblemComponentImpl(DaggerAppComponent app,
      ReportProblemSubcomponent.ReportProblemSubcomponentFactory module) {
    super(app, module);
    // The presenter factory combines the location tracker, the activity context, resources, device
    // info, the POI repository and the network manager. It is not wrapped in DoubleCheck, so a
    // repeated injection asks the factory again.
    this.presenterProvider = SupportEmailPresenterFactory.create(app.locationTrackerProvider,
        activityContextProvider, resourceProvider, app.deviceInfoProvider, app.poiRepositoryProvider,
        app.networkManagerProvider);
  }

  @Override
  public void injectProvider(ReportProblemActivity instance) {
    ReportProblemActivityMembersInjector.injectEmailIntentFactory(instance, app.emailIntentFactoryProvider.get());
    ReportProblemActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    ReportProblemActivityMembersInjector.injectResourceProvider(instance, resourceProvider.get());
  }
}
