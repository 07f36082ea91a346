package app.di3;

import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivity;
import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivitySubcomponent;

/**
 * Scope of the personal info screen. Its fields (presenter, the four list adapters, the
 * resource provider) are package-private and no members injector sits beside the screen yet,
 * so nothing can be set from here (see di-notes).
 */
final class PersonalInfoComponentImpl extends ActivityScope<PersonalInfoActivity>
    implements PersonalInfoActivitySubcomponent {

  PersonalInfoComponentImpl(DaggerAppComponent app,
      PersonalInfoActivitySubcomponent.PersonalInfoActivityModule module) {
    super(app, module);
  }

  @Override
  public void inject(PersonalInfoActivity activity) {
  }
}
