/*
 * Requires exactly four digits; null or empty fails.
 */
package app.validation;

public class FourDigitRule extends RegexRule
{
    public FourDigitRule(String errorMessage)
    {
        super("^[0-9]{4}$", errorMessage, false);
    }
}
