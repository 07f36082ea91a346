package app.threeten;

import com.google.gson.GsonBuilder;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZonedDateTime;

import org.aaronhe.threetengson.InstantConverter;
import org.aaronhe.threetengson.LocalDateConverter;
import org.aaronhe.threetengson.LocalDateTimeConverter;
import org.aaronhe.threetengson.LocalTimeConverter;
import org.aaronhe.threetengson.OffsetDateTimeConverter;
import org.aaronhe.threetengson.OffsetTimeConverter;
import org.aaronhe.threetengson.ZonedDateTimeConverter;

/**
 * Registers ThreeTenGson converters against the app.time types.
 */
public class ThreeTenConverters {
    /**
     * Registers converters for all ThreeTen datatypes.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerAll(GsonBuilder registry) {
        // The return values of the separate register calls are dropped; the registry passed in is
        // returned so the caller can go on using it.
        registerInstant(registry);
        registerLocalDate(registry);
        registerLocalDateTime(registry);
        registerLocalTime(registry);
        registerLocalDate(registry);
        registerOffsetDateTime(registry);
        registerOffsetTime(registry);
        registerZonedDateTime(registry);

        return registry;
    }

    /**
     * Registers a converter for {@link Instant}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerInstant(GsonBuilder registry) {
        // Each register method creates a new converter instance per call and returns whatever
        // register returns.
        return registry.registerTypeAdapter(Instant.class, new InstantConverter());
    }

    /**
     * Registers a converter for {@link LocalDate}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerLocalDate(GsonBuilder registry) {
        return registry.registerTypeAdapter(LocalDate.class, new LocalDateConverter());
    }

    /**
     * Registers a converter for {@link LocalDateTime}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerLocalDateTime(GsonBuilder registry) {
        // LocalDateTime is paired with the LocalDateTime converter, so it is read and written in that
        // converter's format.
        return registry.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeConverter());
    }

    /**
     * Registers a converter for {@link LocalTime}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerLocalTime(GsonBuilder registry) {
        return registry.registerTypeAdapter(LocalTime.class, new LocalTimeConverter());
    }

    /**
     * Registers a converter for {@link OffsetDateTime}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerOffsetDateTime(GsonBuilder registry) {
        return registry.registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeConverter());
    }

    /**
     * Registers a converter for {@link OffsetTime}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerOffsetTime(GsonBuilder registry) {
        return registry.registerTypeAdapter(OffsetTime.class, new OffsetTimeConverter());
    }

    /**
     * Registers a converter for {@link ZonedDateTime}.
     * @param registry {@link GsonBuilder}
     */
    public static GsonBuilder registerZonedDateTime(GsonBuilder registry) {
        return registry.registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeConverter());
    }
}
