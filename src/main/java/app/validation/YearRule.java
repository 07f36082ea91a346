/*
 * Accepts a four-digit year no later than the current UTC year and at most 150 years before it;
 * future years fail, and null or empty passes.
 */
package app.validation;

import java.util.Calendar;
import java.util.TimeZone;

public class YearRule extends RegexRule
{
    public YearRule(String errorMessage)
    {
        super("^[0-9]{4}$", errorMessage, true);
    }

    @Override
    public boolean isValid(String s)
    {
        if (s == null || s.isEmpty()) {
            return allowEmpty;
        }

        if (!s.matches("^[0-9]{4}$")) {
            return false;
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        try { // check age between ranges
            // parseInt cannot fail after the pattern check, since any four digits fit in an int.
            int year = Integer.parseInt(s);
            int age = (calendar.get(Calendar.YEAR) - year);
            return age >= 0 && age <= 150;
        }
        catch (NumberFormatException nfe) {
            return false;
        }
    }
}
