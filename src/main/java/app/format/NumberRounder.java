package app.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberRounder {
    /**
     * Rundet eine Dezimalzahl (HALF_EVEN) auf eine bestimmte Anzahl an Nachkommastellen
     * @param n Zahl, die gerundet werden soll
     * @param digits Anzahl der Nachkommastellen, auf die gerundet werden soll.
     * @param stripTrailingZeros true, wenn "aufgefüllte" Nullen entfernt werden sollen.
     * @return die gerundete Zahl
     */
    public static BigDecimal roundNumber(Double n, int digits, boolean stripTrailingZeros) {
        // Going through the string form of the Double uses its shortest decimal representation.
        // 0.1 becomes exactly 0.1 instead of the long binary expansion. A null n becomes "null"
        // and makes the constructor throw.
        BigDecimal toRound = new BigDecimal("" + n);
        return roundDecimal(toRound, digits, stripTrailingZeros);
    }

    /**
     * Rundet eine Dezimalzahl (HALF_EVEN) auf eine bestimmte Anzahl an Nachkommastellen
     * @param n Zahl, die gerundet werden soll
     * @param digits Anzahl der Nachkommastellen, auf die gerundet werden soll.
     * @param stripTrailingZeros true, wenn "aufgefüllte" Nullen entfernt werden sollen.
     * @return die gerundete Zahl
     */
    public static BigDecimal roundDecimal(BigDecimal n, int digits, boolean stripTrailingZeros) {
        // HALF_EVEN rounds ties to the even digit: 2.5 at 0 digits gives 2, and 3.5 gives 4.
        BigDecimal rounded = n.setScale(digits, RoundingMode.HALF_EVEN);
        if (stripTrailingZeros) {
            // Stripping changes the scale. 1.50 becomes 1.5, and 100 becomes 1E+2, which shows up
            // as scientific notation through toString().
            rounded = rounded.stripTrailingZeros();
        }
        return rounded;
    }
}
