package app.threeten;

import app.json.TypeAdapterRegistry;

import time.DateTime;
import app.time.Instant;
import app.time.LocalDate;
import app.time.LocalTime;
import app.time.OffsetDateTime;
import app.time.OffsetTime;
import app.time.ZonedDateTime;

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
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerAll(TypeAdapterRegistry registry) {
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
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerInstant(TypeAdapterRegistry registry) {
        // Each register method creates a new converter instance per call and returns whatever
        // register returns.
        return registry.register(Instant.class, new InstantConverter());
    }

    /**
     * Registers a converter for {@link LocalDate}.
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerLocalDate(TypeAdapterRegistry registry) {
        return registry.register(LocalDate.class, new LocalDateConverter());
    }

    /**
     * Registers a converter for {@link DateTime}.
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerLocalDateTime(TypeAdapterRegistry registry) {
        // DateTime is paired with the LocalDateTime converter, so it is read and written in that
        // converter's format.
        return registry.register(DateTime.class, new LocalDateTimeConverter());
    }

    /**
     * Registers a converter for {@link LocalTime}.
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerLocalTime(TypeAdapterRegistry registry) {
        return registry.register(LocalTime.class, new LocalTimeConverter());
    }

    /**
     * Registers a converter for {@link OffsetDateTime}.
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerOffsetDateTime(TypeAdapterRegistry registry) {
        return registry.register(OffsetDateTime.class, new OffsetDateTimeConverter());
    }

    /**
     * Registers a converter for {@link OffsetTime}.
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerOffsetTime(TypeAdapterRegistry registry) {
        return registry.register(OffsetTime.class, new OffsetTimeConverter());
    }

    /**
     * Registers a converter for {@link ZonedDateTime}.
     * @param registry {@link TypeAdapterRegistry}
     */
    public static TypeAdapterRegistry registerZonedDateTime(TypeAdapterRegistry registry) {
        return registry.register(ZonedDateTime.class, new ZonedDateTimeConverter());
    }
}
