/*
 * The concrete secondary-information screen. It builds its own injector from the app component,
 * injects itself, and keeps the injector as activityComponent. It adds a privacy-policy button
 * that opens a fixed web address through the injected intent factory and shows an OK dialog when
 * the device cannot open it.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.AppComponentHolder;

import butterknife.OnClick;

import app.report.DialogFactory;

import hu.mentok.eletmento.R;

import app.injection.ProviderMembersInjector;

import intents.EmailIntentFactory;

/// Aktivita se sekundárními informacemi aplikace.
public class ImportantInfoActivity extends BaseImportantInfoActivity {

    EmailIntentFactory browserIntentFactory;

    @Override
    public void injectDependencies() {
        // The module wraps this activity so that bindings needing the activity context can be
        // provided.
        final ProviderMembersInjector<ImportantInfoActivity> injector = AppComponentHolder.getInstance().getAppComponent().createImportantInfo(new ImportantInfoActivityComponent.ImportantInfoActivityModule(this));
        injector.injectProvider(this);
        this.activityComponent = injector;
    }

    @OnClick(R.id.button_importantinfo_privacypolicy)
    public void onPrivacyPolicy() {
        try {
            // otevření stránky ve výchozím prohlížeči
            final Intent intent = browserIntentFactory.createUrlIntent("https://www.rescue.example/privacy-policy");
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // intent, which leads to the catch block instead of a crash.
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            // ochrana při nedostupnosti výchozího prohlížeče v zařízení
            DialogFactory.createDialog(this)
                    .title(R.string.general_alertwebbrowsernotfound)
                    .content(R.string.general_alertwebbrowsernotfoundmessage)
                    .positiveText(R.string.general_alertactionok)
                    .show();
        }
    }

}
