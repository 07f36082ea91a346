/*
 * Converts EducationUser values to and from a flat JSON object with eight keys: seven strings and
 * one platform value. The outer abstract class only passes its constructor arguments to its
 * superclass, and the nested GsonTypeAdapter does the conversion. read fills one local per known
 * key and builds an AutoValue_EducationUser when the object closes. write emits all eight keys in
 * a fixed order. Both methods share two lazily fetched adapters, one for String and one for
 * Platform, so the JSON form of a Platform is decided by whatever adapter the supplied Gson
 * instance returns for that class.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.model3.Platform;

abstract class $AutoValue_EducationUser extends $$AutoValue_EducationUser {

  $AutoValue_EducationUser(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      String language,
      String fcmToken,
      String activationCode) {
    // Arguments are forwarded in the order the superclass constructor takes them; swapping two
    // String arguments would still compile and would silently mix up fields.
    super(deviceId, deviceName, appVersion, systemVersion, platform, language, fcmToken, activationCode);
  }

  static final class GsonTypeAdapter extends TypeAdapter<EducationUser> {

    private final Gson gson;
    /**
     * Both caches start null and are set on the first field of their type that read or write
     * meets. volatile makes the stored reference visible to other threads, and a race on first use
     * only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Only the platform key uses this adapter, so a payload without a non-null platform never
     * triggers the Platform lookup.
     */
    private volatile TypeAdapter<Platform> platformAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Gives TypeAdapter(EducationUser) for logs and debugging.
      return new StringBuilder("TypeAdapter(").append("EducationUser").append(")").toString();
    }

    @Override
    public EducationUser read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level reads as a null EducationUser.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String deviceId = null;
      String deviceName = null;
      String appVersion = null;
      String systemVersion = null;
      Platform platform = null;
      String language = null;
      String fcmToken = null;
      String activationCode = null;
      while (jsonReader.hasNext()) {
        String label = jsonReader.nextName();
        // Null values are consumed and dropped before the switch. As a result, a field such as
        // activation_code stays null whether it was sent as null or not sent at all.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive; keys may arrive in any order, and a repeated key
        // keeps its last value.
        switch (label) {
          case "device_id": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            deviceId = TypeAdapter.read(jsonReader);
            break;
          }
          case "device_name": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            deviceName = TypeAdapter.read(jsonReader);
            break;
          }
          case "app_version": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            appVersion = TypeAdapter.read(jsonReader);
            break;
          }
          case "system_version": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            systemVersion = TypeAdapter.read(jsonReader);
            break;
          }
          // The platform value is handed whole to the Platform adapter, so the JSON forms it
          // accepts and how it fails on unexpected input come from that adapter.
          case "platform": {
            TypeAdapter<Platform> TypeAdapter = platformAdapter;
            if (TypeAdapter == null) {
              platformAdapter = TypeAdapter = gson.getAdapter(Platform.class);
            }
            platform = TypeAdapter.read(jsonReader);
            break;
          }
          case "language": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            language = TypeAdapter.read(jsonReader);
            break;
          }
          case "fcm_token": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            fcmToken = TypeAdapter.read(jsonReader);
            break;
          }
          case "activation_code": {
            TypeAdapter<String> TypeAdapter = stringAdapter;
            if (TypeAdapter == null) {
              stringAdapter = TypeAdapter = gson.getAdapter(String.class);
            }
            activationCode = TypeAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its full value, so extra fields from the sender are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"device_id":"d1","platform":null,"extra":[1]} builds a value with deviceId "d1"
      // and the other seven fields null.
      return new AutoValue_EducationUser(
          deviceId,
          deviceName,
          appVersion,
          systemVersion,
          platform,
          language,
          fcmToken,
          activationCode);
    }

    @Override
    public void write(JsonWriter jsonWriter, EducationUser object) throws IOException {
      // A null EducationUser is written as a plain JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All eight names are written on every call in this order, which need not match the order
      // read accepted. Null fields go through nullValue, so whether they appear in the output
      // follows the writer's serializeNulls setting.
      jsonWriter.beginObject();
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
      jsonWriter.name("device_name");
      if (object.deviceName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.deviceName());
      }
      jsonWriter.name("app_version");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("system_version");
      if (object.systemVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.systemVersion());
      }
      // Uses the same cached Platform adapter that read relies on.
      jsonWriter.name("platform");
      if (object.platform() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Platform> TypeAdapter = platformAdapter;
        if (TypeAdapter == null) {
          platformAdapter = TypeAdapter = gson.getAdapter(Platform.class);
        }
        TypeAdapter.write(jsonWriter, object.platform());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.language());
      }
      jsonWriter.name("fcm_token");
      if (object.fcmToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.fcmToken());
      }
      jsonWriter.name("activation_code");
      if (object.activationCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> TypeAdapter = stringAdapter;
        if (TypeAdapter == null) {
          stringAdapter = TypeAdapter = gson.getAdapter(String.class);
        }
        TypeAdapter.write(jsonWriter, object.activationCode());
      }
      jsonWriter.endObject();
    }

  }

}
