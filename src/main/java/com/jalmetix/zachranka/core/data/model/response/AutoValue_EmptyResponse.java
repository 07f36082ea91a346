/*
 * Concrete value class for EmptyResponse plus its Gson adapter. The adapter maps any JSON object,
 * whatever its members, to a fresh instance and writes every instance as an empty object. Null
 * stays null in both directions.
 */
package com.jalmetix.zachranka.core.data.model.response;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

final class AutoValue_EmptyResponse extends $AutoValue_EmptyResponse {

  AutoValue_EmptyResponse() {
  }

  static final class GsonTypeAdapter extends TypeAdapter<EmptyResponse> {

    private final Gson gson;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Builds the label TypeAdapter(EmptyResponse). The 27 is only the builder's initial
      // capacity, which is enough for these 26 characters.
      return new StringBuilder(27).append("TypeAdapter(").append("EmptyResponse").append(")").toString();
    }

    @Override
    public EmptyResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Input that is not an object, such as an array or a number, makes beginObject throw, so
      // only objects are accepted.
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // No member is mapped, so every name falls to the default branch, and its value is
        // discarded whether nested or not.
        switch (_name) {
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EmptyResponse();
    }

    @Override
    public void write(JsonWriter jsonWriter, EmptyResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.endObject();
    }
  }

}
