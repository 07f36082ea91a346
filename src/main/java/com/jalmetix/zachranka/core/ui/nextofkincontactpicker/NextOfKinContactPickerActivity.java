/*
 * Picker that lists the contacts already stored on the user in AppData and returns the one tapped.
 * The adapter reports the tap to onContactPicked, which puts the contact into the result intent
 * under "contactPerson", sets RESULT_OK and closes the screen. Leaving through back sets no result
 * here, so the caller gets no contact.
 */
package com.jalmetix.zachranka.core.ui.nextofkincontactpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;
import com.jalmetix.zachranka.core.ui.nextofkincontacts.ContactPersonListAdapter;

import app.AppComponentHolder;
import app.alerts.AppData;

import base.BaseActivity;

import hu.mentok.eletmento.R;

/**
 * Lists the user's next-of-kin contacts; the tapped one is returned under "contactPerson".
 */
public class NextOfKinContactPickerActivity extends BaseActivity {

    /**
     * Assigned by NextOfKinContactPickerActivity_MembersInjector; onCreate reads the current user
     * from it.
     */
    AppData appData;

    public static Intent createIntent(final Context context) {
        return new Intent(context, NextOfKinContactPickerActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nextofkincontactpicker;
    }

    @Override
    public void injectDependencies() {
        final NextOfKinContactPickerComponent component = AppComponentHolder.getInstance().getAppComponent()
                .createNextOfKinContactPicker(new NextOfKinContactPickerComponent.NextOfKinContactPickerModule(this));
        component.injectProvider(this);
        activityComponent = component;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ContactPersonListAdapter adapter = new ContactPersonListAdapter(this::onContactPicked);
        final RecyclerView contactsRecyclerView = findViewById(R.id.recyclerview_nextofkincontactpicker_items);
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsRecyclerView.setAdapter(adapter);
        findViewById(R.id.layout_nextofkincontactpicker_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // A user with a null contact list gets an empty picker, since the adapter's setItems
        // treats null as empty.
        adapter.setItems(appData.getUser().contacts());
    }

    private void onContactPicked(final int position, final ContactPerson contactPerson) {
        final Intent data = new Intent();
        // Callers read the chosen contact back under this same key.
        data.putExtra("contactPerson", contactPerson);
        setResult(RESULT_OK, data);
        finish();
    }
}
