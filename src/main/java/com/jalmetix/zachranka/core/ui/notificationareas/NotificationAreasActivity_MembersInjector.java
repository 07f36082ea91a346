/*
 * Static setters that store a given resource helper and presenter into the activity's
 * package-private fields, which the activity reads once it has been injected.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import app.areas2.NotificationAreasPresenter;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class NotificationAreasActivity_MembersInjector {

  public static void injectResourceHelper(NotificationAreasActivity instance, ResourceProvider resourceProvider) {
    instance.resourceHelper = resourceProvider;
  }

  public static void injectPresenter(NotificationAreasActivity instance,
      NotificationAreasPresenter presenter) {
    instance.presenter = presenter;
  }
}
