package com.jalmetix.zachranka.core.data.model.response;

/**
 * Value layer of EmptyResponse: there are no properties, so all instances are equal.
 */
abstract class $AutoValue_EmptyResponse extends EmptyResponse {

  $AutoValue_EmptyResponse() {
  }

  @Override
  public String toString() {
    return "EmptyResponse{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no properties, any two EmptyResponse instances are equal, which matches the constant
    // hash of 1.
    if (o instanceof EmptyResponse) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }
}
