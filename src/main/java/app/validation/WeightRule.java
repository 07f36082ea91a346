/*
 * Accepts input whose first whitespace-separated token is a number from 30 to 250, so "75 kg"
 * passes and "25" fails; null or empty passes.
 */
package app.validation;

public class WeightRule extends RegexRule
{
    public WeightRule(String errorMessage)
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
            // Unlike HeightRule, two-digit values from 30 upward pass.
            return test && (value >= 30 && value <= 250);
        }
        catch (NumberFormatException e) {
            return false;
        }
    }
}
