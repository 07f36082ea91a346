/*
 * Static setter that assigns the intent factory to LocatorHungaryFragment's urlBuilder field.
 */
package com.jalmetix.zachranka.core.ui.locator;

import dagger.MembersInjector;
import intents.EmailIntentFactory;

public final class LocatorHungaryFragmentMembersInjector {
  public static void injectUrlBuilder(LocatorHungaryFragment instance,
      EmailIntentFactory urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
