/*
 * Accepts input whose first whitespace-separated token is a number from 100 to 250, so "180 cm"
 * passes and "99" fails; null or empty passes.
 */
package app.validation;

public class HeightRule extends RegexRule
{
    public HeightRule(String errorMessage)
    {
        super("^[0-9]{2,3}$", errorMessage, true);
    }

    @Override
    public boolean isValid(String s)
    {
        if (s == null || s.isEmpty()) {
            return allowEmpty;
        }

        String[] params = s.split("\\s");
        // whitespace-only input splits into no parts
        if (params.length == 0) {
            return false;
        }
        // Leading whitespace makes the first token empty, which fails the pattern and makes
        // parseInt throw, giving false.
        s = params[0];

        boolean test = s.matches("^[0-9]{2,3}$");

        try {
            int value = Integer.parseInt(s);
            // Two-digit values match the pattern but are below 100, so only three digits can pass.
            return test && (value >= 100 && value <= 250);
        }
        catch (NumberFormatException e) {
            return false;
        }
    }
}
