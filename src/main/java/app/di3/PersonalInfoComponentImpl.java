/*
 * Wires the personal info activity to its presenter, four radio button list adapters and the
 * resource provider. The constructor builds the presenter provider from the app's location
 * tracker, app data, preferences and sync request manager providers plus four source constructors.
 * inject fills the four adapters first, each from its own newAdapter call, then the presenter,
 * then the resource provider value. newAdapter relies on the activity context and resource
 * providers inherited from ActivityScope.
 */
package app.di3;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapterMembersInjector;
import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivity;
import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivity_MembersInjector;

import javax.inject.Provider;

import app.ui.adapters.RadioButtonAdapterFactory;

import profile.PersonalInfoPresenter;
import profile.PersonalInfoPresenterFactory;

import sources.BirthYearSource;
import sources.HeightSource;
import sources.LanguageSource;
import sources.WeightSource;

/**
 * Scope of the personal info screen: its presenter, the four option lists and the resources.
 */
final class PersonalInfoComponentImpl extends ActivityScope<PersonalInfoActivity>
    implements PersonalInfoActivitySubcomponent {
  private final Provider<PersonalInfoPresenter> presenterProvider;

  PersonalInfoComponentImpl(DaggerAppComponent app,
      PersonalInfoActivitySubcomponent.PersonalInfoActivityModule module) {
    super(app, module);
    // The four constructor references let the factory build the language, birth year, weight and
    // height sources on demand; each invocation constructs a new source object.
    this.presenterProvider = DaggerAppComponent.typed(PersonalInfoPresenterFactory.create(
        app.locationTrackerProvider, app.appDataProvider, app.appPreferencesProvider,
        app.syncRequestManagerProvider, LanguageSource::new, BirthYearSource::new, WeightSource::new,
        HeightSource::new));
  }

  /** A new radio button list adapter with its context and resources. */
  private RadioButtonRecyclerViewAdapter newAdapter() {
    RadioButtonRecyclerViewAdapter adapter = RadioButtonAdapterFactory.create();
    // Context and resources come from this activity scope, so all four adapters share the same
    // context and resources.
    RadioButtonRecyclerViewAdapterMembersInjector.injectContext(adapter, activityContextProvider.get());
    RadioButtonRecyclerViewAdapterMembersInjector.injectResources(adapter, resourceProvider.get());
    return adapter;
  }

  @Override
  public void inject(PersonalInfoActivity activity) {
    // Four separate newAdapter calls give each list its own adapter object, so no two lists share
    // one.
    PersonalInfoActivity_MembersInjector.injectPreferredLanguageAdapter(activity, newAdapter());
    PersonalInfoActivity_MembersInjector.injectWeightAdapter(activity, newAdapter());
    PersonalInfoActivity_MembersInjector.injectBirthYearAdapter(activity, newAdapter());
    PersonalInfoActivity_MembersInjector.injectHeightAdapter(activity, newAdapter());
    // The presenter is injected after all adapters are in place.
    PersonalInfoActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
    PersonalInfoActivity_MembersInjector.injectResourceProvider(activity, resourceProvider.get());
  }
}
