/*
 * Dagger subcomponent that injects ReportProblemActivity; its factory, which only code in this
 * package can build, hands the activity to ContextModule.
 */
package com.jalmetix.zachranka.core.ui.reportproblem;

import app.injection.ProviderMembersInjector;
import app.di.ContextModule;

public interface ReportProblemSubcomponent extends ProviderMembersInjector<ReportProblemActivity> {
  class ReportProblemSubcomponentFactory extends ContextModule<ReportProblemActivity> {
    ReportProblemSubcomponentFactory(ReportProblemActivity activity) {
      super(activity);
    }
  }
}
