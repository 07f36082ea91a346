/*
 * Converts a contact entry, with a name, phone number and email, to and from a JSON object through
 * Gson. Read accepts the three keys in any order and skips unknown keys and explicit nulls. It
 * then builds an AutoValue_NgSosIncidentCallerContact from the collected values. Write emits all
 * three keys in a fixed order. One lazily fetched String adapter serves every member in both
 * directions.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_NgSosIncidentCallerContact extends $$AutoValue_NgSosIncidentCallerContact {
  $AutoValue_NgSosIncidentCallerContact(
      String name,
      String phoneNumber,
      String email) {
    super(name, phoneNumber, email);
  }

  /**
   * This is the adapter the caller adapter uses for each element of its contacts list.
   */
  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentCallerContact> {
    private final Gson gson;
    /**
     * Volatile so a lazily stored adapter is visible across threads; the reads copy it to a local
     * before the null check.
     */
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "NgSosIncidentCallerContact" + ")";
    }

    @Override
    public NgSosIncidentCallerContact read(JsonReader in) throws IOException {
      JsonToken token = in.peek();
      if (token == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String name = null;
      String phoneNumber = null;
      String email = null;
      // Absent keys leave their local null, and for a repeated key the last value wins.
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit JSON null is consumed and skipped, so for example {"name":null} gives a null
        // name.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            name = string_adapter.read(in);
            break;
          }
          case "phoneNumber": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            phoneNumber = string_adapter.read(in);
            break;
          }
          case "email": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            email = string_adapter.read(in);
            break;
          }
          // Skipping an unknown key's value keeps the reader positioned on the next member name.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_NgSosIncidentCallerContact(
          name,
          phoneNumber,
          email);
    }

    /**
     * Unlike read, write never drops a key: each of the three is written, with a null value when
     * the accessor returns null.
     */
    @Override
    public void write(JsonWriter out, NgSosIncidentCallerContact object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("name");
      if (object.name() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.name());
      }
      out.name("phoneNumber");
      if (object.phoneNumber() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.phoneNumber());
      }
      out.name("email");
      if (object.email() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.email());
      }
      out.endObject();
    }
  }
}
