/*
 * Exposes the picker flag from the launch arguments to injection.
 */
package com.jalmetix.zachranka.core.ui.contactperson;

public final class ContactPersonPickerProvider {
    public static boolean providePickerMode(ContactPersonComponent.ContactPersonArguments arguments) {
        return arguments.isPickerMode();
    }
}
