// Stand-in for the unserved three-word-address SDK. The device engine names each square of about
// 3 x 3 m by three words built from syllables: the square's index written in base 10^6, one word
// a digit. Same square, same words; neighbouring squares differ. The words are this stand-in's own,
// not the real service's.
package com.what3words.javasdk;

import android.content.Context;

public final class W3wEngines {
    private static final String[] ONSETS = {"b", "d", "f", "g", "k", "l", "m", "n", "p", "r"};
    private static final String[] VOWELS = {"a", "e", "i", "o", "u", "ai", "ei", "oa", "ou", "ea"};
    private static final double STEP = 3.0 / 111_320.0;

    private W3wEngines() {
    }

    public static IEngine newDeviceEngine(Context context) {
        return (coordinates, language) -> {
            if (Math.abs(coordinates.getLat()) > 90 || Math.abs(coordinates.getLng()) > 180) return new Optional<>(null);
            long row = (long) Math.floor((coordinates.getLat() + 90) / STEP);
            long column = (long) Math.floor((coordinates.getLng() + 180) / STEP);
            long index = row * (long) Math.ceil(360 / STEP) + column;
            String[] words = new String[3];
            for (int i = 2; i >= 0; i--) {
                words[i] = word((int) (index % 1_000_000));
                index /= 1_000_000;
            }
            return new Optional<>(words[0] + "." + words[1] + "." + words[2]);
        };
    }

    // Three syllables, each an onset and a vowel chosen by two decimal digits of the number.
    private static String word(int number) {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int pair = number % 100;
            word.append(ONSETS[pair / 10]).append(VOWELS[pair % 10]);
            number /= 100;
        }
        return word.toString();
    }
}
