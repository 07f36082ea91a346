/*
 * Wires the medical info activity to a presenter and a checkbox list adapter. The constructor
 * chains providers: a health flags loader provider built from app data feeds the presenter
 * provider, together with the location tracker, app data and sync request manager providers.
 * injectProvider takes one presenter from that chain and creates a new adapter on every call,
 * setting its context and resources from this scope before giving it to the activity.
 */
package app.di3;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapterMembersInjector;
import com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivity;
import com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivityModule;
import com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivity_MembersInjector;

import javax.inject.Provider;

import app.health.HealthFlagsLoader;
import app.health.HealthFlagsLoaderFactory;
import app.medical.MedicalInfoPresenter;
import app.medical.MedicalInfoPresenterProvider;
import app.ui.adapters.CheckboxAdapterFactory;

/**
 * Scope of the medical info screen.
 */
final class MedicalInfoComponentImpl extends ActivityScope<MedicalInfoActivity>
    implements MedicalInfoActivityModule {
  private final Provider<MedicalInfoPresenter> presenterProvider;

  MedicalInfoComponentImpl(DaggerAppComponent app, MedicalInfoActivityModule.ActivityWrapper wrapper) {
    super(app, wrapper);
    // Kept as a local because only the presenter factory below reads it; it is not stored on the
    // component.
    Provider<HealthFlagsLoader> flagsLoaderProvider = DaggerAppComponent.typed(
        HealthFlagsLoaderFactory.create(app.appDataProvider));
    this.presenterProvider = DaggerAppComponent.typed(MedicalInfoPresenterProvider.create(
        app.locationTrackerProvider, app.appDataProvider, flagsLoaderProvider,
        app.syncRequestManagerProvider));
  }

  @Override
  public void injectProvider(MedicalInfoActivity instance) {
    MedicalInfoActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CheckboxRecyclerViewAdapter adapter = CheckboxAdapterFactory.create();
    // Context and resources are set before the adapter is injected, so the activity never holds an
    // adapter lacking them.
    CheckboxRecyclerViewAdapterMembersInjector.injectContext(adapter, activityContextProvider.get());
    CheckboxRecyclerViewAdapterMembersInjector.injectResources(adapter, resourceProvider.get());
    MedicalInfoActivity_MembersInjector.injectAdapter(instance, adapter);
  }
}
