/*
 * Adds a Gson TypeAdapter that reads and writes ContactPerson as a JSON object with phone, name
 * and email keys; the class's constructor only passes its arguments up to the value holder.
 * Reading collects the three strings, drops unknown keys and explicit nulls, then constructs
 * AutoValue_ContactPerson. Writing emits the keys in a fixed order. Gson's String adapter is
 * fetched lazily on first use and cached in one field shared by reading and writing.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_ContactPerson extends $$AutoValue_ContactPerson {
  $AutoValue_ContactPerson(String phone, String name, String email) {
    super(phone, name, email);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ContactPerson> {

    private final Gson gson;
    /**
     * volatile makes a stored adapter visible to other threads. Concurrent first uses may each
     * call gson.getAdapter, and the last assignment is the one kept.
     */
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }


    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("TypeAdapter(").append("ContactPerson").append(")");
      return sb.toString();
    }

    @Override
    public ContactPerson read(JsonReader reader) throws IOException {
      // A JSON null where an object is expected yields a null ContactPerson instead of an
      // exception.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String phone = null;
      String name = null;
      String email = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Explicit null values are consumed and skipped, leaving the local at null, so {"phone":
        // null} reads the same as a missing phone key.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Keys may come in any order, and a key that is repeated keeps its last value.
        switch (_name) {
          case "phone": {
            TypeAdapter<String> _adapter = string_adapter;
            if (_adapter == null) {
              string_adapter = _adapter = gson.getAdapter(String.class);
            }
            phone = _adapter.read(reader);
            break;
          }
          case "name": {
            TypeAdapter<String> _adapter = string_adapter;
            if (_adapter == null) {
              string_adapter = _adapter = gson.getAdapter(String.class);
            }
            name = _adapter.read(reader);
            break;
          }
          case "email": {
            TypeAdapter<String> _adapter = string_adapter;
            if (_adapter == null) {
              string_adapter = _adapter = gson.getAdapter(String.class);
            }
            email = _adapter.read(reader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
          // stored JSON do not stop the read.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // Any key that was missing or null reaches the constructor as null.
      return new AutoValue_ContactPerson(phone, name, email);
    }

    @Override
    public void write(JsonWriter writer, ContactPerson object) throws IOException {
      // A null object is written as JSON null, mirroring read.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("phone");
      // phone is null-checked here because the adapter accepts any ContactPerson, not just the
      // holder whose constructor forbids a null phone.
      if (object.phone() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _adapter = string_adapter;
        if (_adapter == null) {
          string_adapter = _adapter = gson.getAdapter(String.class);
        }
        _adapter.write(writer, object.phone());
      }
      writer.name("name");
      if (object.name() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _adapter = string_adapter;
        if (_adapter == null) {
          string_adapter = _adapter = gson.getAdapter(String.class);
        }
        _adapter.write(writer, object.name());
      }
      // Whether a null email shows up as "email":null or is dropped entirely depends on the
      // writer's serializeNulls setting, since the name is written before nullValue.
      writer.name("email");
      if (object.email() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _adapter = string_adapter;
        if (_adapter == null) {
          string_adapter = _adapter = gson.getAdapter(String.class);
        }
        _adapter.write(writer, object.email());
      }
      writer.endObject();
    }

  }

}
