/*
 * Converts a caller's medical details to and from a JSON object for Gson, and supplies a
 * constructor that passes the nine values straight to $$AutoValue_NgSosIncidentCallerMedicalInfo.
 * The nested adapter reads a JSON object key by key into local variables, then builds one
 * AutoValue_NgSosIncidentCallerMedicalInfo from them. On writing, it emits every key in a fixed
 * order. Several Java names differ from their JSON keys: deaf is "hearingImpairment", speechIssues
 * is "speechDefect", heartIssues is "heart", lungsIssues is "lungs" and updated is
 * "lastUpdatedUtc". The Boolean, String and LocalDateTime adapters are looked up from the supplied
 * Gson on first use and cached in fields that read and write share.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDateTime;

abstract class $AutoValue_NgSosIncidentCallerMedicalInfo
        extends $$AutoValue_NgSosIncidentCallerMedicalInfo {

  /**
   * Arguments go to the superclass in the order they arrive. A caller that swaps two Boolean flags
   * still compiles but stores each value under the other's name.
   */
  $AutoValue_NgSosIncidentCallerMedicalInfo(
      Boolean deaf,
      Boolean blind,
      Boolean diabetes,
      Boolean speechIssues,
      Boolean heartIssues,
      Boolean lungsIssues,
      String regularPrescription,
      String other,
      LocalDateTime updated) {
    super(
        deaf,
        blind,
        diabetes,
        speechIssues,
        heartIssues,
        lungsIssues,
        regularPrescription,
        other,
        updated);
  }

  /**
   * Keeps no per-object state beyond the cached adapters, so one instance serves any number of
   * read and write calls. It relies on the Gson passed in to resolve the adapter for each field
   * type.
   */
  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentCallerMedicalInfo> {
    private final Gson gson;
    /**
     * One Boolean adapter serves all six flags. It stays null until a flag with a non-null value
     * is first read or written.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Holds whatever adapter the Gson instance has registered for LocalDateTime, so the date format on the
     * wire is decided there, not here.
     */
    private volatile TypeAdapter<LocalDateTime> localDateTimeAdapter;
    /**
     * Shared by regularPrescription and other, and filled lazily in the same way as
     * booleanAdapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Produces the label TypeAdapter(NgSosIncidentCallerMedicalInfo) whenever the adapter is
      // printed.
      return new StringBuilder().append("TypeAdapter(").append("NgSosIncidentCallerMedicalInfo").append(")").toString();
    }

    @Override
    public NgSosIncidentCallerMedicalInfo read(JsonReader jsonReader) throws IOException {
      // A bare JSON null in place of the object yields a null result, not an object whose fields
      // are all null. The null token must still be consumed so that the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All nine values start as null, so any key absent from the input leaves that property null
      // in the built object. Using Boolean rather than boolean keeps "not given" distinct from
      // false.
      java.lang.Boolean deaf = null;
      java.lang.Boolean blind = null;
      java.lang.Boolean diabetes = null;
      java.lang.Boolean speechIssues = null;
      java.lang.Boolean heartIssues = null;
      java.lang.Boolean lungsIssues = null;
      java.lang.String regularPrescription = null;
      java.lang.String other = null;
      LocalDateTime updated = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, leaving the variable null.
        // Without nextNull the reader would still sit on the value, and the next nextName call
        // would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hearingImpairment": {
            // The volatile field is copied to a local so it is read only once. If two calls race,
            // each may fetch the adapter from Gson and one store overwrites the other, which only
            // repeats the lookup.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence in the input wins.
            deaf = booleanAdapter.read(jsonReader);
            break;
          }
          case "blind": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            blind = booleanAdapter.read(jsonReader);
            break;
          }
          case "diabetes": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            diabetes = booleanAdapter.read(jsonReader);
            break;
          }
          case "speechDefect": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            speechIssues = booleanAdapter.read(jsonReader);
            break;
          }
          case "heart": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            heartIssues = booleanAdapter.read(jsonReader);
            break;
          }
          case "lungs": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            lungsIssues = booleanAdapter.read(jsonReader);
            break;
          }
          case "regularPrescription": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            regularPrescription = stringAdapter.read(jsonReader);
            break;
          }
          case "other": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            other = stringAdapter.read(jsonReader);
            break;
          }
          // The value is stored exactly as the resolved adapter returns it. No zone conversion
          // happens here, whatever the key name suggests.
          case "lastUpdatedUtc": {
            TypeAdapter<LocalDateTime> localDateTimeAdapter = this.localDateTimeAdapter;
            if (localDateTimeAdapter == null) {
              localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
              this.localDateTimeAdapter = localDateTimeAdapter;
            }
            updated = localDateTimeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including any nested objects or arrays, so extra
            // fields in the input do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so that an enclosing reader continues at the token after this
      // object.
      jsonReader.endObject();
      // Example: {"hearingImpairment":true,"heart":null,"x":1} gives deaf true and heartIssues
      // null, skips x, and leaves the other seven values null.
      return new AutoValue_NgSosIncidentCallerMedicalInfo(
          deaf,
          blind,
          diabetes,
          speechIssues,
          heartIssues,
          lungsIssues,
          regularPrescription,
          other,
          updated);
    }

    @Override
    public void write(JsonWriter jsonWriter, NgSosIncidentCallerMedicalInfo object) throws IOException {
      // A null object is written as a JSON null rather than an empty object, mirroring the null
      // check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is named in this fixed order, and each null property goes out through nullValue.
      // When the writer's serializeNulls setting is off, JsonWriter drops such a key together with
      // its null, so only the set values appear.
      jsonWriter.beginObject();
      jsonWriter.name("hearingImpairment");
      if (object.deaf() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.deaf());
      }
      jsonWriter.name("blind");
      if (object.blind() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.blind());
      }
      jsonWriter.name("diabetes");
      if (object.diabetes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.diabetes());
      }
      jsonWriter.name("speechDefect");
      if (object.speechIssues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.speechIssues());
      }
      jsonWriter.name("heart");
      if (object.heartIssues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.heartIssues());
      }
      jsonWriter.name("lungs");
      if (object.lungsIssues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.lungsIssues());
      }
      jsonWriter.name("regularPrescription");
      if (object.regularPrescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.regularPrescription());
      }
      jsonWriter.name("other");
      if (object.other() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.other());
      }
      jsonWriter.name("lastUpdatedUtc");
      if (object.updated() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> localDateTimeAdapter = this.localDateTimeAdapter;
        if (localDateTimeAdapter == null) {
          localDateTimeAdapter = gson.getAdapter(LocalDateTime.class);
          this.localDateTimeAdapter = localDateTimeAdapter;
        }
        localDateTimeAdapter.write(jsonWriter, object.updated());
      }
      // Example: an object with only deaf set to false writes {"hearingImpairment":false} when
      // nulls are not serialized, and all nine keys, eight of them null, when they are.
      jsonWriter.endObject();
    }
  }

}
