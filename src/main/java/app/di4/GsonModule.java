/*
 * Builds the Gson configuration: provideGsonBuilder assembles a GsonBuilder with the ThreeTen
 * adapters, two type adapter factories, LocalDateTime and Date converters and an exclusion
 * strategy, and createGson turns such a builder into a Gson.
 */
package app.di4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalmetix.zachranka.core.data.typeadapter.GsonAdapterFactory;
import com.jalmetix.zachranka.core.helpers.serialization.gson.DateConverter;
import com.jalmetix.zachranka.core.helpers.serialization.gson.ExcludeExclusionStrategy;
import com.jalmetix.zachranka.core.helpers.serialization.gson.LocalDateTimeConverter;
import com.jalmetix.zachranka.core.helpers.serialization.gson.PostProcessingEnabler;

import java.util.Date;

import org.threeten.bp.LocalDateTime;
import org.aaronhe.threetengson.ThreeTenGsonAdapter;

public class GsonModule {

    static Gson createGson(GsonBuilder gsonBuilder) {
        return gsonBuilder.create();
    }

    static GsonBuilder provideGsonBuilder() {
        // A new builder is made on each call, so one caller's changes to it never reach another.
        // Gson consults later registrations first, so the converters registered below take
        // precedence over any ThreeTen adapter for the same type.
        return ThreeTenGsonAdapter.registerAll(new GsonBuilder())
                .registerTypeAdapterFactory(GsonAdapterFactory.createDefault())
                .registerTypeAdapterFactory(new PostProcessingEnabler())
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeConverter())
                .registerTypeAdapter(Date.class, new DateConverter())
                .setExclusionStrategies(new ExcludeExclusionStrategy());
    }
}
