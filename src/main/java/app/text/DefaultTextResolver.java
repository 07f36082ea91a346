/*
 * Concrete TextResolver with no added behaviour; it is the type that TextResolverProvider creates.
 */
package app.text;

public class DefaultTextResolver extends TextResolver {

  public DefaultTextResolver() {}
}
