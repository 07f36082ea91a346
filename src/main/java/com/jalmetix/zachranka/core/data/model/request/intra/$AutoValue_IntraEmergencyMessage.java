/*
 * Converts IntraEmergencyMessage values to and from a flat JSON object. The object carries device
 * details, a platform value, latitude, longitude, altitude and accuracy, a location_updated time,
 * a battery level, a language and a numeric type_id. The outer abstract class only forwards its
 * thirteen constructor arguments to its superclass, and the nested GsonTypeAdapter does the
 * conversion. read gathers each known key into a local and builds an
 * AutoValue_IntraEmergencyMessage when the object closes. write emits all thirteen keys in a fixed
 * order. Five adapters, for String, Platform, BigDecimal, LocalDateTime and Integer, are fetched
 * lazily from the Gson instance given at construction and shared by both methods.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.model3.Platform;

import org.threeten.bp.LocalDateTime;

abstract class $AutoValue_IntraEmergencyMessage extends $$AutoValue_IntraEmergencyMessage {

  $AutoValue_IntraEmergencyMessage(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      BigDecimal latitude,
      BigDecimal longitude,
      BigDecimal altitude,
      BigDecimal accuracy,
      LocalDateTime locationUpdated,
      BigDecimal batteryLevel,
      String language,
      int type) {
    // Argument order must match the superclass constructor. Several neighbouring arguments share a
    // type (four BigDecimals in a row, several Strings), so a swap would compile and silently move
    // values between fields.
    super(deviceId, deviceName, appVersion, systemVersion, platform, latitude, longitude, altitude, accuracy, locationUpdated, batteryLevel, language, type);
  }

  static final class GsonTypeAdapter extends TypeAdapter<IntraEmergencyMessage> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Platform> platformAdapter;
    /**
     * One BigDecimal adapter serves latitude, longitude, altitude, accuracy and battery_level;
     * whichever of these is met first fetches it.
     */
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    /**
     * Holds the org.threeten.bp LocalDateTime adapter, so the JSON form of location_updated
     * depends on what the supplied Gson returns for that class. It is fetched only when
     * location_updated is present and non-null.
     */
    private volatile TypeAdapter<LocalDateTime> localDateTimeAdapter;
    /**
     * Typed as Integer because Gson adapters work on objects; the value read is unboxed into the
     * primitive type field.
     */
    private volatile TypeAdapter<Integer> intAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Gives TypeAdapter(IntraEmergencyMessage) for logs and debugging.
      return new StringBuilder("TypeAdapter(").append("IntraEmergencyMessage").append(")").toString();
    }

    @Override
    public IntraEmergencyMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level reads as a null message rather than one with empty fields.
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
      BigDecimal latitude = null;
      BigDecimal longitude = null;
      BigDecimal altitude = null;
      BigDecimal accuracy = null;
      LocalDateTime locationUpdated = null;
      BigDecimal batteryLevel = null;
      String language = null;
      // The primitive starts at 0, so a message without type_id, or with type_id null, reads as
      // type 0 and can't be told apart from an explicit 0.
      int type = 0;
      while (jsonReader.hasNext()) {
        String label = jsonReader.nextName();
        // Null values are consumed here before the switch. This keeps the Integer unboxing for
        // type_id below from ever receiving a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, in any order; a repeated key keeps its
        // last value.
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
          case "platform": {
            TypeAdapter<Platform> TypeAdapter = platformAdapter;
            if (TypeAdapter == null) {
              platformAdapter = TypeAdapter = gson.getAdapter(Platform.class);
            }
            platform = TypeAdapter.read(jsonReader);
            break;
          }
          // Coordinates are read as BigDecimal, so a value like 50.0875 keeps its decimal digits
          // as sent instead of passing through a double.
          case "latitude": {
            TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
            if (TypeAdapter == null) {
              bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
            }
            latitude = TypeAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
            if (TypeAdapter == null) {
              bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
            }
            longitude = TypeAdapter.read(jsonReader);
            break;
          }
          case "altitude": {
            TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
            if (TypeAdapter == null) {
              bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
            }
            altitude = TypeAdapter.read(jsonReader);
            break;
          }
          case "accuracy": {
            TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
            if (TypeAdapter == null) {
              bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
            }
            accuracy = TypeAdapter.read(jsonReader);
            break;
          }
          // Parsing of the time, and any failure on a malformed one, come from the LocalDateTime
          // adapter the Gson instance supplies.
          case "location_updated": {
            TypeAdapter<LocalDateTime> TypeAdapter = localDateTimeAdapter;
            if (TypeAdapter == null) {
              localDateTimeAdapter = TypeAdapter = gson.getAdapter(LocalDateTime.class);
            }
            locationUpdated = TypeAdapter.read(jsonReader);
            break;
          }
          case "battery_level": {
            TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
            if (TypeAdapter == null) {
              bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
            }
            batteryLevel = TypeAdapter.read(jsonReader);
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
          // The JSON key is type_id, while the field and accessor are named type.
          case "type_id": {
            TypeAdapter<Integer> TypeAdapter = intAdapter;
            if (TypeAdapter == null) {
              intAdapter = TypeAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer result is auto-unboxed into the int. Only a non-null token reaches this
            // line, so {"type_id":3} gives type 3.
            type = TypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"latitude":50.1,"type_id":2,"foo":{}} builds a message with latitude 50.1, type
      // 2 and the other eleven fields null.
      return new AutoValue_IntraEmergencyMessage(
          deviceId,
          deviceName,
          appVersion,
          systemVersion,
          platform,
          latitude,
          longitude,
          altitude,
          accuracy,
          locationUpdated,
          batteryLevel,
          language,
          type);
    }

    @Override
    public void write(JsonWriter jsonWriter, IntraEmergencyMessage object) throws IOException {
      // A null message is written as a plain JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All thirteen names are written on every call in this order. Null object fields go through
      // nullValue, so whether those names appear depends on the writer's serializeNulls setting.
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
      // Coordinates and battery level are written through the shared BigDecimal adapter, so a
      // value holding 50.10 is written as 50.10.
      jsonWriter.name("latitude");
      if (object.latitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
        if (TypeAdapter == null) {
          bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
        }
        TypeAdapter.write(jsonWriter, object.latitude());
      }
      jsonWriter.name("longitude");
      if (object.longitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
        if (TypeAdapter == null) {
          bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
        }
        TypeAdapter.write(jsonWriter, object.longitude());
      }
      jsonWriter.name("altitude");
      if (object.altitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
        if (TypeAdapter == null) {
          bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
        }
        TypeAdapter.write(jsonWriter, object.altitude());
      }
      jsonWriter.name("accuracy");
      if (object.accuracy() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
        if (TypeAdapter == null) {
          bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
        }
        TypeAdapter.write(jsonWriter, object.accuracy());
      }
      jsonWriter.name("location_updated");
      if (object.locationUpdated() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> TypeAdapter = localDateTimeAdapter;
        if (TypeAdapter == null) {
          localDateTimeAdapter = TypeAdapter = gson.getAdapter(LocalDateTime.class);
        }
        TypeAdapter.write(jsonWriter, object.locationUpdated());
      }
      jsonWriter.name("battery_level");
      if (object.batteryLevel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> TypeAdapter = bigDecimalAdapter;
        if (TypeAdapter == null) {
          bigDecimalAdapter = TypeAdapter = gson.getAdapter(BigDecimal.class);
        }
        TypeAdapter.write(jsonWriter, object.batteryLevel());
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
      // type_id has no null branch because type is a primitive int. It is always written, so a
      // message read without type_id writes back "type_id":0.
      jsonWriter.name("type_id");
      TypeAdapter<Integer> TypeAdapter = intAdapter;
      if (TypeAdapter == null) {
        intAdapter = TypeAdapter = gson.getAdapter(Integer.class);
      }
      // The int is boxed to Integer to fit the adapter's type.
      TypeAdapter.write(jsonWriter, object.type());
      jsonWriter.endObject();
    }

  }

}
