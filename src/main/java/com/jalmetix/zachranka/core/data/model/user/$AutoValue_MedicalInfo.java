/*
 * Converts MedicalInfo to and from JSON with Gson. The write method emits one object with the keys
 * blind, diabetes, deaf, heart_issues, lungs_issues, speech_issues and other, in that fixed order.
 * The read method accepts these keys in any order, skips unknown keys and explicit nulls, leaves
 * missing values null, and builds an AutoValue_MedicalInfo. Boolean and String conversion is
 * delegated to adapters fetched from the supplied Gson on first use. They are then cached in
 * fields, so each adapter instance does the lookup at most once per cache slot in the normal case.
 */
package com.jalmetix.zachranka.core.data.model.user;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Hold user's medical conditions
 */
abstract class $AutoValue_MedicalInfo extends $$AutoValue_MedicalInfo {

    /**
     * Passes all seven values unchanged to the superclass, without null checks, in the same order
     * the read method supplies them.
     */
    $AutoValue_MedicalInfo(Boolean blind, Boolean diabetes, Boolean deaf, Boolean heartIssues, Boolean lungsIssues, Boolean speechIssues, String other) {
        super(blind, diabetes, deaf, heartIssues, lungsIssues, speechIssues, other);
    }

    /**
     * TypeAdapter for serializing and deserializing with Gson
     */
    static final class GsonTypeAdapter extends TypeAdapter<MedicalInfo> {
        /**
         * Serves as the source of the delegate adapters, so Boolean and String values are
         * converted by whatever adapters this Gson provides.
         */
        private final Gson gson;

        /**
         * Each cache starts null and is filled on first use. Volatile lets a filled value be seen
         * by other threads. If two threads race, both fetch from gson and either assignment is
         * kept.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            // Gives a fixed description, "TypeAdapter(MedicalInfo)", for debugging output.
            return new StringBuilder().append("TypeAdapter(").append("MedicalInfo").append(")").toString();
        }

        @Override
        public void write(JsonWriter jsonWriter, MedicalInfo object)
                throws IOException {
            // A null MedicalInfo is written as JSON null rather than an empty object, matching
            // read, which returns null for a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // A null value goes through nullValue. Whether its key still appears in the output
            // then depends on the JsonWriter's serialize-nulls setting.
            jsonWriter.name("blind");
            if (object.blind() == null) {
                jsonWriter.nullValue();
            }
            else {
                // Reads the cached field into a local once, so the null check and the write use
                // the same reference. The first call fills the cache for all six Boolean fields.
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.blind());
            }
            jsonWriter.name("diabetes");
            if (object.diabetes() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.diabetes());
            }
            jsonWriter.name("deaf");
            if (object.deaf() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.deaf());
            }
            // The JSON keys use underscores where the accessors use camel case: heartIssues
            // becomes heart_issues, lungsIssues becomes lungs_issues, and speechIssues becomes
            // speech_issues. The read method matches the same spellings.
            jsonWriter.name("heart_issues");
            if (object.heartIssues() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.heartIssues());
            }
            jsonWriter.name("lungs_issues");
            if (object.lungsIssues() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.lungsIssues());
            }
            jsonWriter.name("speech_issues");
            if (object.speechIssues() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.speechIssues());
            }
            // "other" is the only String value, so it uses the separate string adapter cache.
            jsonWriter.name("other");
            if (object.other() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.other());
            }
            jsonWriter.endObject();
        }

        @Override
        public MedicalInfo read(JsonReader jsonReader)
                throws IOException {
            // A JSON null is consumed and yields null instead of a MedicalInfo.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start null, so any key absent from the input gives a null value. For
            // example, {"deaf":true} produces deaf true and the other six null.
            Boolean blind = null;
            Boolean diabetes = null;
            Boolean deaf = null;
            Boolean heartIssues = null;
            Boolean lungsIssues = null;
            Boolean speechIssues = null;
            String other = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, which has the same effect as
                // omitting the key. It does not overwrite an earlier value for the same key:
                // {"blind":true,"blind":null} leaves blind true. Duplicate non-null keys keep the
                // last value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "blind": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        blind = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "diabetes": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        diabetes = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "deaf": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        deaf = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "heart_issues": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        heartIssues = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "lungs_issues": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        lungsIssues = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "speech_issues": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        speechIssues = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "other": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        other = stringAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop stays aligned on the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Must run after the loop so that the reader is left just past this object for
            // whatever parsing encloses it.
            jsonReader.endObject();
            return new AutoValue_MedicalInfo(
                    blind,
                    diabetes,
                    deaf,
                    heartIssues,
                    lungsIssues,
                    speechIssues,
                    other);
        }
    }
}
