/*
 * Builds the important-info activity's scope on top of the app component and fills three of the
 * activity's fields when injectProvider runs. The presenter provider is made once in the
 * constructor from the app's location tracker provider. At injection, the presenter, the dimension
 * helper (from the inherited resource provider) and the browser intent factory (from the app's
 * email intent factory provider) are each fetched afresh.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.importantinfo.BaseImportantInfoActivityInjector;
import com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivity;
import com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivityComponent;
import com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivityInjector;

import javax.inject.Provider;

import app.tour.view.TourScreenPresenter;
import app.tour.view.TourScreenPresenterProvider;

/**
 * Scope of the important-info screen.
 */
final class ImportantInfoComponentImpl extends ActivityScope<ImportantInfoActivity>
    implements ImportantInfoActivityComponent {
  private final Provider<TourScreenPresenter> presenterProvider;

  ImportantInfoComponentImpl(DaggerAppComponent app,
      ImportantInfoActivityComponent.ImportantInfoActivityModule module) {
    super(app, module);
    // Built after super so the app component's providers are reachable; only the provider is
    // stored, and presenters are requested from it at injection time.
    this.presenterProvider = TourScreenPresenterProvider.create(app.locationTrackerProvider);
  }

  @Override
  public void injectProvider(ImportantInfoActivity instance) {
    BaseImportantInfoActivityInjector.injectPresenter(instance, presenterProvider.get());
    BaseImportantInfoActivityInjector.injectDimensionHelper(instance, resourceProvider.get());
    ImportantInfoActivityInjector.injectBrowserIntentFactory(instance, app.emailIntentFactoryProvider.get());
  }
}
