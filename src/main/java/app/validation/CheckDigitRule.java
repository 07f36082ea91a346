/*
 * Accepts exactly nine digits whose last digit equals the weighted sum of the first eight modulo
 * 10, with weights alternating 3 and 7; null or empty passes.
 */
package app.validation;

public class CheckDigitRule extends RegexRule
{
    public CheckDigitRule(String errorMessage)
    {
        super("^[0-9]{9}$", errorMessage, true);
    }

    @Override
    public boolean isValid(String s)
    {
        if (!super.isValid(s)) {
            return false;
        }

        // The parent already returned allowEmpty for empty input; this check also keeps charAt off
        // an empty string.
        if (s == null || s.length() <= 0) {
            return allowEmpty;
        }

        int sum = 0;
        // Example: 12345678 gives 3+14+9+28+15+42+21+56 = 188, so 123456788 is valid.
        for (int i = 0; i < s.length() - 1; ++i) {
            int digit = Integer.parseInt(s.charAt(i) + "");
            int tmp = (i % 2) == 0 ? digit * 3 : digit * 7;
            sum += tmp;
        }

        int lastDigit = Integer.parseInt(s.charAt(s.length() - 1) + "");

        return (sum % 10) == lastDigit;
    }
}
