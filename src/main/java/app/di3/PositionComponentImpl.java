/*
 * Wires the own-position screen. The constructor builds a presenter provider from the location
 * tracker, resources, the distance, address and coordinate formatters, a text resolver and a
 * what3words converter. It also builds an adapter provider from the activity context and
 * resources. The adapter does not receive the presenter, so the two are created independently.
 * injectProvider fetches each provider and sets presenter, adapter and resource provider on the
 * activity.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.position.BasePositionActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.position.PositionActivity;
import com.jalmetix.zachranka.core.ui.position.PositionActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.position.PositionInfoAdapter;

import javax.inject.Provider;

import position.PositionAdapterProvider;
import position.PositionPresenter;
import position.PositionPresenterProvider;

/**
 * Scope of the own-position screen.
 */
final class PositionComponentImpl extends ActivityScope<PositionActivity>
    implements BasePositionActivitySubcomponent {
  private final Provider<PositionPresenter> presenterProvider;

  private final Provider<PositionInfoAdapter> adapterProvider;

  PositionComponentImpl(DaggerAppComponent app,
      BasePositionActivitySubcomponent.BasePositionActivitySubcomponentFactory module) {
    super(app, module);
    // locationTrackerProvider fills two positional parameters. Nothing here caches the presenter,
    // so each injectProvider call asks the factory again.
    this.presenterProvider = PositionPresenterProvider.create(app.locationTrackerProvider,
        app.locationTrackerProvider, resourceProvider, app.distanceFormatterProvider,
        app.addressFormatterProvider, app.coordinateFormatterProvider,
        app.defaultTextResolverProvider, app.what3WordsConverterProvider);
    // Built from the activity context and resources only.
    this.adapterProvider = PositionAdapterProvider.create(activityContextProvider, resourceProvider);
  }

  @Override
  public void injectProvider(PositionActivity instance) {
    PositionActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    PositionActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    PositionActivity_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
  }
}
