/*
 * Converts device information between Java and a JSON object through Gson: five String fields and
 * a BigDecimal battery level. The outer class only forwards constructor arguments to its
 * superclass. The nested GsonTypeAdapter's read method collects recognized keys into locals and
 * builds an AutoValue_NgSosIncidentDeviceInfo, and write emits all six keys in a fixed order. The
 * JSON keys deviceId, deviceName and internetConnectionType map to identifier, name and
 * networkType; the other keys match their accessors. The String and BigDecimal adapters are taken
 * from the Gson instance on first use and reused across fields and calls.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_NgSosIncidentDeviceInfo extends $$AutoValue_NgSosIncidentDeviceInfo {
  /**
   * Five of the six parameters are Strings passed by position, so an order mismatch here or in
   * read's constructor call would still compile but would swap values such as system and
   * systemVersion.
   */
  $AutoValue_NgSosIncidentDeviceInfo(
      String identifier,
      String name,
      BigDecimal batteryLevel,
      String system,
      String systemVersion,
      String networkType) {
    super(identifier, name, batteryLevel, system, systemVersion, networkType);
  }

  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentDeviceInfo> {

    private final Gson gson;
    /**
     * Both cached adapters start null and are filled on first use by read or write. Being
     * volatile, each reference is published to other threads; a race only means getAdapter is
     * called more than once.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("NgSosIncidentDeviceInfo").append(")").toString();
    }

    @Override
    public NgSosIncidentDeviceInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value returns null once the token has been consumed. Any other
      // token that is not an object start makes beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String identifier = null;
      String name = null;
      BigDecimal batteryLevel = null;
      String system = null;
      String systemVersion = null;
      String networkType = null;
      // A key that is missing, given as null or unrecognized leaves its local null. A repeated key
      // overwrites the earlier value, so the last occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "deviceId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            identifier = stringAdapter.read(jsonReader);
            continue;
          }
          case "deviceName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            continue;
          }
          // The battery level is read as a BigDecimal, which keeps the number exactly as written.
          // For example, 0.50 keeps scale 2 and is written back as 0.50, not 0.5. A value that
          // cannot be parsed as a number makes the adapter throw.
          case "batteryLevel": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
            }
            batteryLevel = bigDecimalAdapter.read(jsonReader);
            continue;
          }
          case "system": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            system = stringAdapter.read(jsonReader);
            continue;
          }
          case "systemVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            systemVersion = stringAdapter.read(jsonReader);
            continue;
          }
          case "internetConnectionType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            networkType = stringAdapter.read(jsonReader);
            continue;
          }
          // Values of unknown keys are skipped whole, so additional fields in the input are
          // ignored rather than rejected.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; identifier and name come from deviceId
      // and deviceName.
      return new AutoValue_NgSosIncidentDeviceInfo(identifier, name, batteryLevel, system, systemVersion, networkType);
    }

    @Override
    public void write(JsonWriter jsonWriter, NgSosIncidentDeviceInfo object) throws IOException {
      // A null object becomes JSON null, matching read's handling of a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written on every call. A null field is emitted as an explicit null, and the
      // writer's serializeNulls setting decides whether that pair reaches the output. Read turns
      // either form back into null.
      jsonWriter.beginObject();
      jsonWriter.name("deviceId");
      if (object.identifier() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.identifier());
      }
      jsonWriter.name("deviceName");
      if (object.name() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("batteryLevel");
      if (object.batteryLevel() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.batteryLevel());
      }
      jsonWriter.name("system");
      if (object.system() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.system());
      }
      jsonWriter.name("systemVersion");
      if (object.systemVersion() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.systemVersion());
      }
      jsonWriter.name("internetConnectionType");
      if (object.networkType() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.networkType());
      }
      jsonWriter.endObject();
    }
  }

}
