package app.timeutil;

import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * Time conversions that treat ZoneOffset.UTC as the reference offset.
 */
public class DateUtils {

    public static LocalDateTime fromDate(Date date){
        return fromMillis(date.getTime());
    }

    public static LocalDateTime fromLocalDateTime(OffsetDateTime local){
        return LocalDateTime.ofInstant(local.toInstant(), ZoneOffset.UTC);
    }

    /**
     * Milliseconds since the epoch, e.g. 0 maps to the epoch start.
     */
    public static LocalDateTime fromMillis(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDateTime();
    }

    public static LocalDateTime fromTimestamp(ZonedDateTime timestamp) {
        return LocalDateTime.ofInstant(timestamp.toInstant(), ZoneOffset.UTC);
    }

    /// Returns the current time in UTC, truncated to seconds
    public static LocalDateTime now(){
       return Instant.now().atOffset(ZoneOffset.UTC).toLocalDateTime().truncatedTo(org.threeten.bp.temporal.ChronoUnit.SECONDS);
    }

    /**
     * Goes through the same ZoneOffset.UTC offset used by fromDate, so the two calls invert each other.
     */
    public static Date toDate(LocalDateTime time) {
        return org.threeten.bp.DateTimeUtils.toDate(time.toInstant(ZoneOffset.UTC));
    }

    public static LocalDateTime toSystemZone(LocalDateTime time) {
        return fromTimestamp(time.atZone(ZoneId.systemDefault()));
    }

    /**
     * Inverse of fromMillis apart from precision loss.
     */
    public static long toEpochMillis(LocalDateTime date) {
        return date.toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    public static ZonedDateTime toOffsetIn(LocalDateTime time, ZoneId zone) {
        return time.atOffset(ZoneOffset.UTC).atZoneSameInstant(zone);
    }
}
