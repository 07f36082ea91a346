/*
 * Checks that normalizing drops separators and turns a leading plus into 00, and that the
 * international form turns 00 into a plus but keeps a 06 number.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhoneNumberFormatterTest {
    @Test
    public void normalizesAndRestoresTheInternationalPrefix() {
        assertEquals("0036301234567", PhoneNumberFormatter.normalizePhoneNumber("+36 (30) 123-4567"));
        assertEquals("+36301234567", PhoneNumberFormatter.toInternationalNumber("0036 30/123 4567"));
        assertEquals("06301234567", PhoneNumberFormatter.toInternationalNumber("06 30 123 4567"));
    }
}
