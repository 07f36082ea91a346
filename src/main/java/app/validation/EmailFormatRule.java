package app.validation;

import android.util.Patterns;

/**
 * Accepts an empty text or a well-formed e-mail address.
 */
public class EmailFormatRule extends RegexRule
{
    public EmailFormatRule(String errorMessage)
    {
        // Uses the platform EMAIL_ADDRESS pattern rather than its own regex.
        super(Patterns.EMAIL_ADDRESS.pattern(), errorMessage, true);
    }
}
