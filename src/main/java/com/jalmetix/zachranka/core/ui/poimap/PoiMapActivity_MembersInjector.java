/*
 * Assigns PoiMapActivity's markerIconFactory field from outside, for Dagger field injection.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import app.poimap.PoiMarkerFactory;

import dagger.MembersInjector;

public final class PoiMapActivity_MembersInjector {
  public static void injectMarkerIconFactory(PoiMapActivity instance,
      PoiMarkerFactory markerIconFactory) {
    instance.markerIconFactory = markerIconFactory;
  }
}
