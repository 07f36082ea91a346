/*
 * Holds three values of independent types in public final fields, with no null checks.
 */
package wrappers;

public class Triple<T, U, V> {
  public final T first;

  public final U second;

  public final V third;

  public Triple(T first, U second, V third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
