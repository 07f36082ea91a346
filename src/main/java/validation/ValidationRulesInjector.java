/*
 * One static setter that writes a ResourceProvider into the resources field of a ValidationRules.
 */
package validation;

import dagger.MembersInjector;

import resources.ResourceProvider;

public final class ValidationRulesInjector {
  public static void injectResources(ValidationRules instance, ResourceProvider resources) {
    instance.resources = resources;
  }
}
