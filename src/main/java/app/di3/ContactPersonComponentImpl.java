package app.di3;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonActivity;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonActivityInjector;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonComponent;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonPickerProvider;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonProvider;
import com.jalmetix.zachranka.core.ui.contactperson.NewContactPersonProvider;

import app.contact.ContactPresenter;
import app.contact.ContactPresenterFactory;
import app.contact.ContactPresenterMembersInjector;
import presenter.StyledPresenterInjector;

/**
 * Scope of the contact person screen. Without a person passed in, a new contact is filled in
 * (edit mode: save and the address book shown, the entries taken as they are); a person passed in
 * can be deleted, or changed and saved on back. The picker flag enables the import.
 */
final class ContactPersonComponentImpl extends ActivityScope<ContactPersonActivity>
    implements ContactPersonComponent {
  /**
   * Kept so every value is read at injection time. The constructor reads none of them.
   */
  private final ContactPersonComponent.ContactPersonArguments arguments;

  ContactPersonComponentImpl(DaggerAppComponent app, ContactPersonComponent.ContactPersonArguments arguments) {
    super(app, arguments);
    this.arguments = arguments;
  }

  @Override
  public void injectProvider(ContactPersonActivity instance) {
    ContactPerson person = ContactPersonProvider.provideContactPerson(arguments);
    // The new-person flag becomes the activity's edit mode.
    boolean editing = NewContactPersonProvider.provideIsNewPerson(arguments);
    // A new presenter per injection, built around the person taken from the arguments.
    ContactPresenter presenter = ContactPresenterFactory.newInstance(person);
    ContactPresenterMembersInjector.injectUserSession(presenter, app.appDataProvider.get());
    StyledPresenterInjector.injectStyler(presenter, app.locationTrackerProvider.get());
    // Always false from this scope, whatever arguments were passed.
    ContactPresenterMembersInjector.injectReadOnly(presenter, false);
    // The picker flag alone decides whether the address book import is enabled.
    ContactPresenterMembersInjector.injectContactsEnabled(presenter,
        ContactPersonPickerProvider.providePickerMode(arguments));
    ContactPersonActivityInjector.injectEditMode(instance, editing);
    ContactPersonActivityInjector.injectPresenter(instance, presenter);
    ContactPersonActivityInjector.injectSession(instance, resourceProvider.get());
    ContactPersonActivityInjector.injectContactSource(instance, app.validationRulesProvider.get());
  }
}
