/*
 * Concrete value class for IntraEmergencyMessageResponse and a Gson TypeAdapter that converts it
 * to and from a flat JSON object. Reading collects each known member into a local, ignores unknown
 * members and JSON nulls, then passes everything to the constructor, whose null checks turn a
 * missing required member into a NullPointerException. Writing emits all thirteen members in a
 * fixed order under the same names. The adapter fetches the String, Platform, LocalDateTime and
 * Double adapters from its Gson instance on first use and caches them in volatile fields shared by
 * read and write.
 */
package com.jalmetix.zachranka.core.data.model.response.intra;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.model3.Platform;

import org.threeten.bp.LocalDateTime;

final class AutoValue_IntraEmergencyMessageResponse extends $AutoValue_IntraEmergencyMessageResponse {

  /**
   * Only forwards to the superclass, which performs all the null checks and stores the values.
   */
  AutoValue_IntraEmergencyMessageResponse(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      LocalDateTime received,
      Double latitude,
      Double longitude,
      Double batteryLevel,
      Double altitude,
      LocalDateTime locationUpdated,
      Double accuracy,
      String userLanguage) {
    super(
        deviceId,
        deviceName,
        appVersion,
        systemVersion,
        platform,
        received,
        latitude,
        longitude,
        batteryLevel,
        altitude,
        locationUpdated,
        accuracy,
        userLanguage);
  }

  /**
   * Keeps the Gson instance it was created with and resolves nested adapters from it lazily, so no
   * adapter is looked up until a member of that type is actually read or written.
   */
  static final class GsonTypeAdapter extends TypeAdapter<IntraEmergencyMessageResponse> {

    private final Gson gson;
    /**
     * Cached delegates, filled on first use and volatile so that a stored adapter becomes visible
     * to other threads. If two threads race, each calls getAdapter, and the later store replaces
     * the earlier one.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Platform> platformAdapter;
    private volatile TypeAdapter<LocalDateTime> dateTimeAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // A debugging label; 41 is only an initial capacity, and the builder grows if the text is
      // longer.
      return new StringBuilder(41).append("TypeAdapter(").append("IntraEmergencyMessageResponse").append(")").toString();
    }

    @Override
    public IntraEmergencyMessageResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response rather than an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start null, so a member absent from the input stays null and is then caught by the
      // constructor.
      String deviceId = null;
      String deviceName = null;
      String appVersion = null;
      String systemVersion = null;
      Platform platform = null;
      LocalDateTime received = null;
      Double latitude = null;
      Double longitude = null;
      Double batteryLevel = null;
      Double altitude = null;
      LocalDateTime locationUpdated = null;
      Double accuracy = null;
      String userLanguage = null;
      // Members may arrive in any order, and if a name repeats, the later value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so latitude: null ends the same as omitting
        // latitude, and the constructor throws Null latitude. Only device_name can be null without
        // causing a failure.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names match exactly and case-sensitively; each branch reads one value and continues the
        // loop.
        switch (_name) {
          case "device_id": {
            // Copies the volatile field into a local so it is read only once. On first use the
            // adapter comes from Gson and is stored for later members and later calls.
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceId = stringAdapter.read(jsonReader);
            continue;
          }
          case "device_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceName = stringAdapter.read(jsonReader);
            continue;
          }
          case "app_version": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            appVersion = stringAdapter.read(jsonReader);
            continue;
          }
          case "system_version": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            systemVersion = stringAdapter.read(jsonReader);
            continue;
          }
          // Platform values are decoded by whatever adapter the supplied Gson resolves for that
          // type, so their JSON form is defined there, not here.
          case "platform": {
            TypeAdapter<Platform> platformAdapter = this.platformAdapter;
            if (platformAdapter == null) {
              platformAdapter = gson.getAdapter(Platform.class);
              this.platformAdapter = platformAdapter;
            }
            platform = platformAdapter.read(jsonReader);
            continue;
          }
          // The text format of received and location_updated depends on the LocalDateTime adapter
          // known to the Gson instance, and both members share one cached adapter.
          case "received": {
            TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
            if (dateTimeAdapter == null) {
              dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
              this.dateTimeAdapter = dateTimeAdapter;
            }
            received = dateTimeAdapter.read(jsonReader);
            continue;
          }
          // latitude, longitude, battery_level, altitude and accuracy all go through one shared
          // Double adapter.
          case "latitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            latitude = doubleAdapter.read(jsonReader);
            continue;
          }
          case "longitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            longitude = doubleAdapter.read(jsonReader);
            continue;
          }
          case "battery_level": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            batteryLevel = doubleAdapter.read(jsonReader);
            continue;
          }
          case "altitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            altitude = doubleAdapter.read(jsonReader);
            continue;
          }
          case "location_updated": {
            TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
            if (dateTimeAdapter == null) {
              dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
              this.dateTimeAdapter = dateTimeAdapter;
            }
            locationUpdated = dateTimeAdapter.read(jsonReader);
            continue;
          }
          case "accuracy": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            accuracy = doubleAdapter.read(jsonReader);
            continue;
          }
          // The member for userLanguage is named language in JSON.
          case "language": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            userLanguage = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown members, including nested objects or arrays, are skipped whole, so the reader
          // stays positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject runs before construction, so the object has already been fully consumed even
      // when the constructor then throws.
      jsonReader.endObject();
      // Throws NullPointerException naming the first missing required member in parameter order.
      // For example, input with only device_id fails with Null appVersion, because device_name may
      // be null.
      return new AutoValue_IntraEmergencyMessageResponse(
          deviceId,
          deviceName,
          appVersion,
          systemVersion,
          platform,
          received,
          latitude,
          longitude,
          batteryLevel,
          altitude,
          locationUpdated,
          accuracy,
          userLanguage);
    }

    @Override
    public void write(JsonWriter jsonWriter, IntraEmergencyMessageResponse object) throws IOException {
      // A null response is written as a JSON null value.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all thirteen members in constructor order, each under the same name that read()
      // accepts. Output read back yields an equal value whenever the nested adapters round-trip
      // their types.
      jsonWriter.beginObject();
      jsonWriter.name("device_id");
      // Accessors are called on the declared IntraEmergencyMessageResponse type, so each null
      // branch covers any subclass; for this class only deviceName can be null. Whether a null
      // member keeps its name depends on the writer's serializeNulls setting.
      if (object.deviceId() == null) {
        jsonWriter.nullValue();
      } else {
        // Uses the same lazy lookup as read() and shares the same cached field, so whichever
        // method runs first fills it.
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
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.deviceName());
      }
      jsonWriter.name("app_version");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("system_version");
      if (object.systemVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.systemVersion());
      }
      // Platform and date values are written by the adapters obtained from Gson, mirroring how
      // read() parses them.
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
      jsonWriter.name("received");
      if (object.received() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
        if (dateTimeAdapter == null) {
          dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
          this.dateTimeAdapter = dateTimeAdapter;
        }
        dateTimeAdapter.write(jsonWriter, object.received());
      }
      jsonWriter.name("latitude");
      if (object.latitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleAdapter;
        }
        doubleAdapter.write(jsonWriter, object.latitude());
      }
      jsonWriter.name("longitude");
      if (object.longitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleAdapter;
        }
        doubleAdapter.write(jsonWriter, object.longitude());
      }
      jsonWriter.name("battery_level");
      if (object.batteryLevel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleAdapter;
        }
        doubleAdapter.write(jsonWriter, object.batteryLevel());
      }
      jsonWriter.name("altitude");
      if (object.altitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleAdapter;
        }
        doubleAdapter.write(jsonWriter, object.altitude());
      }
      jsonWriter.name("location_updated");
      if (object.locationUpdated() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
        if (dateTimeAdapter == null) {
          dateTimeAdapter = gson.getAdapter(LocalDateTime.class);
          this.dateTimeAdapter = dateTimeAdapter;
        }
        dateTimeAdapter.write(jsonWriter, object.locationUpdated());
      }
      jsonWriter.name("accuracy");
      if (object.accuracy() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleAdapter;
        }
        doubleAdapter.write(jsonWriter, object.accuracy());
      }
      // userLanguage is written under language, matching read().
      jsonWriter.name("language");
      if (object.userLanguage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.userLanguage());
      }
      // Closes the object; no members other than these thirteen are ever written.
      jsonWriter.endObject();
    }

  }

}
