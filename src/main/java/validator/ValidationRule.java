package validator;

/**
 * One check of a text input, with the message shown when the text fails it.
 */
public interface ValidationRule {

    String getMessage();

    /**
     * The validity stream passes "" when the text is missing.
     */
    boolean isValid(String s);
}
