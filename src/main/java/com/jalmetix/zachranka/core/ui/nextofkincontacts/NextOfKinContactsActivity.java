/*
 * Manages the user's next-of-kin list stored in AppData. Rows and the add button both go through
 * openContact, which launches the contact screen and keeps the row position (-1 for a new contact)
 * in the result callback. onContactResult edits a fresh copy of the stored list by replacing,
 * removing or appending, writes it back with setContacts and redraws from the store. The launcher
 * is registered in onCreate before any click can launch it.
 */
package com.jalmetix.zachranka.core.ui.nextofkincontacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonActivity;

import java.util.ArrayList;
import java.util.List;

import app.AppComponentHolder;
import app.alerts.AppData;

import base.ActivityLauncher;
import base.BaseActivity;

import hu.mentok.eletmento.R;

/**
 * The user's next-of-kin contacts. A tap opens the contact for editing, the add button opens an
 * empty one; the contact screen's result (the contact, or none when it was deleted) is stored in
 * the user's contact list.
 */
public class NextOfKinContactsActivity extends BaseActivity {

    AppData appData;

    private ContactPersonListAdapter adapter;
    private ActivityLauncher<Intent, ActivityResult> contactLauncher;

    public static Intent createIntent(final Context context) {
        return new Intent(context, NextOfKinContactsActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nextofkincontacts;
    }

    @Override
    public void injectDependencies() {
        final NextOfKinContactsComponent component = AppComponentHolder.getInstance().getAppComponent()
                .createNextOfKinContacts(new NextOfKinContactsComponent.NextOfKinContactsModule(this));
        component.injectProvider(this);
        activityComponent = component;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactLauncher = ActivityLauncher.register(this);
        adapter = new ContactPersonListAdapter(this::onContactClicked);
        final RecyclerView contactsRecyclerView = findViewById(R.id.recyclerview_nextofkincontacts_items);
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsRecyclerView.setAdapter(adapter);
        findViewById(R.id.layout_nextofkincontacts_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.button_nextofkincontacts_add).setOnClickListener(v -> openContact(-1, null));
        showContacts();
    }

    /**
     * Returns a new mutable list, so edits in onContactResult do not touch the user's list until
     * setContacts is called; a null stored list becomes an empty one.
     */
    private List<ContactPerson> loadContacts() {
        final List<ContactPerson> contacts = appData.getUser().contacts();
        return contacts != null ? new ArrayList<>(contacts) : new ArrayList<>();
    }

    private void showContacts() {
        adapter.setItems(loadContacts());
    }

    private void onContactClicked(final int position, final ContactPerson contactPerson) {
        openContact(position, contactPerson);
    }

    /**
     * position -1 adds a new contact, which can be filled from the address book or, through the
     * picker, from one of the contacts already listed.
     */
    private void openContact(final int position, final ContactPerson contactPerson) {
        final Intent intent = new Intent(this, ContactPersonActivity.class);
        // An existing contact is passed in for editing; a new one instead gets the
        // contactPersonPicker flag.
        if (contactPerson != null) {
            intent.putExtra("contactPerson", contactPerson);
        } else {
            intent.putExtra("contactPersonPicker", true);
        }
        // The position is captured in the callback, so the result is applied to the row that was
        // tapped.
        contactLauncher.launch(intent, result -> onContactResult(position, result));
    }

    private void onContactResult(final int position, final ActivityResult result) {
        // Any other result code, such as a cancelled contact screen, leaves the stored list
        // untouched.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        final Intent data = result.getData();
        final ContactPerson contactPerson = data != null ? data.getParcelableExtra("contactPerson") : null;
        final List<ContactPerson> contacts = loadContacts();
        // With three stored contacts: position 1 and a returned contact replaces the second;
        // position 1 and no contact removes it; position -1 and a contact appends a fourth. An
        // out-of-range position is handled like an add, and with no contact nothing changes.
        if (position >= 0 && position < contacts.size()) {
            if (contactPerson != null) {
                contacts.set(position, contactPerson);
            } else {
                contacts.remove(position);
            }
        } else if (contactPerson != null) {
            contacts.add(contactPerson);
        }
        // Stored even when the list is unchanged (an add that returned no contact); the display is
        // then rebuilt from the store, not from the local copy.
        appData.setContacts(contacts);
        showContacts();
    }
}
