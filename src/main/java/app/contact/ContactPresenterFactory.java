package app.contact;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import dh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPresenterFactory implements a_2<ContactPresenter> {
  private final a_2<ContactPerson> providesInitialContactProvider;

  public ContactPresenterFactory(a_2<ContactPerson> providesInitialContactProvider) {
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
