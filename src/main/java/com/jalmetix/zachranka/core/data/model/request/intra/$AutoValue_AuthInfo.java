/*
 * Converts AuthInfo values to and from a flat JSON object whose keys grant_type, client_id,
 * device_id and refresh_token all hold strings. The outer abstract class only forwards its four
 * constructor arguments to its superclass, and the nested GsonTypeAdapter does the conversion.
 * read gathers each key into a local and builds an AutoValue_AuthInfo once the object closes.
 * write emits all four keys in a fixed order. Both methods share one String adapter, fetched
 * lazily from the Gson instance given at construction.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_AuthInfo extends $$AutoValue_AuthInfo {

  $AutoValue_AuthInfo(
      String grantType,
      String clientId,
      String deviceId,
      String refreshToken) {
    super(grantType, clientId, deviceId, refreshToken);
  }

  static final class GsonTypeAdapter extends TypeAdapter<AuthInfo> {

    private final Gson gson;
    /**
     * Filled on first use by read or write and reused afterwards. It is volatile so that a
     * reference stored by one thread is seen by others. If two threads race on the first call,
     * each just stores a working adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Yields TypeAdapter(AuthInfo), which names this adapter in logs and debug output.
      return new StringBuilder("TypeAdapter(").append("AuthInfo").append(")").toString();
    }

    @Override
    public AuthInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null AuthInfo, not an object with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String grantType = null;
      String clientId = null;
      String deviceId = null;
      String refreshToken = null;
      while (jsonReader.hasNext()) {
        String label = jsonReader.nextName();
        // A key with a null value is consumed and skipped, so its local stays null;
        // {"client_id":null} ends the same as leaving client_id out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order, and a repeated key overwrites the earlier value, so the last
        // one wins.
        switch (label) {
          case "grant_type": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            grantType = TypeAdapter.read(jsonReader);
            break;
          }
          case "client_id": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            clientId = TypeAdapter.read(jsonReader);
            break;
          }
          case "device_id": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            deviceId = TypeAdapter.read(jsonReader);
            break;
          }
          case "refresh_token": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            refreshToken = TypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, nested objects and arrays
          // included, so extra fields don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Absent keys leave their field null: {"grant_type":"a","x":1} gives grantType "a", with x
      // ignored and the other three fields null.
      return new AutoValue_AuthInfo(
          grantType,
          clientId,
          deviceId,
          refreshToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, AuthInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys go out in the same order every time. For a null field the name is written and then
      // nullValue; whether that pair survives depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("grant_type");
      if (object.grantType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.grantType());
      }
      jsonWriter.name("client_id");
      if (object.clientId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.clientId());
      }
      jsonWriter.name("device_id");
      if (object.deviceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.deviceId());
      }
      jsonWriter.name("refresh_token");
      if (object.refreshToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.refreshToken());
      }
      jsonWriter.endObject();
    }

  }

}
