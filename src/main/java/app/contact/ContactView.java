package app.contact;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import presenter.PresenterView;

/**
 * View contract for the contact form; callbacks may come asynchronously after permission requests.
 */
public interface ContactView extends PresenterView {
    /**
     * Enables or disables the option to import data from the contacts.
     */
    void setImportEnabled(boolean enable);

    /**
     * Tells the view to fill the fields with the given data.
     */
    void fillFields(String name, String phone, String email);

    /**
     * Show the contact form in create/update mode.
     */
    void showForm();

    /**
     * Displays the given contact.
     *
     * @param contact the contact data or null
     */
    void showContact(ContactPerson contact);

    /**
     * Performs actions associated with a successful save operation.
     */
    void onContactSaved();

    /**
     * Hides a loading indicator on this view.
     */
    void hideLoading();

    /**
     * Gets called when the user has allowed access to the contacts on the phone.
     */
    void onContactsPermissionGranted();

    /**
     * Gets called when the user did not allow the app to read the available contacts.
     */
    void onContactsPermissionDenied();
}
