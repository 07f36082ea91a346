/*
 * Accepts strings at least minLength chars long; null and empty both return allowEmpty, so with
 * minLength 3, "ab" fails, "abc" passes and "" follows the flag.
 */
package app.validation;

import validator.ValidationRule;

public class MinLengthRule implements ValidationRule
{
    private int minLength;
    private String message;
    private boolean allowEmpty = false;

    /**
     * The two-argument form rejects null and empty input.
     */
    public MinLengthRule(int minLength, String errorMessage)
    {
        init(minLength, errorMessage, false);
    }

    public MinLengthRule(int minLength, String errorMessage, boolean allowEmpty)
    {
        init(minLength, errorMessage, allowEmpty);
    }

    private void init(int minLength, String errorMessage, boolean allowEmpty)
    {
        this.minLength = minLength;
        this.message = errorMessage;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public String getMessage()
    {
        return message;
    }

    @Override
    public boolean isValid(String s)
    {
        if(s == null || s.isEmpty()) {
            return allowEmpty;
        }

        // length counts UTF-16 code units, so a character outside the Basic Multilingual Plane
        // counts as two.
        return s.length() >= minLength;
    }
}
