/*
 * Applies the minimum length to the text after TextCleaner.clean, TextSanitizer.sanitize and trim;
 * empty is never allowed, so null fails at once.
 */
package app.validation;

import app.text.TextSanitizer;

import app.text.TextCleaner;

public class TrimmedMinLengthRule extends MinLengthRule
{
    public TrimmedMinLengthRule(int minLength, String errorMessage)
    {
        super(minLength, errorMessage, false);
    }

    @Override
    public boolean isValid(String s)
    {
        if (s == null) {
            return super.isValid(s);
        }

        String result = TextSanitizer.sanitize(TextCleaner.clean(s));
        // Surrounding whitespace does not count toward the length.
        return super.isValid(result.trim());
    }
}
