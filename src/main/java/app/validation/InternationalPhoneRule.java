/*
 * Accepts + or 00, then digits with no leading zero in the country part or in the number, such as
 * 0012345; the one-argument constructor rejects empty input.
 */
package app.validation;

public class InternationalPhoneRule extends RegexRule
{
    public InternationalPhoneRule(String errorMessage)
    {
        super("^(\\+|00)[1-9][0-9]{0,2}[1-9][0-9]{2,14}$", errorMessage, false);
    }

    public InternationalPhoneRule(String errorMessage, boolean allowEmpty)
    {
        super("^(\\+|00)[1-9][0-9]{0,2}[1-9][0-9]{2,14}$", errorMessage, allowEmpty);
    }
}
