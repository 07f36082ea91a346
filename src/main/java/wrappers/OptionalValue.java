package wrappers;

import java.util.Objects;

/**
 * Holds one value or none; of rejects null, so a null value only ever means the instance is empty.
 */
public class OptionalValue<T> {

  /**
   * If non-null, the value; if null, indicates no value is present
   */
  private final T value;

  /**
   * Returns a new empty instance. No value is present for it.
   *
   * @param <T> Type of the non-existent value
   * @return an empty instance
   */
  public static <T> OptionalValue<T> empty() {
    return new OptionalValue<>();
  }

  /**
   * Throws NullPointerException for a null value; use empty instead.
   */
  public static <T> OptionalValue<T> of(T value) {
    return new OptionalValue<>(value);
  }

  public T getValue() {
    return this.value;
  }

  /**
   * Constructs an instance with the value present.
   *
   * @param value the non-null value to be present
   * @throws NullPointerException if value is null
   */
  private OptionalValue(T value) {
    this.value = Objects.requireNonNull(value);
  }

  /**
   * Constructs an empty instance.
   */
  private OptionalValue() {
    this.value = null;
  }

}
