/*
 * Provider that builds DefaultValidationRules and sets its resources field from the wrapped
 * ResourceProvider provider; each get call yields a new instance and asks that provider again.
 */
package validation;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class ValidationRulesFactory implements Provider {
  private final javax.inject.Provider<ResourceProvider> resourcesProvider;

  public ValidationRulesFactory(javax.inject.Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ValidationRulesFactory create(javax.inject.Provider<ResourceProvider> resourcesProvider) {
    return new ValidationRulesFactory(resourcesProvider);
  }

  public static DefaultValidationRules newInstance() {
    return new DefaultValidationRules();
  }

  @Override
  public DefaultValidationRules get() {
    DefaultValidationRules instance = newInstance();
    ValidationRulesInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }
}
