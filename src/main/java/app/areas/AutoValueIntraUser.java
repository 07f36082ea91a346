/*
 * Concrete IntraUser plus the Gson type adapter that maps it to and from a JSON object with ten
 * snake_case keys. read() collects each known key into a local, ignores JSON nulls and unknown
 * keys, and calls the constructor only at the end, where IntraUserBase rejects missing required
 * fields. write() emits all ten keys in a fixed order. String, Platform, LocalDateTime and
 * Set<Integer> adapters are looked up from the supplied Gson on first use and cached in volatile
 * fields shared by read and write.
 */
package app.areas;

import java.io.IOException;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.model3.Platform;
import org.threeten.bp.LocalDateTime;

final class AutoValueIntraUser extends IntraUserBase {

    /**
     * Argument order must match IntraUserBase; the seventh value is the language.
     */
    AutoValueIntraUser(
            String deviceId,
            String deviceName,
            String appVersion,
            String systemVersion,
            Platform platform,
            String fcmToken,
            String userLanguage,
            LocalDateTime created,
            LocalDateTime updated,
            Set<Integer> areas) {
        super(deviceId,
                deviceName,
                appVersion,
                systemVersion,
                platform,
                fcmToken,
                userLanguage,
                created,
                updated,
                areas);
    }

    /**
     * Its only state is the Gson and the lazily filled adapter caches; IntraUser.typeAdapter
     * creates a new instance per call.
     */
    static final class IntraUserTypeAdapter extends TypeAdapter<IntraUser> {

        private final Gson gson;
        /**
         * One cached String adapter serves all six string keys in both directions, so whichever
         * string key is met first performs the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Platform> platformAdapter;
        /**
         * Shared by "created" and "updated". The date format therefore comes from whatever
         * LocalDateTime adapter the supplied Gson resolves.
         */
        private volatile TypeAdapter<LocalDateTime> dateTimeAdapter;
        /**
         * Typed as Set<Integer> so that set elements are decoded as Integer.
         */
        private volatile TypeAdapter<Set<Integer>> areasAdapter;

        IntraUserTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public IntraUser read(JsonReader input) throws IOException {
            // A top-level JSON null returns null without building an object.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                return null;
            }
            input.beginObject();
            // Every slot starts null, and a key absent from the JSON leaves its slot null until
            // the constructor checks it.
            String deviceId = null;
            String deviceName = null;
            String appVersion = null;
            String systemVersion = null;
            Platform platform = null;
            String fcmToken = null;
            String language = null;
            LocalDateTime created = null;
            LocalDateTime updated = null;
            Set<Integer> areas = null;
            // If a key repeats, the later non-null value overwrites the earlier one.
            while (input.hasNext()) {
                String name = input.nextName();
                // A JSON null is consumed and skipped, so it never replaces a value.
                // {"device_id":"a","device_id":null} keeps "a", and a lone null keeps the slot
                // null.
                if (input.peek() == JsonToken.NULL) {
                    input.nextNull();
                    continue;
                }
                switch (name) {
                    case "device_id": {
                        // The volatile field is copied into a local so the null check and the read
                        // use one adapter. Concurrent first calls may each look it up and store
                        // it.
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        // Reading consumes exactly one value, leaving the reader at the next name.
                        deviceId = stringAdapter.read(input);
                        continue;
                    }
                    case "device_name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        deviceName = stringAdapter.read(input);
                        continue;
                    }
                    case "app_version": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        appVersion = stringAdapter.read(input);
                        continue;
                    }
                    case "system_version": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        systemVersion = stringAdapter.read(input);
                        continue;
                    }
                    // Decoding of platform values is left entirely to the Gson adapter for
                    // Platform.
                    case "platform": {
                        TypeAdapter<Platform> platformAdapter = this.platformAdapter;
                        if (platformAdapter == null) {
                            this.platformAdapter = platformAdapter = gson.getAdapter(Platform.class);
                        }
                        platform = platformAdapter.read(input);
                        continue;
                    }
                    case "fcm_token": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        fcmToken = stringAdapter.read(input);
                        continue;
                    }
                    case "language": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        language = stringAdapter.read(input);
                        continue;
                    }
                    // created is required, so a missing or null value ends in
                    // NullPointerException("Null created") at construction.
                    case "created": {
                        TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
                        if (dateTimeAdapter == null) {
                            this.dateTimeAdapter = dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
                        }
                        created = dateTimeAdapter.read(input);
                        continue;
                    }
                    // updated may stay null; the constructor accepts that.
                    case "updated": {
                        TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
                        if (dateTimeAdapter == null) {
                            this.dateTimeAdapter = dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
                        }
                        updated = dateTimeAdapter.read(input);
                        continue;
                    }
                    case "areas": {
                        TypeAdapter<Set<Integer>> areasAdapter = this.areasAdapter;
                        if (areasAdapter == null) {
                            // getParameterized returns an untyped token, hence the unchecked cast
                            // covered by the method-level SuppressWarnings.
                            this.areasAdapter = areasAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(
                                    TypeToken.getParameterized(Set.class, Integer.class));
                        }
                        areas = areasAdapter.read(input);
                        continue;
                    }
                    // Unknown keys are skipped whole, nested content included. The switch then
                    // falls out and the loop moves on to the next name.
                    default: {
                        input.skipValue();
                    }
                }
            }
            input.endObject();
            // Any required slot still null here (deviceId, appVersion, systemVersion, platform,
            // language, created) makes the constructor throw. deviceName, fcmToken, updated and
            // areas may be null.
            return new AutoValueIntraUser(
                    deviceId,
                    deviceName,
                    appVersion,
                    systemVersion,
                    platform,
                    fcmToken,
                    language,
                    created,
                    updated,
                    areas);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter output, IntraUser object) throws IOException {
            // A null object is written as a bare JSON null.
            if (object == null) {
                output.nullValue();
                return;
            }
            // All ten keys are written in a fixed order regardless of which are null. A null
            // getter value goes through nullValue(), whose output for the pending name follows the
            // writer's serializeNulls setting.
            output.beginObject();
            output.name("device_id");
            if (object.getDeviceId() == null) {
                output.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                // Values pass through the same cached adapter that read() uses, so a custom String
                // adapter registered on the Gson applies both ways.
                stringAdapter.write(output, object.getDeviceId());
            }
            output.name("device_name");
            if (object.getDeviceName() == null) {
                output.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(output, object.getDeviceName());
            }
            output.name("app_version");
            if (object.getAppVersion() == null) {
                output.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(output, object.getAppVersion());
            }
            output.name("system_version");
            if (object.getSystemVersion() == null) {
                output.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(output, object.getSystemVersion());
            }
            output.name("platform");
            // For IntraUserBase instances platform is never null, so the else branch is taken.
            if (object.getPlatform() == null) {
                output.nullValue();
            } else {
                TypeAdapter<Platform> platformAdapter = this.platformAdapter;
                if (platformAdapter == null) {
                    this.platformAdapter = platformAdapter = gson.getAdapter(Platform.class);
                }
                platformAdapter.write(output, object.getPlatform());
            }
            output.name("fcm_token");
            if (object.getFcmToken() == null) {
                output.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(output, object.getFcmToken());
            }
            output.name("language");
            if (object.getLanguage() == null) {
                output.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(output, object.getLanguage());
            }
            output.name("created");
            if (object.getCreated() == null) {
                output.nullValue();
            } else {
                TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
                if (dateTimeAdapter == null) {
                    this.dateTimeAdapter = dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
                }
                // created and updated are written through one adapter, so both use the same
                // format.
                dateTimeAdapter.write(output, object.getCreated());
            }
            output.name("updated");
            if (object.getUpdated() == null) {
                output.nullValue();
            } else {
                TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
                if (dateTimeAdapter == null) {
                    this.dateTimeAdapter = dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
                }
                dateTimeAdapter.write(output, object.getUpdated());
            }
            output.name("areas");
            // A null areas set is written as null rather than as an empty array, so reading it
            // back restores null.
            if (object.getAreas() == null) {
                output.nullValue();
            } else {
                TypeAdapter<Set<Integer>> areasAdapter = this.areasAdapter;
                if (areasAdapter == null) {
                    // Same lazily built Set<Integer> adapter that read() uses.
                    this.areasAdapter = areasAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(
                            TypeToken.getParameterized(Set.class, Integer.class));
                }
                areasAdapter.write(output, object.getAreas());
            }
            // Closes the object opened above. Every branch writes exactly one value per name,
            // keeping the writer balanced.
            output.endObject();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("IntraUser");
            sb.append(")");
            return sb.toString();
        }

    }

}
