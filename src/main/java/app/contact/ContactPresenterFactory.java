/*
 * Supplies ContactPresenter instances for injection: each get() call fetches a fresh initial
 * contact from the wrapped provider and passes it to the constructor, which keeps
 * ContactPerson.DEFAULT when that contact is null.
 */
package app.contact;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPresenterFactory implements Provider<ContactPresenter> {
  private final Provider<ContactPerson> providesInitialContactProvider;

  public ContactPresenterFactory(Provider<ContactPerson> providesInitialContactProvider) {
    this.providesInitialContactProvider = providesInitialContactProvider;
  }

  @Override
  public ContactPresenter get() {
    return newInstance(providesInitialContactProvider.get());
  }

  public static ContactPresenter newInstance(ContactPerson providesInitialContact) {
    return new ContactPresenter(providesInitialContact);
  }
}
