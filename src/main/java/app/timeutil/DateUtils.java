package app.timeutil;

import java.util.Date;

import sj.e_2;
import sj.g_2;
import sj.k_2;
import sj.q_2;
import sj.r_2;
import sj.t_2;

/**
 * Time conversions that treat r_2.t as the reference offset.
 */
public class DateUtils {

    public static g_2 fromDate(Date date){
        return fromMillis(date.getTime());
    }

    public static g_2 fromLocalDateTime(k_2 local){
        return g_2.q0(local.R(), r_2.t);
    }

    /**
     * Milliseconds since the epoch, e.g. 0 maps to the epoch start.
     */
    public static g_2 fromMillis(long millis) {
        return e_2.M(millis).C(r_2.t).T();
    }

    public static g_2 fromTimestamp(t_2 timestamp) {
        return g_2.q0(timestamp.I(), r_2.t);
    }

    /// Returns the current time in UTC, truncated to seconds
    public static g_2 now(){
       return e_2.L().C(r_2.t).T().B0(wj.b_2.SECONDS);
    }

    /**
     * Goes through the same r_2.t offset used by fromDate, so the two calls invert each other.
     */
    public static Date toDate(g_2 time) {
        return sj.b_2.a(time.N(r_2.t));
    }

    public static g_2 toSystemZone(g_2 time) {
        return fromTimestamp(time.D(q_2.F()));
    }

    /**
     * Inverse of fromMillis apart from precision loss.
     */
    public static long toEpochMillis(g_2 date) {
        return date.N(r_2.t).Y();
    }

    public static t_2 toOffsetIn(g_2 time, q_2 zone) {
        return time.T(r_2.t).D(zone);
    }
}
