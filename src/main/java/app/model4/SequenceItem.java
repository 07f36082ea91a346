package app.model4;

/**
 * A numbered step with its title.
 */
public abstract class SequenceItem {

    public abstract String getNumber();

    public abstract String getTitle();
}
