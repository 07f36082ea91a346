/*
 * Static setters that store the email intent factory, the support presenter and the resource
 * provider into ReportProblemActivity's package-private fields; onCreate and the form code read
 * them, so they must be set before those run.
 */
package com.jalmetix.zachranka.core.ui.reportproblem;

import app.support.SupportEmailPresenter;

import resources.ResourceProvider;
import intents.EmailIntentFactory;

import dagger.MembersInjector;

public final class ReportProblemActivityMembersInjector {

  public static void injectEmailIntentFactory(ReportProblemActivity instance,
      EmailIntentFactory emailIntentFactory) {
    instance.emailIntentFactory = emailIntentFactory;
  }

  public static void injectPresenter(ReportProblemActivity instance,
      SupportEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceProvider(ReportProblemActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
