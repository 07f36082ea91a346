/*
 * Concrete subclass with no members, so the inherited rule sets can be instantiated.
 */
package validation;

public class DefaultValidationRules extends ValidationRules {

}
