/*
 * Wires the warning alert areas activity. Each injectProvider call builds a new checkbox adapter
 * and fills its context and resources by field injection. It then hands that adapter, a resource
 * helper and a new presenter to the activity.
 */
package app.di3;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapterMembersInjector;
import com.jalmetix.zachranka.core.ui.warningalerts.areas.WarningAlertsAreasActivity;
import com.jalmetix.zachranka.core.ui.warningalerts.areas.WarningAlertsAreasActivityComponent;
import com.jalmetix.zachranka.core.ui.warningalerts.areas.WarningAlertsAreasActivityInjector;

import app.ui.adapters.CheckboxAdapterFactory;

import presenter.WarningAlertsAreasPresenter;

/**
 * Scope of the warning alert areas screen.
 */
final class WarningAreasComponentImpl extends ActivityScope<WarningAlertsAreasActivity>
    implements WarningAlertsAreasActivityComponent {

  WarningAreasComponentImpl(DaggerAppComponent app,
      WarningAlertsAreasActivityComponent.WarningAlertsAreasActivityModule module) {
    super(app, module);
  }

  @Override
  public void injectProvider(WarningAlertsAreasActivity instance) {
    // The factory returns an adapter without its dependencies, so both injections below must run
    // before the adapter reaches the activity.
    CheckboxRecyclerViewAdapter adapter = CheckboxAdapterFactory.create();
    // The activity context inherited from ActivityScope, not the application context.
    CheckboxRecyclerViewAdapterMembersInjector.injectContext(adapter, activityContextProvider.get());
    CheckboxRecyclerViewAdapterMembersInjector.injectResources(adapter, resourceProvider.get());
    WarningAlertsAreasActivityInjector.injectAdapter(instance, adapter);
    WarningAlertsAreasActivityInjector.injectHelper(instance, resourceProvider.get());
    // A new presenter on every injection, built from three application-wide providers.
    WarningAlertsAreasActivityInjector.injectPresenter(instance, new WarningAlertsAreasPresenter(
        app.rootComponentProvider.get(), app.appDataProvider.get(), app.syncRequestManagerProvider.get()));
  }
}
