package app.contact;

import app.alerts.AppData;
import ve.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPresenterMembersInjector implements a_2<ContactPresenter> {
  public static void injectUserSession(ContactPresenter instance, AppData userSession) {
    instance.userSession = userSession;
  }

  public static void injectReadOnly(ContactPresenter instance, boolean readOnly) {
    instance.readOnly = readOnly;
  }

  public static void injectContactsEnabled(ContactPresenter instance, boolean contactsEnabled) {
    instance.contactsEnabled = contactsEnabled;
  }
}
