/*
 * Lets the user enter or import a contact person's name, phone and email, checks them against
 * validation rules, and hands them to a ContactPresenter that stores them or returns them to the
 * caller. onCreate builds the views and the Back handling, then binds the presenter, which calls
 * back through the ContactView methods. showForm creates the three validators, so it must run
 * before fillFields, saveContact or validateFields, which all use them. Fields can be filled from
 * the device address book, after the presenter's permission request, or from a next-of-kin picker
 * screen; both paths end in presenter.onContactChanged. The injected editMode decides which
 * buttons show and what Back does.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerActivity;

import app.AppComponentHolder;
import base.ActivityLauncher;
import base.BaseActivity;
import validity.ValidityCombiner;
import app.contact.ContactPresenter;
import app.contact.ContactView;
import app.report.DialogFactory;
import hu.mentok.eletmento.R;
import app.injection.ProviderMembersInjector;
import reactive.ObservableHelper;
import resources.ResourceProvider;
import validation.DefaultValidationRules;
import app.validation2.TextInputLayoutValidator;

public class ContactPersonActivity extends BaseActivity implements ContactView {
    /**
     * Injected flag. setupViews and the back callback read it to pick the visible buttons and
     * whether Back saves or cancels. saveContact reads it to choose between updateContact and a
     * per-field push.
     */
    boolean editMode;
    private ActivityLauncher<Intent, ActivityResult> contactPickerLauncher;
    private ActivityLauncher<Intent, ActivityResult> nextOfKinPickerLauncher;
    ContactPresenter presenter;
    /**
     * Source of the rule lists that showForm feeds to the three validators.
     */
    DefaultValidationRules contactSource;
    /**
     * The three validators stay null until showForm creates them. disableValidators,
     * enableValidators, saveContact and validateFields all dereference them.
     */
    private TextInputLayoutValidator nameValidator;
    private TextInputLayoutValidator phoneValidator;
    private TextInputLayoutValidator emailValidator;
    /**
     * Subscription to the combined validity of the three fields; it is created in showForm and
     * disposed in hideLoading.
     */
    private io.reactivex.rxjava3.disposables.Disposable validationDisposable;
    ResourceProvider resourceProvider;

    @BindView(R.id.layout_contactperson)
    LinearLayout formLayout;

    @BindView(R.id.edittextlayout_contactperson_name)
    EditTextLayout nameEditTextLayout;

    @BindView(R.id.edittextlayout_contactperson_phone)
    EditTextLayout phoneEditTextLayout;

    @BindView(R.id.edittextlayout_contactperson_email)
    EditTextLayout emailEditTextLayout;

    @BindView(R.id.button_contactperson_save)
    AutoBackgroundButton saveButton;

    @BindView(R.id.button_contactperson_delete)
    AutoBackgroundButton deleteButton;

    @BindView(R.id.button_contactperson_chooseaddressbook)
    AutoBackgroundButton chooseAddressBookButton;

    @BindView(R.id.button_contactperson_nokpicker)
    AutoBackgroundButton pickerButton;

    @BindView(R.id.textview_contactperson_title)
    protected TextView titleTextView;

    /**
     * Shows the separate email label only while the field holds text. INVISIBLE rather than GONE
     * keeps the label's space, so the field does not shift when typing starts or the text is
     * cleared. This is attached only when touch exploration is on.
     */
    private void updateEmailLabelVisibility(TextInputLayout layout) {
        emailEditTextLayout.editTextLabel.setVisibility((layout.getEditText().getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE));
    }

    /**
     * Runs 750 ms after onCreate and sends a focus event so accessibility services move to the
     * title. The null check covers the case where the view binding's unbind has already cleared
     * titleTextView by then.
     */
    private void announceTitle() {
        if (titleTextView != null) {
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Positive action of the delete confirmation dialog; the cancel action does nothing.
     */
    private void onDeleteConfirmed(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        presenter.clearContact();
    }

    /**
     * Handles the result of the next-of-kin picker. It reads a ContactPerson parcelable under the
     * same "contactPerson" key that showContact writes and injectDependencies reads, then passes
     * its three parts to the presenter. A cancelled result, a missing extra or a null object
     * leaves the form untouched.
     */
    private void onContactPersonPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) { // RESULT_OK
            Intent data = result.getData();
            if (data != null && data.hasExtra("contactPerson")) {
                ContactPerson person = data.getParcelableExtra("contactPerson");
                if (person != null) {
                    presenter.onContactChanged(person.name(), person.phone(), person.email());
                }
            }
        }
    }

    /**
     * Turns a picked address-book contact into a name, phone and email using three queries. The
     * picked contact row gives _ID and DISPLAY_NAME; the phone and email tables are then filtered
     * by that id, and only their first row is read. getColumnIndex returns -1 for a missing
     * column, so each read falls back: name and number to "" and email to null. For example, a
     * contact with a name but no phone or email rows yields (name, "", null).
     */
    private void onAddressBookContactPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) { // RESULT_OK
            Intent data = result.getData();
            if (data == null) {
                return;
            }

            Uri contactUri = data.getData();
            if (contactUri == null) {
                return;
            }

            Cursor c = this.getContentResolver().query(contactUri, null, null, null, null);

            // An empty result is treated like a cancelled pick, but the cursor is still closed
            // before returning.
            if (c == null || c.getCount() == 0) {
                if (c != null) {
                    c.close();
                }
                return;
            }

            c.moveToFirst();
            String id = c.getColumnIndex(ContactsContract.Contacts._ID) >= 0 ? c.getString(c.getColumnIndex(ContactsContract.Contacts._ID)) : null;
            String name = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME) >= 0 ? c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) : "";
            String number = "";
            String email = null;

            if (id != null) {
                Cursor cp = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (cp != null) {
                    // moveToFirst on an empty cursor only returns false, so the count check that
                    // follows guards the read.
                    cp.moveToFirst();
                    if (cp.getCount() > 0) {
                        number = cp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER) >= 0 ? cp.getString(cp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) : "";
                    }
                    cp.close();
                }

                Cursor emails = this.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                if (emails != null) {
                    emails.moveToFirst();
                    if (emails.getCount() > 0) {
                        email = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS) >= 0 ? emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)) : null;
                    }
                    emails.close();
                }
            }

            // The contact cursor is closed only after its id has been used for both detail
            // queries.
            c.close();
            presenter.onContactChanged(name, number, email);
        }
    }

    /**
     * Negative ("continue") action of the invalid-contacts dialog, which saves anyway. Outside
     * edit mode, saveContact then hands on only the fields that pass. The positive action just
     * closes the dialog and leaves the user on the form.
     */
    private void onInvalidContactsContinue(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        this.saveContact();
    }

    /**
     * Only styles the button as disabled. It stays clickable, which is why onSave validates again
     * before saving.
     */
    private void setSaveEnabled(Boolean enabled) {
        saveButton.setVisuallyDisabled(!enabled);
    }

    private void showInvalidContactsDialog() {
        DialogFactory.createDialog(this).title(R.string.contactperson_alertinvalidcontacts).content(R.string.contactperson_alertinvalidcontactsmessage).positiveText(R.string.contactperson_alertactionback).negativeText(R.string.contactperson_alertactioncontinue).onNegative(this::onInvalidContactsContinue).show();
    }

    private void disableValidators() {
        nameValidator.setEnabled(false);
        phoneValidator.setEnabled(false);
        emailValidator.setEnabled(false);
    }

    private void enableValidators() {
        nameValidator.setEnabled(true);
        phoneValidator.setEnabled(true);
        emailValidator.setEnabled(true);
    }

    /**
     * Hides the soft keyboard for the focused view, clears its focus and moves focus to the form
     * layout. It returns true only when a view other than the form layout had focus, which lets
     * onBackgroundTouch consume the touch in that case.
     */
    private boolean clearFocusFromField() {
        View view = this.getCurrentFocus();
        if (view != null && view != formLayout) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
            formLayout.requestFocus();
            return true;
        }
        return false;
    }

    private void updateNameLabelVisibility(TextInputLayout layout) {
        nameEditTextLayout.editTextLabel.setVisibility((layout.getEditText().getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE));
    }

    private void updatePhoneLabelVisibility(TextInputLayout layout) {
        phoneEditTextLayout.editTextLabel.setVisibility((layout.getEditText().getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE));
    }

    /**
     * Called once contacts access is granted. It launches the system contact picker, whose result
     * arrives in onAddressBookContactPicked. When no app can handle ACTION_PICK, launch throws
     * ActivityNotFoundException and a dialog says that contacts are not available.
     */
    @Override
    public void onContactsPermissionGranted() {
        try {
            final Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contactPickerLauncher.launch(i, this::onAddressBookContactPicked);
        } catch (ActivityNotFoundException e) {
            DialogFactory.createDialog(this).title(R.string.contactperson_alertcontactsnotavailable).content(R.string.contactperson_alertcontactsnotavailablemessage).positiveText(R.string.general_alertactionok).show();
        }
    }

    /**
     * Reads the three fields, using "" for a missing name or phone and null for a missing email.
     * In edit mode all three go to updateContact without checks. Otherwise each field is validated
     * with errors shown, only the valid ones reach the presenter, and pushContact runs either way.
     * For example, a valid name with an invalid phone passes on the name alone.
     */
    protected void saveContact() {
        String name = nameEditTextLayout.editText.getText() != null ? nameEditTextLayout.editText.getText().toString() : "";
        String phone = phoneEditTextLayout.editText.getText() != null ? phoneEditTextLayout.editText.getText().toString() : "";
        String email = emailEditTextLayout.editText.getText() != null ? emailEditTextLayout.editText.getText().toString() : null;

        if (editMode) {
            presenter.updateContact(name, phone, email);
        } else {
            boolean nameValid = nameValidator.validate(true);
            boolean phoneValid = phoneValidator.validate(true);
            boolean emailValid = emailValidator.validate(true);

            if (nameValid) {
                presenter.setName(name);
            }

            if (phoneValid) {
                presenter.setPhone(phone);
            }

            if (emailValid) {
                presenter.setEmail(email);
            }

            presenter.pushContact();
        }
    }

    /**
     * All three validators are called without short-circuiting. With showErrors true, every
     * invalid field therefore gets its error even when an earlier field has already failed.
     */
    protected boolean validateFields(boolean showErrors) {
        boolean nameValid = nameValidator.validate(showErrors);
        boolean addressValid = phoneValidator.validate(showErrors);
        boolean emailValid = emailValidator.validate(showErrors);
        return nameValid && addressValid && emailValid;
    }

    /**
     * getPresenter returns this activity, so this dialog is built on the same context as the other
     * dialogs here.
     */
    @Override
    public void onContactsPermissionDenied() {
        DialogFactory.createDialog(this.getPresenter()).title(R.string.contactperson_alertcontactspermissions).content(R.string.contactperson_alertcontactspermissionsmessage).positiveText(R.string.general_alertactionok).show();
    }

    /**
     * Caps the title size at the smaller of the normal title size and the maximum divided by
     * fontScale. For example, with a 20 px title, a 24 px maximum and fontScale 1.5, 24 / 1.5 = 16
     * px is used; at fontScale 1.0 the 20 px title wins.
     */
    @Override
    protected void applyConfiguration(Configuration configuration) {
        super.applyConfiguration(configuration);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title), resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / configuration.fontScale));
    }

    @Override
    public void hideLoading() {
        validationDisposable.dispose();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contactperson;
    }

    /**
     * Builds one validator per input layout with its rule list, then merges their validity streams
     * into one. Because of distinctUntilChanged, setSaveEnabled runs only when the combined value
     * flips, not on every keystroke.
     */
    @Override
    public void showForm() {
        this.nameValidator = new TextInputLayoutValidator(nameEditTextLayout.textInputLayout);
        this.nameValidator.addAll(contactSource.contactNameRules());
        this.phoneValidator = new TextInputLayoutValidator(phoneEditTextLayout.textInputLayout);
        this.phoneValidator.addAll(contactSource.phoneRules(false));
        this.emailValidator = new TextInputLayoutValidator(emailEditTextLayout.textInputLayout);
        this.emailValidator.addAll(contactSource.emailRules());

        validationDisposable = ObservableHelper.toObservable(new ValidityCombiner(this.nameValidator.observeValidity(), this.phoneValidator.observeValidity(), this.emailValidator.observeValidity()).combine())
                .distinctUntilChanged()
                .subscribe(this::setSaveEnabled);
    }

    /**
     * Reads the optional person (null when none was passed) and the picker flag from the launch
     * intent. It builds the component from them and injects the fields through it, keeping the
     * injector as activityComponent.
     */
    @Override
    public void injectDependencies() {
        ContactPerson person = getIntent().hasExtra("contactPerson") ? getIntent().getParcelableExtra("contactPerson") : null;
        boolean pickerMode = getIntent().getBooleanExtra("contactPersonPicker", false);
        ProviderMembersInjector injector = AppComponentHolder.getInstance().getAppComponent().createContactPerson(new ContactPersonComponent.ContactPersonArguments(this, person, pickerMode));
        injector.injectProvider(this);
        activityComponent = injector;
    }

    /**
     * Re-runs all three validators quietly, with showErrors false, after the presenter reports a
     * save.
     */
    @Override
    public void onContactSaved() {
        validateFields(false);
    }

    /**
     * The validators are off during the three programmatic setText calls and switched on again
     * afterwards. This needs showForm to have run first, or the validator fields are still null.
     */
    @Override
    public void fillFields(String name, String phone, String address) {
        disableValidators();
        nameEditTextLayout.editText.setText(name);
        phoneEditTextLayout.editText.setText(phone);
        emailEditTextLayout.editText.setText(address);
        enableValidators();
    }

    /**
     * Does not open the picker directly. The presenter asks for contacts permission and answers
     * with onContactsPermissionGranted or onContactsPermissionDenied.
     */
    @OnClick(R.id.button_contactperson_chooseaddressbook)
    public void onAddressBookChoose() {
        presenter.requestContactsPermission();
    }

    /**
     * Routes through the dispatcher, so the on-screen back control goes through the same callback
     * as system Back.
     */
    @OnClick(R.id.layout_contactperson_back)
    public void onBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Tapping the background clears field focus and the keyboard. Only ACTION_DOWN is handled;
     * returning true there, when a field was focused, makes this view receive the rest of that
     * gesture.
     */
    @OnTouch(R.id.layout_contactperson)
    public boolean onBackgroundTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return clearFocusFromField();
        }
        return false;
    }

    /**
     * setupViews runs before presenter.bindView, so the back callback, launchers and hints are in
     * place before the presenter is bound. The title announcement is posted on the current
     * thread's looper, falling back to the main looper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        presenter.bindView(this);
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::announceTitle, 750);
    }

    @OnClick(R.id.button_contactperson_delete)
    public void onDelete() {
        DialogFactory.createDialog(this)
                .title(R.string.contactperson_alertconfirmcontactdelete)
                .content(R.string.contactperson_alertconfirmcontactdeletemessage)
                .positiveText(R.string.general_alertactionconfirm)
                .negativeText(R.string.general_alertactioncancel)
                .onPositive(this::onDeleteConfirmed)
                .show();
    }

    /**
     * Detaches the presenter, pairing with bindView in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Opens the next-of-kin picker; its result comes back to onContactPersonPicked.
     */
    @OnClick(R.id.button_contactperson_nokpicker)
    public void onNextOfKinContactPicker() {
        final Intent intent = NextOfKinContactPickerActivity.createIntent(this);
        nextOfKinPickerLauncher.launch(intent, this::onContactPersonPicked);
    }

    /**
     * Validates without showing errors. If that fails, tapping save does nothing here.
     */
    @OnClick(R.id.button_contactperson_save)
    public void onSave() {
        if (validateFields(false)) {
            saveContact();
        }
    }

    @Override
    public BaseActivity getPresenter() {
        return this;
    }

    /**
     * GONE rather than INVISIBLE removes the picker button's space from the layout.
     */
    @Override
    public void setImportEnabled(boolean enabled) {
        pickerButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the result to the caller and closes. RESULT_OK is set even for a null person, in
     * which case no "contactPerson" extra is attached.
     */
    @Override
    public void showContact(ContactPerson person) {
        Intent resultData = new Intent();
        if (person != null) {
            resultData.putExtra("contactPerson", person);
        }

        setResult(RESULT_OK, resultData);
        finishAfterTransition();
    }

    protected void setupViews() {
        // In edit mode Back cancels. Otherwise Back saves when every field passes, or shows the
        // invalid-contacts dialog and stays on the screen.
        this.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (editMode) {
                    setResult(RESULT_CANCELED);
                    // The callback removes itself before re-dispatching. Otherwise onBackPressed
                    // would land in this same callback again instead of the default handling that
                    // closes the activity.
                    this.remove();
                    getOnBackPressedDispatcher().onBackPressed();
                } else {
                    if (validateFields(false)) {
                        saveContact();
                        this.remove();
                        getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        showInvalidContactsDialog();
                    }
                }

            }
        });

        // Both launchers are registered during onCreate; each delivers its result to the callback
        // passed at launch.
        this.contactPickerLauncher = ActivityLauncher.register(this);
        this.nextOfKinPickerLauncher = ActivityLauncher.register(this);

        // With touch exploration on, hints keep their case and a separate label follows the text.
        // Otherwise hints are upper-cased and the labels get no listener.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();

        if (isAccessibilityEnabled) {
            nameEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.contactperson_textfieldnameplaceholder));
            phoneEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.contactperson_textfieldphoneplaceholder));
            emailEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.contactperson_textfieldemailplaceholder));
            nameEditTextLayout.setOnTextChangedListener(this::updateNameLabelVisibility);
            phoneEditTextLayout.setOnTextChangedListener(this::updatePhoneLabelVisibility);
            emailEditTextLayout.setOnTextChangedListener(this::updateEmailLabelVisibility);
        } else {
            nameEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.contactperson_textfieldnameplaceholder).toUpperCase());
            phoneEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.contactperson_textfieldphoneplaceholder).toUpperCase());
            emailEditTextLayout.textInputLayout.setHint(resourceProvider.getString(R.string.contactperson_textfieldemailplaceholder).toUpperCase());
        }

        // The keyboard listener reuses clearFocusFromField to drop focus and hide the keyboard.
        nameEditTextLayout.editText.setOnKeyboardListener(this::clearFocusFromField);
        phoneEditTextLayout.editText.setOnKeyboardListener(this::clearFocusFromField);
        emailEditTextLayout.editText.setOnKeyboardListener(this::clearFocusFromField);

        // editMode shows the save and address-book buttons and hides delete; the other mode does
        // the reverse.
        if (editMode) {
            saveButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            chooseAddressBookButton.setVisibility(View.VISIBLE);

        } else {
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            chooseAddressBookButton.setVisibility(View.GONE);
        }
    }
}
