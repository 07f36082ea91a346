/*
 * Converts User values to and from a JSON object with the keys device_id, device_name,
 * app_version, system_version, platform, email, fcm_token, language and areas. The enclosing
 * abstract class only forwards its nine constructor values to $$AutoValue_User. The nested
 * adapter's read method walks the object's keys, keeps one local variable per property and builds
 * an AutoValue_User at the end. Its write method emits every key in a fixed order. Both methods
 * get their String, Platform and List<AreaInfo> delegates from the supplied Gson on first use and
 * keep them in shared volatile fields, so whichever method runs first fills the cache for the
 * other.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.io.IOException;
import java.util.List;

import app.areas.AreaInfo;
import app.model3.Platform;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_User extends $$AutoValue_User {

  // constructor for AutoValue
  $AutoValue_User(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      String email,
      String fcmToken,
      String language,
      List<AreaInfo> areaInfos) {
    // The nine values go up unchanged and in this exact order; six of them are Strings, so
    // reordering them here would still compile and silently move values between properties.
    super(deviceId, deviceName, appVersion, systemVersion, platform, email, fcmToken, language, areaInfos);
  }

  static final class GsonTypeAdapter extends TypeAdapter<User> {

    /**
     * Source of every delegate adapter; it also decides how Platform and AreaInfo are encoded,
     * since those types are handled by whatever adapters this Gson returns.
     */
    private final Gson gson;
    /**
     * Filled on first need and then reused for all seven String properties. Volatile makes a
     * stored adapter visible to other threads; if two threads fetch at once, each uses its own
     * local copy and either result ends up stored.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Platform> platformAdapter;
    /**
     * Cached adapter for the parameterized List<AreaInfo> type, obtained through a TypeToken
     * because List.class alone would lose the element type.
     */
    private volatile TypeAdapter<List<AreaInfo>> areaInfosAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(User)" once the placeholder is replaced.
      return "TypeAdapter({})".replace("{}", "User");
    }


    @Override
    @SuppressWarnings("unchecked")
    public User read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object gives a null User instead of an exception from
      // beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every property starts as null, so a key missing from the input leaves that property null
      // in the built User.
      String deviceId = null;
      String deviceName = null;
      String appVersion = null;
      String systemVersion = null;
      Platform platform = null;
      String email = null;
      String fcmToken = null;
      String language = null;
      List<AreaInfo> areaInfos = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored rather than assigned. For
        // {"email":"a","email":null}, email stays "a"; for two non-null values, the later one
        // wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "device_id":
            // Each case copies the volatile field to a local once, so the read below uses one
            // consistent adapter even if another thread stores a different one meanwhile.
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceId = stringAdapter.read(jsonReader);
            break;
          case "device_name":
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            deviceName = stringAdapter1.read(jsonReader);
            break;
          case "app_version":
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            appVersion = stringAdapter2.read(jsonReader);
            break;
          case "system_version":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              stringAdapter3 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter3;
            }
            systemVersion = stringAdapter3.read(jsonReader);
            break;
          case "platform":
            TypeAdapter<Platform> platformAdapter = this.platformAdapter;
            if (platformAdapter == null) {
              platformAdapter = gson.getAdapter(Platform.class);
              this.platformAdapter = platformAdapter;
            }
            platform = platformAdapter.read(jsonReader);
            break;
          case "email":
            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
            if (stringAdapter4 == null) {
              stringAdapter4 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter4;
            }
            email = stringAdapter4.read(jsonReader);
            break;
          case "fcm_token":
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if (stringAdapter5 == null) {
              stringAdapter5 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter5;
            }
            fcmToken = stringAdapter5.read(jsonReader);
            break;
          case "language":
            TypeAdapter<String> stringAdapter6 = this.stringAdapter;
            if (stringAdapter6 == null) {
              stringAdapter6 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter6;
            }
            language = stringAdapter6.read(jsonReader);
            break;
          // The JSON key is areas although the property is areaInfos; write uses the same key, so
          // both directions must change together.
          case "areas":
            TypeAdapter<List<AreaInfo>> areaInfosAdapter = this.areaInfosAdapter;
            if (areaInfosAdapter == null) {
              // getParameterized returns an untyped token, so the result needs this unchecked
              // cast, which the method's @SuppressWarnings covers.
              areaInfosAdapter = (TypeAdapter<List<AreaInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, AreaInfo.class));
              this.areaInfosAdapter = areaInfosAdapter;
            }
            areaInfos = areaInfosAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // from the other side do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_User(deviceId, deviceName, appVersion, systemVersion, platform, email, fcmToken, language, areaInfos);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User is written as JSON null, mirroring the null check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The name is written before the value check, so a null property becomes a null value under
      // its key; whether the key then appears in the output follows the writer's serializeNulls
      // setting.
      jsonWriter.name("device_id");
      if (object.deviceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.deviceId());
      }
      jsonWriter.name("device_name");
      if (object.deviceName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.write(jsonWriter, object.deviceName());
      }
      jsonWriter.name("app_version");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          stringAdapter2 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter2;
        }
        stringAdapter2.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("system_version");
      if (object.systemVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
          stringAdapter3 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter3;
        }
        stringAdapter3.write(jsonWriter, object.systemVersion());
      }
      // Platform goes through Gson's own adapter for that type, so its JSON form is whatever that
      // adapter produces, and read relies on the same adapter to parse it back.
      jsonWriter.name("platform");
      if (object.platform() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Platform> platformAdapter = this.platformAdapter;
        if (platformAdapter == null) {
          platformAdapter = gson.getAdapter(Platform.class);
          this.platformAdapter = platformAdapter;
        }
        platformAdapter.write(jsonWriter, object.platform());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
        if (stringAdapter4 == null) {
          stringAdapter4 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter4;
        }
        stringAdapter4.write(jsonWriter, object.email());
      }
      jsonWriter.name("fcm_token");
      if (object.fcmToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
        if (stringAdapter5 == null) {
          stringAdapter5 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter5;
        }
        stringAdapter5.write(jsonWriter, object.fcmToken());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter6 = this.stringAdapter;
        if (stringAdapter6 == null) {
          stringAdapter6 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter6;
        }
        stringAdapter6.write(jsonWriter, object.language());
      }
      jsonWriter.name("areas");
      if (object.areaInfos() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AreaInfo>> areaInfosAdapter = this.areaInfosAdapter;
        if (areaInfosAdapter == null) {
          areaInfosAdapter = (TypeAdapter<List<AreaInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, AreaInfo.class));
          this.areaInfosAdapter = areaInfosAdapter;
        }
        areaInfosAdapter.write(jsonWriter, object.areaInfos());
      }
      // The object is closed only after all nine keys, which are written in this order no matter
      // what order read accepted them in.
      jsonWriter.endObject();
    }
  }

}
