package app.contact;

import android.Manifest;
import android.annotation.SuppressLint;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.tbruyelle.rxpermissions3.RxPermissions;

import javax.inject.Inject;

import app.alerts.AppData;
import app.format.PhoneNumberFormatter;
import presenter.StyledPresenter;

/**
 * Presenter of the emergency contact form. It keeps the edited contact, pushes it to the view and
 * lets the user import contact data from the address book once the contacts permission is granted.
 */
public class ContactPresenter extends StyledPresenter<ContactView> {

    @Inject
    AppData userSession;

    @Inject
    boolean readOnly;

    @Inject
    boolean contactsEnabled;

    private RxPermissions rxPermissions;

    /**
     * The contact data of the user. We manage only the data of a single default contact data.
     */
    private ContactPerson contact = ContactPerson.DEFAULT;

    /**
     * Creates the presenter with an optional contact to begin with.
     * @param contactPerson the contact data wrapper, or null
     */
    @Inject
    public ContactPresenter(ContactPerson contactPerson) {
        if (contactPerson != null) {
            contact = contactPerson;
        }
    }

    /**
     * Async response from contacts permission check request.
     * @param aBoolean boolean, true if permission granted
     */
    private void onPermissionResult(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            if (isViewAttached()) {
                getView().onContactsPermissionGranted();
            }
        } else {
            if (isViewAttached()) {
                getView().onContactsPermissionDenied();
            }
        }
    }

    private void onPermissionError(Throwable error) throws Throwable {
        if (isViewAttached()) {
            getView().onContactsPermissionDenied();
        }
    }

    private void showContact() {
        // Does nothing while no view is attached; the phone is shown in international form but
        // stored normalized.
        if (isViewAttached() && contact != null) {
            getView().fillFields(contact.name(), PhoneNumberFormatter.toInternationalNumber(contact.phone()), contact.email());
        }
    }

    @Override
    public void detachView() {
        // Hides any loading indicator before detaching so it does not stay visible on the view.
        if (isViewAttached()) {
            getView().hideLoading();
        }
        super.detachView();
    }

    public void updateContact(String name, String phone, String email) {
        // Edits here are ignored in read-only mode, like the setters below.
        if (!readOnly) {
            contact = contact
                    .withName(name)
                    .withPhone(PhoneNumberFormatter.normalizePhoneNumber(phone))
                    .withEmail(email);
            pushContact();
        }
    }

    public void bindView(ContactView view) {
        super.attachView(view);
        // Permission helper is recreated on every bind, tied to the view's presenter.
        rxPermissions = new RxPermissions(view.getPresenter());
        view.showForm();
        // Enable the import button only if contacts are enabled and the user has at least one contact.
        view.setImportEnabled(contactsEnabled && !userSession.getUser().contacts().isEmpty());
        showContact();
    }

    /**
     * Requests the contacts permission and handles the result.
     */
    @SuppressLint("CheckResult")
    public void requestContactsPermission() {
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(
                        this::onPermissionResult,
                        this::onPermissionError
                );
    }

    /**
     * Submits a null (empty) contact to the view to clear the fields.
     */
    public void clearContact() {
        if (isViewAttached()) {
            // Clears the view only; the stored contact keeps its values.
            getView().showContact(null);
        }
    }

    public void onContactChanged(String name, String phone, String email) {
        // Null name or phone keeps the previous value, while email is always overwritten,
        // including with null.
        if (name != null) {
            contact = contact.withName(name);
        }
        if (phone != null) {
            contact = contact.withPhone(PhoneNumberFormatter.normalizePhoneNumber(phone));
        }
        contact = contact.withEmail(email);
        showContact();
        if (isViewAttached()) {
            getView().onContactSaved();
        }
    }

    public void pushContact() {
        if (isViewAttached()) {
            getView().showContact(contact);
        }
    }

    public void setEmail(String email) {
        // The setters are ignored in read-only mode and do not refresh the view.
        if (!readOnly) {
            contact = contact.withEmail(email);
        }
    }

    public void setName(String name) {
        if (!readOnly) {
            contact = contact.withName(name);
        }
    }

    public void setPhone(String phone) {
        if (!readOnly) {
            contact = contact.withPhone(PhoneNumberFormatter.normalizePhoneNumber(phone));
        }
    }
}
