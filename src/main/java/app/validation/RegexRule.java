/*
 * Base rule for the pattern checks: null and empty return allowEmpty, and any other string must
 * match the pattern as a whole, since String.matches anchors the full input.
 */
package app.validation;

import validator.ValidationRule;

public class RegexRule implements ValidationRule
{
    private String pattern;
    private String message;
    /**
     * Public so subclasses that override isValid can apply the same empty rule.
     */
    public boolean allowEmpty = false;

    public RegexRule(String pattern, String errorMessage, boolean allowEmpty)
    {
        init(pattern, errorMessage, allowEmpty);
    }

    private void init(String pattern, String errorMessage, boolean allowEmpty)
    {
        this.pattern = pattern;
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
        if (s == null || s.isEmpty()) {
            return allowEmpty;
        }

        // The pattern is compiled again on every call.
        return s.matches(pattern);
    }
}
