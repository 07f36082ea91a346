// Stand-in for the unserved three-word-address SDK: a value that may be absent.
package com.what3words.javasdk;

public class Optional<T> {
    private final T value;

    Optional(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        return value;
    }
}
