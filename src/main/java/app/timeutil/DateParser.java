/*
 * Formats local times as UTC offset strings and parses text in three formats, falling through to
 * the next on any exception.
 */
package app.timeutil;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

public class DateParser {
    public static Locale ISO_LOCALE = new Locale("en", "US", "POSIX");

    public static String format(LocalDateTime time) {
        // The time is taken as UTC, so ISO_OFFSET_DATE_TIME ends the text with Z.
        return org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time.atOffset(ZoneOffset.UTC));
    }

    public static LocalDateTime parse(String text) {
        try {
            // First try: the Z pattern with a numeric offset, so 10:00:00+0200 becomes 08:00:00
            // UTC.
            return DateUtils.fromLocalDateTime( OffsetDateTime.from(
                    org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", ISO_LOCALE).parse(text, OffsetDateTime.FROM))
            );
        } catch (Exception e) {
            try {
                return DateUtils.fromLocalDateTime(
                        OffsetDateTime.from(org.threeten.bp.format.DateTimeFormatter.ISO_DATE_TIME.parse(text, OffsetDateTime.FROM))

                );
            } catch (Exception ignored) {
                // Last try reads text with no offset as system-zone local time; if this also
                // fails, its exception reaches the caller.
                return DateUtils.toSystemZone(LocalDateTime.from(org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(text, LocalDateTime.FROM)));
            }
        }
    }

}
