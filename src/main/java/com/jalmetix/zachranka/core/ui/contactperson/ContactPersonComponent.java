/*
 * Describes the injection component for the contact-person screen and the launch arguments it is
 * built from; the three providers in this package read those arguments.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;

public interface ContactPersonComponent extends ProviderMembersInjector<ContactPersonActivity> {

    /**
     * Carries the activity (through ContextModule), the optional person and the picker flag read
     * from the launch intent.
     */
    class ContactPersonArguments extends ContextModule<ContactPersonActivity> {

        private final ContactPerson person;
        private final boolean contactPersonPicker;

        ContactPersonArguments(ContactPersonActivity view, ContactPerson person, boolean contactPersonPicker) {
            super(view);
            this.person = person;
            this.contactPersonPicker = contactPersonPicker;
        }

        ContactPerson getPerson() {
            return person;
        }

        boolean isPickerMode() {
            return contactPersonPicker;
        }

        /**
         * A null person, meaning none was passed in the intent, counts as a new person.
         */
        boolean isNewPerson() {
            return person == null;
        }
    }
}
