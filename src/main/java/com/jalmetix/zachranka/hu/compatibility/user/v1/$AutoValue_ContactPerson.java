/*
 * Adds Gson JSON support to the ContactPerson value type. The nested GsonTypeAdapter writes an
 * instance as a JSON object with phone, name and email keys, and reads such an object back into a
 * new AutoValue_ContactPerson. The constructor only passes its three values to the superclass,
 * which enforces a non-null phone. The adapter fetches Gson's String adapter on first use and
 * reuses it for all three fields across later write and read calls.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_ContactPerson extends $$AutoValue_ContactPerson {

  $AutoValue_ContactPerson(
      String phone,
      String name,
      String email) {
    super(phone, name, email);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ContactPerson> {
    private final Gson gson;
    /**
     * Filled on first need from gson.getAdapter. It is volatile so that a value cached by one
     * thread is visible to other threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter jsonWriter, ContactPerson object) throws IOException {
      // A null object is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("phone");
      // A null field goes through nullValue. Gson's JsonWriter either emits it or drops it
      // together with its name, depending on its serializeNulls setting.
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.phone());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public ContactPerson read(JsonReader jsonReader) throws IOException {
      // A JSON null input yields a null ContactPerson instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Locals start at null, so an absent key stays null. If phone is absent or null, the
      // constructor throws NullPointerException("Null phone") after the whole object has been
      // consumed.
      String phone = null;
      String name = null;
      String email = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, leaving the local at null exactly as for
        // an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and case-sensitively. A repeated key overwrites the earlier value,
        // and unknown keys are skipped with skipValue instead of failing the parse.
        switch (_name) {
          case "phone":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            phone = stringAdapter.read(jsonReader);
            continue;
          case "name":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            continue;
          case "email":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            email = stringAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      // Closing the object before construction leaves the reader positioned just after this object
      // for the caller, even when the constructor then throws.
      jsonReader.endObject();
      return new AutoValue_ContactPerson(
          phone,
          name,
          email);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ContactPerson" + ")";
    }
  }
}
