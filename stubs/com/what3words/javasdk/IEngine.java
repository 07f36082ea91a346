// Stand-in for the unserved three-word-address SDK: converts a position to three words.
package com.what3words.javasdk;

public interface IEngine {
    Optional<String> convertTo3WA(Coordinates coordinates, String language);
}
