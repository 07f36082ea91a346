/*
 * Converts TemporaryInfo values, a text and a validUntil LocalDateTime, to and from JSON objects
 * with the keys text and validUntil. The abstract class passes both values to its parent's
 * constructor. The nested GsonTypeAdapter writes both keys in that order and reads them in any
 * order. Absent or null keys stay null and unknown keys are skipped before an
 * AutoValue_TemporaryInfo is built.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDateTime;

/**
 * Adds the Gson type adapter on top of the value class; the constructor forwards to the parent.
 */
abstract class $AutoValue_TemporaryInfo extends $$AutoValue_TemporaryInfo {

  $AutoValue_TemporaryInfo(
      String text,
      LocalDateTime validUntil) {
    super(text, validUntil);
  }

  static final class GsonTypeAdapter extends TypeAdapter<TemporaryInfo> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<LocalDateTime> localDateTimeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter jsonWriter, TemporaryInfo object) throws IOException {
      // A null TemporaryInfo is written as a bare null, which read's first check turns back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.text());
      }
      jsonWriter.name("validUntil");
      if (object.validUntil() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> _localDateTimeAdapter = this.localDateTimeAdapter;
        if (_localDateTimeAdapter == null) {
          // The JSON form of validUntil comes from whatever adapter the given Gson returns for
          // LocalDateTime. Nothing here fixes a date format, so writing and reading need the same
          // Gson setup to round-trip.
          this.localDateTimeAdapter = _localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
        }
        _localDateTimeAdapter.write(jsonWriter, object.validUntil());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public TemporaryInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = null;
      LocalDateTime validUntil = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed without touching an adapter, so {"text":null,"validUntil":null}
        // reads the same as {}: both fields stay null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "text": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            text = _stringAdapter.read(jsonReader);
            break;
          }
          case "validUntil": {
            TypeAdapter<LocalDateTime> _localDateTimeAdapter = this.localDateTimeAdapter;
            if (_localDateTimeAdapter == null) {
              this.localDateTimeAdapter = _localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
            }
            validUntil = _localDateTimeAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole unknown value, nested or not, so the reader is left at
            // the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemporaryInfo(
          text,
          validUntil);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "TemporaryInfo" + ")";
    }
  }
}
