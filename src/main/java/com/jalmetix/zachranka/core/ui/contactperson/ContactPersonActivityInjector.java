/*
 * Static setters, one per injected value, that write straight into the activity's package-private
 * fields; that is why this class shares the activity's package.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

import app.contact.ContactPresenter;
import resources.ResourceProvider;
import validation.DefaultValidationRules;

/**
 * Sets the injected fields. The injection in injectDependencies must finish before setupViews reads
 * editMode and resourceProvider.
 */
public final class ContactPersonActivityInjector {

    public static void injectEditMode(ContactPersonActivity instance, boolean arg) {
        instance.editMode = arg;
    }

    public static void injectPresenter(ContactPersonActivity instance, ContactPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The session argument ends up in resourceProvider, which setupViews and applyConfiguration
     * read strings and dimensions from.
     */
    public static void injectSession(ContactPersonActivity instance, ResourceProvider session) {
        instance.resourceProvider = session;
    }

    public static void injectContactSource(ContactPersonActivity instance, DefaultValidationRules contactSource) {
        instance.contactSource = contactSource;
    }

}
