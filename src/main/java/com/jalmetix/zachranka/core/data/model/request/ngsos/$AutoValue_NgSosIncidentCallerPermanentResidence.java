/*
 * Converts a caller's permanent address to and from a two-key JSON object for Gson, with a
 * constructor that forwards both lines to $$AutoValue_NgSosIncidentCallerPermanentResidence.
 * Reading collects "userAddressLine1" and "userAddressLine2" into addressLine1 and addressLine2,
 * then builds an AutoValue_NgSosIncidentCallerPermanentResidence. Writing emits both keys in that
 * order. A single String adapter, fetched from the supplied Gson on first use, serves both fields.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_NgSosIncidentCallerPermanentResidence
        extends $$AutoValue_NgSosIncidentCallerPermanentResidence {

  $AutoValue_NgSosIncidentCallerPermanentResidence(
      String addressLine1,
      String addressLine2) {
    super(addressLine1, addressLine2);
  }

  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentCallerPermanentResidence> {
    private final Gson gson;
    /**
     * Stays null until a non-null address line is first read or written. If two calls race, the
     * only effect is a repeated lookup from Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return new StringBuilder().append("TypeAdapter(").append("NgSosIncidentCallerPermanentResidence").append(")").toString();
    }

    @Override
    public NgSosIncidentCallerPermanentResidence read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null, not a residence with two null lines.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String addressLine1 = null;
      java.lang.String addressLine2 = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and the line left null. A repeated key overwrites
        // the earlier value, so the last one wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "userAddressLine1": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            addressLine1 = stringAdapter.read(jsonReader);
            break;
          }
          case "userAddressLine2": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            addressLine2 = stringAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped whole. For example, {"userAddressLine1":"A","city":"B"} gives
          // addressLine1 "A" and addressLine2 null, and city is ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NgSosIncidentCallerPermanentResidence(
          addressLine1,
          addressLine2);
    }

    @Override
    public void write(JsonWriter jsonWriter, NgSosIncidentCallerPermanentResidence object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are always named, and a null line goes out as a JSON null. When serializeNulls
      // is off, JsonWriter drops that null together with its key.
      jsonWriter.name("userAddressLine1");
      if (object.addressLine1() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.addressLine1());
      }
      jsonWriter.name("userAddressLine2");
      if (object.addressLine2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.addressLine2());
      }
      jsonWriter.endObject();
    }
  }

}
