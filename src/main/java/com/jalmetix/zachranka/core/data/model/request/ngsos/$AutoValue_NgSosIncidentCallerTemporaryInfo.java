/*
 * Converts a caller's text and its validity time to and from JSON for Gson, and supplies a
 * constructor that forwards both values to $$AutoValue_NgSosIncidentCallerTemporaryInfo. Reading
 * fills two locals from the object's keys and builds an
 * AutoValue_NgSosIncidentCallerTemporaryInfo. Writing emits both keys in a fixed order. The String
 * and LocalDateTime adapters are looked up from the supplied Gson on first use and cached in
 * fields that read and write share.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDateTime;

abstract class $AutoValue_NgSosIncidentCallerTemporaryInfo
        extends $$AutoValue_NgSosIncidentCallerTemporaryInfo {

  $AutoValue_NgSosIncidentCallerTemporaryInfo(
      String text,
      LocalDateTime validUntil) {
    super(text, validUntil);
  }

  /**
   * Maps text to the JSON key "message" and validUntil to "validUntilUtc"; the LocalDateTime adapter comes
   * from the Gson instance, so that registration determines the date format.
   */
  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentCallerTemporaryInfo> {
    private final Gson gson;
    /**
     * Both cached adapters start null and are filled only when a non-null value of their type is
     * first handled. If calls race, each may fetch from Gson and the last store wins.
     */
    private volatile TypeAdapter<LocalDateTime> localDateTimeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return new StringBuilder().append("TypeAdapter(").append("NgSosIncidentCallerTemporaryInfo").append(")").toString();
    }

    @Override
    public NgSosIncidentCallerTemporaryInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object returns null. The token is consumed first so that the
      // reader advances past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String text = null;
      LocalDateTime validUntil = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and left null, so {"message":null} gives a null text, the same
        // as leaving the key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            text = stringAdapter.read(jsonReader);
            break;
          }
          case "validUntilUtc": {
            TypeAdapter<LocalDateTime> localDateTimeAdapter = this.localDateTimeAdapter;
            if (localDateTimeAdapter == null) {
              localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
              this.localDateTimeAdapter = localDateTimeAdapter;
            }
            // No comparison with the current time is made here, so a validUntil already in the
            // past is returned as read.
            validUntil = localDateTimeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole. A repeated "message" or "validUntilUtc" overwrites
            // the earlier value.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so that the enclosing reader resumes after this object.
      jsonReader.endObject();
      return new AutoValue_NgSosIncidentCallerTemporaryInfo(
          text,
          validUntil);
    }

    @Override
    public void write(JsonWriter jsonWriter, NgSosIncidentCallerTemporaryInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both keys are always named, and nulls go out through nullValue. With serializeNulls off,
      // JsonWriter omits such a key, so text "hi" with a null validUntil writes {"message":"hi"}.
      jsonWriter.beginObject();
      jsonWriter.name("message");
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.text());
      }
      jsonWriter.name("validUntilUtc");
      if (object.validUntil() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> localDateTimeAdapter = this.localDateTimeAdapter;
        if (localDateTimeAdapter == null) {
          localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
          this.localDateTimeAdapter = localDateTimeAdapter;
        }
        localDateTimeAdapter.write(jsonWriter, object.validUntil());
      }
      jsonWriter.endObject();
    }
  }

}
