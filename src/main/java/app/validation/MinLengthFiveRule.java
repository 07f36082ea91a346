/*
 * Requires at least five characters, while null or empty input passes.
 */
package app.validation;

public class MinLengthFiveRule extends MinLengthRule
{
    public MinLengthFiveRule(String errorMessage)
    {
        super(5, errorMessage, true);
    }
}
