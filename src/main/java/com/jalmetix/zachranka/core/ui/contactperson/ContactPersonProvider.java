/*
 * Exposes the person from the launch arguments to injection; it is null when none was passed.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

public final class ContactPersonProvider {

    public static ContactPerson provideContactPerson(ContactPersonComponent.ContactPersonArguments arguments) {
        return arguments.getPerson();
    }
}
