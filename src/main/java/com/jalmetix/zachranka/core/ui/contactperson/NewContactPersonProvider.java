/*
 * Exposes whether the launch arguments carry no person, meaning a new one.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

public final class NewContactPersonProvider {
    public static boolean provideIsNewPerson(ContactPersonComponent.ContactPersonArguments arguments) {
        return arguments.isNewPerson();
    }
}
