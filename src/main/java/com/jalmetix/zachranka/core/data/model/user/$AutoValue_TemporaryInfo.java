/*
 * Converts TemporaryInfo to and from JSON with Gson, mapping text to "text" and validUntil to
 * "valid_until". String and LocalDateTime conversion is delegated to adapters fetched lazily from
 * the supplied Gson and cached in volatile fields. The read method accepts either key order, skips
 * unknown keys and explicit nulls, and returns an AutoValue_TemporaryInfo with any missing value
 * left null.
 */
package com.jalmetix.zachranka.core.data.model.user;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDateTime;

/**
 * Hold user's temporary info text and its expiry
 */
abstract class $AutoValue_TemporaryInfo extends $$AutoValue_TemporaryInfo {
    /**
     * Passes both values unchanged to the superclass, in the order read supplies them.
     */
    $AutoValue_TemporaryInfo(String text, LocalDateTime validUntil) {
        super(text, validUntil);
    }

    /**
     * TypeAdapter for serializing and deserializing with Gson
     */
    static final class GsonTypeAdapter extends TypeAdapter<TemporaryInfo> {

        private final Gson gson;
        /**
         * Comes from gson.getAdapter, so the JSON shape of valid_until depends entirely on what
         * this Gson instance provides for org.threeten.bp.LocalDateTime.
         */
        private volatile TypeAdapter<LocalDateTime> localDateTimeAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            // Gives the fixed text "TypeAdapter(TemporaryInfo)" for debugging output.
            return new StringBuilder().append("TypeAdapter(").append("TemporaryInfo").append(")").toString();
        }

        @Override
        public void write(JsonWriter jsonWriter, TemporaryInfo object) throws IOException {
            // A null TemporaryInfo becomes JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("text");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.text());
            }
            // The key uses an underscore, unlike the accessor validUntil, and read matches this
            // exact spelling.
            jsonWriter.name("valid_until");
            if (object.validUntil() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the cache once into a local, so the check and the write use the same
                // adapter. The first non-null validUntil fills the cache.
                TypeAdapter<LocalDateTime> localDateTimeAdapter = this.localDateTimeAdapter;
                if (localDateTimeAdapter == null) {
                    this.localDateTimeAdapter = localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
                }
                localDateTimeAdapter.write(jsonWriter, object.validUntil());
            }
            jsonWriter.endObject();
        }

        @Override
        public TemporaryInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null TemporaryInfo rather than an object with null fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These stay null unless their key appears with a non-null value. For example,
            // {"text":"x"} gives text "x" and validUntil null.
            String text = null;
            LocalDateTime validUntil = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and skipped, so {"text":"x","valid_until":null}
                // also ends with validUntil null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "text": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        text = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "valid_until": {
                        TypeAdapter<LocalDateTime> localDateTimeAdapter = this.localDateTimeAdapter;
                        if (localDateTimeAdapter == null) {
                            this.localDateTimeAdapter = localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
                        }
                        validUntil = localDateTimeAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key has its whole value consumed, so the loop continues at the
                    // next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built only after endObject, so the reader has fully left this object before the
            // value is returned.
            return new AutoValue_TemporaryInfo(text, validUntil);
        }
    }
}
