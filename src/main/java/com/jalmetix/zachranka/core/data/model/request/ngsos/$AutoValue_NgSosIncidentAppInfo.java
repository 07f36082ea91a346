/*
 * Converts NgSosIncidentAppInfo values to and from four-property JSON objects through a nested
 * Gson TypeAdapter, while the abstract class forwards its four strings to its superclass. Every
 * property is a String, so read and write share one String adapter, fetched from the Gson instance
 * on first use and then cached. The JSON name code carries the region value, while type, version
 * and language keep their own names.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_NgSosIncidentAppInfo extends $$AutoValue_NgSosIncidentAppInfo {
  // Passes the four strings unchanged, in this parameter order, to the superclass constructor.
  $AutoValue_NgSosIncidentAppInfo(
      String region,
      String type,
      String version,
      String language) {
    super(region, type, version, language);
  }

  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentAppInfo> {

    private final Gson gson;
    /**
     * One cache serves all four properties in both directions because each is a String. It starts
     * null and is filled on the first non-null value read or written, and it is volatile so other
     * threads using this instance see it.
     */
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("MissingOverride")
    public String toString() {
      return "TypeAdapter(" + "NgSosIncidentAppInfo" + ")";
    }

    /**
     * Returns null for a JSON null. Otherwise the four names may arrive in any order, missing or
     * JSON null, and each of those leaves its value null; a repeated name keeps its last value.
     * Example: {"code":"r1","language":null,"build":7} yields region "r1", build discarded, and
     * type, version and language null.
     */
    @Override
	public NgSosIncidentAppInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String region = null;
      String type = null;
      String version = null;
      String language = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null value is consumed before the switch, so the String adapter never reads a JSON
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // The JSON name code fills region, and write emits the same name, so both sides must
          // change together.
          case "code": {
            TypeAdapter<String> _string_adapter = this.string_adapter;
            if (_string_adapter == null) {
              this.string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            region = _string_adapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<String> _string_adapter = this.string_adapter;
            if (_string_adapter == null) {
              this.string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            type = _string_adapter.read(jsonReader);
            continue;
          }
          case "version": {
            TypeAdapter<String> _string_adapter = this.string_adapter;
            if (_string_adapter == null) {
              this.string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            version = _string_adapter.read(jsonReader);
            continue;
          }
          case "language": {
            TypeAdapter<String> _string_adapter = this.string_adapter;
            if (_string_adapter == null) {
              this.string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            language = _string_adapter.read(jsonReader);
            continue;
          }
          // Unrecognised names have their whole value skipped, nested content included, so parsing
          // continues at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NgSosIncidentAppInfo(
          region,
          type,
          version,
          language);
    }

    /**
     * Writes null for a null value; otherwise it emits code, type, version and language in that
     * order, each as a string or as nullValue. With serialize-nulls off in the JsonWriter, Gson
     * leaves the null entries out.
     */
    @Override
	public void write(JsonWriter jsonWriter, NgSosIncidentAppInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      if (object.region() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _string_adapter = this.string_adapter;
        if (_string_adapter == null) {
          this.string_adapter = _string_adapter = gson.getAdapter(String.class);
        }
        _string_adapter.write(jsonWriter, object.region());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _string_adapter = this.string_adapter;
        if (_string_adapter == null) {
          this.string_adapter = _string_adapter = gson.getAdapter(String.class);
        }
        _string_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("version");
      if (object.version() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _string_adapter = this.string_adapter;
        if (_string_adapter == null) {
          this.string_adapter = _string_adapter = gson.getAdapter(String.class);
        }
        _string_adapter.write(jsonWriter, object.version());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _string_adapter = this.string_adapter;
        if (_string_adapter == null) {
          this.string_adapter = _string_adapter = gson.getAdapter(String.class);
        }
        _string_adapter.write(jsonWriter, object.language());
      }
      // Closes the object after all four name and value pairs, matching the beginObject above.
      jsonWriter.endObject();
    }
  }

}
