package app.timeutil;

import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * Time conversions that treat ZoneOffset.t as the reference offset.
 */
public class DateUtils {

    public static LocalDateTime fromDate(Date date){
        return fromMillis(date.getTime());
    }

    public static LocalDateTime fromLocalDateTime(OffsetDateTime local){
        return LocalDateTime.q0(local.R(), ZoneOffset.t);
    }

    /**
     * Milliseconds since the epoch, e.g. 0 maps to the epoch start.
     */
    public static LocalDateTime fromMillis(long millis) {
        return Instant.M(millis).C(ZoneOffset.t).T();
    }

    public static LocalDateTime fromTimestamp(ZonedDateTime timestamp) {
        return LocalDateTime.q0(timestamp.I(), ZoneOffset.t);
    }

    /// Returns the current time in UTC, truncated to seconds
    public static LocalDateTime now(){
       return Instant.L().C(ZoneOffset.t).T().B0(org.threeten.bp.temporal.ChronoUnit.SECONDS);
    }

    /**
     * Goes through the same ZoneOffset.t offset used by fromDate, so the two calls invert each other.
     */
    public static Date toDate(LocalDateTime time) {
        return org.threeten.bp.DateTimeUtils.a(time.N(ZoneOffset.t));
    }

    public static LocalDateTime toSystemZone(LocalDateTime time) {
        return fromTimestamp(time.D(ZoneId.F()));
    }

    /**
     * Inverse of fromMillis apart from precision loss.
     */
    public static long toEpochMillis(LocalDateTime date) {
        return date.N(ZoneOffset.t).Y();
    }

    public static ZonedDateTime toOffsetIn(LocalDateTime time, ZoneId zone) {
        return time.T(ZoneOffset.t).D(zone);
    }
}
