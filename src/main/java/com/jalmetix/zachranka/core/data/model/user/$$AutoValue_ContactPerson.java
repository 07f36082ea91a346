/*
 * Provides the Gson TypeAdapter for ContactPerson, converting between a JSON object with keys
 * phone, name and email and a ContactPerson. Writing reads the three accessors in that order.
 * Reading feeds each recognized value into a ContactPerson.Builder and leaves the
 * required-property checks to build. One String adapter from the Gson instance is fetched on first
 * use and shared by all three properties.
 */
package com.jalmetix.zachranka.core.data.model.user;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $$AutoValue_ContactPerson extends $$$AutoValue_ContactPerson {

  $$AutoValue_ContactPerson(
      final String phone,
      final String name,
      final String email) {
    super(
        phone,
        name,
        email);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ContactPerson> {

    private final Gson gson;
    /**
     * Filled on first use from gson.getAdapter(String.class). volatile makes a cached adapter
     * visible across threads, and each use copies it into a local first.
     */
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactPerson object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("phone");
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.phone());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter_1 = this.string_adapter;
        if (string_adapter_1 == null) {
          this.string_adapter = string_adapter_1 = this.gson.getAdapter(String.class);
        }
        string_adapter_1.write(jsonWriter, object.name());
      }
      jsonWriter.name("email");
      // A null email is written through nullValue. Whether the email key then appears depends on
      // the JsonWriter's null-serialization setting.
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter_2 = this.string_adapter;
        if (string_adapter_2 == null) {
          this.string_adapter = string_adapter_2 = this.gson.getAdapter(String.class);
        }
        string_adapter_2.write(jsonWriter, object.email());
      }
      jsonWriter.endObject();
    }

    @Override
    public ContactPerson read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values go into the builder rather than into locals, so the builder's checks decide whether
      // the input is complete.
      ContactPerson.Builder builder = ContactPerson.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value is consumed without calling a setter, so null is never passed to the
        // setters, which the shown Builder rejects with NullPointerException. A null phone or name
        // therefore counts as missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "phone": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.phone(string_adapter.read(jsonReader));
            continue;
          }
          case "name": {
            TypeAdapter<String> string_adapter_1 = this.string_adapter;
            if (string_adapter_1 == null) {
              this.string_adapter = string_adapter_1 = this.gson.getAdapter(String.class);
            }
            builder.name(string_adapter_1.read(jsonReader));
            continue;
          }
          case "email": {
            TypeAdapter<String> string_adapter_2 = this.string_adapter;
            if (string_adapter_2 == null) {
              this.string_adapter = string_adapter_2 = this.gson.getAdapter(String.class);
            }
            builder.email(string_adapter_2.read(jsonReader));
            continue;
          }
          default:
            // An unrecognized key is skipped together with its full value.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // With the Builder shown for ContactPerson, a missing phone or name throws
      // IllegalStateException; for example, {"name":"A"} gives Missing required properties: phone.
      // A repeated key keeps its last value.
      return builder.build();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(ContactPerson)");
    }
  }
}
