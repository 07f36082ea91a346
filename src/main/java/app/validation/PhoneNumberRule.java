/*
 * Accepts any non-empty run of digits and plus signs in any order, so "+" alone and "12+34" both
 * pass.
 */
package app.validation;

public class PhoneNumberRule extends RegexRule
{
    public PhoneNumberRule(String errorMessage)
    {
        super("^[+0123456789]+$", errorMessage, false);
    }

    public PhoneNumberRule(String errorMessage, boolean allowEmpty)
    {
        super("^[+0123456789]+$", errorMessage, allowEmpty);
    }
}
