/*
 * Static setter that writes the injected EmailIntentFactory into ImportantInfoActivity's
 * browserIntentFactory field.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import dagger.MembersInjector;

import intents.EmailIntentFactory;

public final class ImportantInfoActivityInjector {

    public static void injectBrowserIntentFactory(final ImportantInfoActivity p_object, final EmailIntentFactory p_value) {
        p_object.browserIntentFactory = p_value;
    }

}
