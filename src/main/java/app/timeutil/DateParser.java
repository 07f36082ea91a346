package app.timeutil;

import java.util.Locale;

import sj.g_2;
import sj.k_2;
import sj.r_2;

/**
 * Parsing tries three formats in turn and returns the first that succeeds.
 */
public class DateParser {
    public static Locale ISO_LOCALE = new Locale("en", "US", "POSIX");

    public static String format(g_2 time) {
        return uj.b_2.t.b(time.T(r_2.t));
    }

    public static g_2 parse(String text) {
        try {
            // First try: pattern with a numeric offset, e.g. "2020-01-02T03:04:05+0100".
            return DateUtils.fromLocalDateTime( k_2.F(
                    uj.b_2.h("yyyy-MM-dd'T'HH:mm:ssZ", ISO_LOCALE).i(text, k_2.q))
            );
        } catch (Exception e) {
            // Second try uses another predefined formatter; a failure there falls through to the
            // last one.
            try {
                return DateUtils.fromLocalDateTime(
                        k_2.F(uj.b_2.o.i(text, k_2.q))

                );
            } catch (Exception ignored) {
                // Last try; a failure here propagates to the caller.
                return DateUtils.toSystemZone(g_2.X(uj.b_2.n.i(text, g_2.r)));
            }
        }
    }

}
