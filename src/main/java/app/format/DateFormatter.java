/*
 * Formats date-times for display after converting them with DateUtils.toOffsetIn to the device's
 * default zone. Day and month have no leading zeros, and formatDateTime adds a 24-hour clock.
 */
package app.format;

import app.timeutil.DateParser;
import app.timeutil.DateUtils;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import org.threeten.bp.format.DateTimeFormatter;

public class DateFormatter {
    public static String formatDate(LocalDateTime date) {
        return DateTimeFormatter.ofPattern("d.M.yyyy", DateParser.ISO_LOCALE).format(DateUtils.toOffsetIn(date, ZoneId.systemDefault()));
    }

    public static String formatDateTime(LocalDateTime date) {
        return DateTimeFormatter.ofPattern("d.M.yyyy H:mm", DateParser.ISO_LOCALE).format(DateUtils.toOffsetIn(date, ZoneId.systemDefault()));
    }
}
