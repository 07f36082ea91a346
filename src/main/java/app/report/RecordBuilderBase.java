/*
 * Shared formatting and encoding for the record builders. Fields are joined with semicolons behind
 * a leading semicolon, shifted by CharShifter with the given offset, and preceded by the unshifted
 * prefix.
 */
package app.report;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;

import app.format.CharShifter;
import app.timeutil.DateParser;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public abstract class RecordBuilderBase {
    private String join(ArrayList<String> parts)
    {
        StringBuilder message =new StringBuilder();
        for (int j = 0; j < parts.size(); j++) {
            if(j > 0)
            {
                message.append(";");
            }
            message.append(parts.get(j));
        }
        return message.toString();
    }

    /**
     * ["a","b"] becomes ";a;b" before shifting. encodedLength runs this same method, so a length
     * check and the final encode differ only in the random prefix drawn.
     */
    String encode(ArrayList<String> parts, Integer offset, String prefix)
    {
        String raw = ";" + join(parts);
        return prefix + CharShifter.shiftChars(raw, offset);
    }

    /**
     * Only Boolean.TRUE gives "1"; false and null give "0".
     */
    String toDigit(Boolean b)
    {
        return b == Boolean.TRUE? "1" : "0";
    }

    String formatDecimal(Double d, int precision)
    {
        return formatDecimalStripped(d,precision,false);
    }

    /**
     * Rounds the decimal string of d half-even to the given precision, so 12.345 at 2 gives
     * "12.34". With strip set, 3.10 gives "3.1" and 5.0 gives "5".
     */
    String formatDecimalStripped(Double d, int precision, boolean strip)
    {
        BigDecimal test = new BigDecimal(""+d).setScale(precision, RoundingMode.HALF_EVEN);
        return (strip? test.stripTrailingZeros() : test).toPlainString();
    }

    String intToString(Integer i)
    {
        return i.toString();
    }

    String formatDateTime(final LocalDateTime input)
    {
        // The pattern gives day/month/two-digit year, then 24-hour time with seconds.
        return DateTimeFormatter.ofPattern("dd/MM/yy/HH:mm:ss",DateParser.ISO_LOCALE).format(input);
    }
    /**
     * min is inclusive and max exclusive, and each call creates a new SecureRandom.
     */
    int randomInt(int min, int max) {
        SecureRandom rand = new SecureRandom();
        return rand.nextInt(max-min)+min;
    }

    int encodedLength(ArrayList<String> parts, Integer offset, String prefix)
    {
        String r = encode(parts,offset,prefix);
        return r.length();
    }

}
