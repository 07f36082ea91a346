/*
 * Holds two static factories returning anonymous components for the contact picker and contact
 * list screens. Neither extends ActivityScope; each captures the app component passed in and, on
 * injectProvider, gives its activity the current object from the app data provider. Each factory
 * call yields a new component object.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerActivity;
import com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerComponent;
import com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsActivity;
import com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsComponent;

/**
 * The scopes of the two contact person lists; both only read the stored user.
 */
final class NextOfKinComponentsImpl {
  /**
   * Private so the class is used only through its static factories.
   */
  private NextOfKinComponentsImpl() {
  }

  /**
   * The app argument is dereferenced only later, inside injectProvider, so a null here fails at
   * injection rather than at creation.
   */
  static NextOfKinContactPickerComponent picker(DaggerAppComponent app) {
    return new NextOfKinContactPickerComponent() {
      @Override
      public void injectProvider(NextOfKinContactPickerActivity instance) {
        NextOfKinContactPickerActivity_MembersInjector.injectAppData(instance, app.appDataProvider.get());
      }
    };
  }

  static NextOfKinContactsComponent contacts(DaggerAppComponent app) {
    return new NextOfKinContactsComponent() {
      @Override
      public void injectProvider(NextOfKinContactsActivity instance) {
        NextOfKinContactsActivity_MembersInjector.injectAppData(instance, app.appDataProvider.get());
      }
    };
  }
}
