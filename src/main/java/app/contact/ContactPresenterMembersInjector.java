/*
 * Static setters that write the presenter's package-visible injected fields: the session data used
 * to decide import availability, the read-only flag that blocks edits, and the contacts-enabled
 * flag.
 */
package app.contact;

import app.alerts.AppData;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPresenterMembersInjector {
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
