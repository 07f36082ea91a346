/*
 * Accepts strings up to maxLength chars. allowEmpty is always false here, so null fails while an
 * empty string passes, its length 0 being within the limit.
 */
package app.validation;

import validator.ValidationRule;

public class MaxLengthRule implements ValidationRule
{
    private int maxLength;
    private String message;
    private boolean allowEmpty = false;

    public MaxLengthRule(int maxLength, String errorMessage)
    {
        init(maxLength, errorMessage, false);
    }

    private void init(int maxLength, String errorMessage, boolean allowEmpty)
    {
        this.maxLength = maxLength;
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
        if(s == null) {
            return allowEmpty;
        }

        // length counts UTF-16 code units, so a character outside the Basic Multilingual Plane
        // counts as two.
        return s.length() <= maxLength;
    }
}
