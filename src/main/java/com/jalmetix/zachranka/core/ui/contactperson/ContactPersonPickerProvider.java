package com.jalmetix.zachranka.core.ui.contactperson;

public final class ContactPersonPickerProvider implements javax.inject.Provider {
    /**
     * Returns the "contactPersonPicker" flag, which is false when absent.
     */
    public static boolean providePickerMode(ContactPersonComponent.ContactPersonArguments arguments) {
        return arguments.isPickerMode();
    }
}
