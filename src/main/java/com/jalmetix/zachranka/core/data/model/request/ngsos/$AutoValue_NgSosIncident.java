/*
 * Converts NgSosIncident values to and from JSON objects through a nested Gson TypeAdapter, while
 * the abstract class itself only forwards its eight constructor values to its superclass. read
 * takes the object's properties in whatever order they arrive, sends each known JSON name to the
 * adapter for its type, and builds an AutoValue_NgSosIncident at the end. write emits the same
 * eight names in a fixed order. Both directions share lazily filled adapter fields: the first use
 * of a property type asks the Gson instance for its adapter, and later uses reuse the cached one.
 * Two JSON names differ from the accessor names, since requestedIncidentId maps to identifier and
 * requestedEmergencyService maps to emergencyService.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import emergency.EmergencyService;

/**
 * This suppression covers the unchecked cast of the List<String> adapter in read and write. Java
 * cannot express List<String>.class, so that adapter is looked up through a parameterized
 * TypeToken and then cast back.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_NgSosIncident extends $$AutoValue_NgSosIncident {
  // Passes all eight values unchanged, in this parameter order, to the superclass constructor.
  $AutoValue_NgSosIncident(
      String identifier,
      NgSosIncidentAppInfo appInfo,
      NgSosIncidentDeviceInfo deviceInfo,
      NgSosIncidentCaller caller,
      NgSosIncidentClassification classification,
      NgSosIncidentPosition position,
      List<String> phoneNumberVerificationTokens,
      EmergencyService emergencyService) {
    super(identifier, appInfo, deviceInfo, caller, classification, position, phoneNumberVerificationTokens, emergencyService);
  }

  // The cache fields are volatile, so an adapter stored by one thread using this instance is
  // visible to other threads using the same instance.
  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncident> {

    private final Gson gson;
    /**
     * Each cache field starts null and is filled the first time its property type is read or
     * written, and read and write share these fields; this String adapter serves only
     * requestedIncidentId.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<NgSosIncidentAppInfo> ngSosIncidentAppInfo_adapter;
    private volatile TypeAdapter<NgSosIncidentDeviceInfo> ngSosIncidentDeviceInfo_adapter;
    private volatile TypeAdapter<NgSosIncidentCaller> ngSosIncidentCaller_adapter;
    private volatile TypeAdapter<NgSosIncidentClassification> ngSosIncidentClassification_adapter;
    private volatile TypeAdapter<NgSosIncidentPosition> ngSosIncidentPosition_adapter;
    /**
     * Built from a parameterized List<String> type, so each token element is read and written
     * through Gson's handling of String rather than as an untyped object.
     */
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<EmergencyService> ngSosEmergencyService_adapter;

    /**
     * Stores the Gson used to resolve every child adapter; no adapter is looked up until read or
     * write first needs it.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("MissingOverride")
    public String toString() {
      return "TypeAdapter(" + "NgSosIncident" + ")";
    }

    /**
     * Returns null for a JSON null; otherwise it consumes exactly one object. Each value starts as
     * a null local, so an absent property stays null, and if a name appears twice the later value
     * wins. Example: {"requestedIncidentId":"a1","position":null,"extra":5} gives identifier "a1",
     * position null, extra discarded, and the other five values null.
     */
    @Override
	public NgSosIncident read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String identifier = null;
      NgSosIncidentAppInfo appInfo = null;
      NgSosIncidentDeviceInfo deviceInfo = null;
      NgSosIncidentCaller caller = null;
      NgSosIncidentClassification classification = null;
      NgSosIncidentPosition position = null;
      List<String> phoneNumberVerificationTokens = null;
      EmergencyService emergencyService = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed here before the switch, so no child adapter ever receives a
        // JSON null. The local keeps its earlier value, which is null unless the same name
        // appeared before.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // The JSON name requestedIncidentId fills identifier, and write emits the same name, so
          // both directions must change together.
          case "requestedIncidentId": {
            // The volatile field is copied into a local so that the check and the use see the same
            // adapter. If two threads both find it null, each fetches from the same Gson, and the
            // later assignment remains cached.
            TypeAdapter<String> _string_adapter = this.string_adapter;
            if (_string_adapter == null) {
              this.string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            identifier = _string_adapter.read(jsonReader);
            continue;
          }
          case "appInfo": {
            TypeAdapter<NgSosIncidentAppInfo> _ngSosIncidentAppInfo_adapter = this.ngSosIncidentAppInfo_adapter;
            if (_ngSosIncidentAppInfo_adapter == null) {
              this.ngSosIncidentAppInfo_adapter = _ngSosIncidentAppInfo_adapter = gson.getAdapter(NgSosIncidentAppInfo.class);
            }
            appInfo = _ngSosIncidentAppInfo_adapter.read(jsonReader);
            continue;
          }
          case "deviceInfo": {
            TypeAdapter<NgSosIncidentDeviceInfo> _ngSosIncidentDeviceInfo_adapter = this.ngSosIncidentDeviceInfo_adapter;
            if (_ngSosIncidentDeviceInfo_adapter == null) {
              this.ngSosIncidentDeviceInfo_adapter = _ngSosIncidentDeviceInfo_adapter = gson.getAdapter(NgSosIncidentDeviceInfo.class);
            }
            deviceInfo = _ngSosIncidentDeviceInfo_adapter.read(jsonReader);
            continue;
          }
          case "caller": {
            TypeAdapter<NgSosIncidentCaller> _ngSosIncidentCaller_adapter = this.ngSosIncidentCaller_adapter;
            if (_ngSosIncidentCaller_adapter == null) {
              this.ngSosIncidentCaller_adapter = _ngSosIncidentCaller_adapter = gson.getAdapter(NgSosIncidentCaller.class);
            }
            caller = _ngSosIncidentCaller_adapter.read(jsonReader);
            continue;
          }
          case "classification": {
            TypeAdapter<NgSosIncidentClassification> _ngSosIncidentClassification_adapter = this.ngSosIncidentClassification_adapter;
            if (_ngSosIncidentClassification_adapter == null) {
              this.ngSosIncidentClassification_adapter = _ngSosIncidentClassification_adapter = gson.getAdapter(NgSosIncidentClassification.class);
            }
            classification = _ngSosIncidentClassification_adapter.read(jsonReader);
            continue;
          }
          case "position": {
            TypeAdapter<NgSosIncidentPosition> _ngSosIncidentPosition_adapter = this.ngSosIncidentPosition_adapter;
            if (_ngSosIncidentPosition_adapter == null) {
              this.ngSosIncidentPosition_adapter = _ngSosIncidentPosition_adapter = gson.getAdapter(NgSosIncidentPosition.class);
            }
            position = _ngSosIncidentPosition_adapter.read(jsonReader);
            continue;
          }
          case "phoneNumberVerificationTokens": {
            TypeAdapter<List<String>> _list__string_adapter = this.list__string_adapter;
            if (_list__string_adapter == null) {
              // TypeToken.getParameterized(List.class, String.class) stands in for the
              // List<String> class literal that Java lacks; the result is cast to the typed
              // adapter.
              this.list__string_adapter = _list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            phoneNumberVerificationTokens = _list__string_adapter.read(jsonReader);
            continue;
          }
          // The JSON name requestedEmergencyService fills emergencyService, using whatever adapter
          // the Gson instance supplies for EmergencyService.
          case "requestedEmergencyService": {
            TypeAdapter<EmergencyService> _ngSosEmergencyService_adapter = this.ngSosEmergencyService_adapter;
            if (_ngSosEmergencyService_adapter == null) {
              this.ngSosEmergencyService_adapter = _ngSosEmergencyService_adapter = gson.getAdapter(EmergencyService.class);
            }
            emergencyService = _ngSosEmergencyService_adapter.read(jsonReader);
            continue;
          }
          // skipValue consumes an unrecognised value whole, including nested objects or arrays, so
          // the reader lands on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Runs only after hasNext reports no more names, closing the object that beginObject opened
      // above.
      jsonReader.endObject();
      return new AutoValue_NgSosIncident(
          identifier,
          appInfo,
          deviceInfo,
          caller,
          classification,
          position,
          phoneNumberVerificationTokens,
          emergencyService);
    }

    /**
     * Writes null for a null incident; otherwise it emits all eight names in this fixed order,
     * with nullValue for each null property. Whether those null entries reach the output depends
     * on the JsonWriter's serialize-nulls setting: with it off, Gson drops a name that is followed
     * by nullValue. The names match those that read recognises.
     */
    @Override
	public void write(JsonWriter jsonWriter, NgSosIncident object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("requestedIncidentId");
      // Each null check keeps the child adapter from being handed null, and the cache lookup below
      // is the same one read uses.
      if (object.identifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _string_adapter = this.string_adapter;
        if (_string_adapter == null) {
          this.string_adapter = _string_adapter = gson.getAdapter(String.class);
        }
        _string_adapter.write(jsonWriter, object.identifier());
      }
      jsonWriter.name("appInfo");
      if (object.appInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NgSosIncidentAppInfo> _ngSosIncidentAppInfo_adapter = this.ngSosIncidentAppInfo_adapter;
        if (_ngSosIncidentAppInfo_adapter == null) {
          this.ngSosIncidentAppInfo_adapter = _ngSosIncidentAppInfo_adapter = gson.getAdapter(NgSosIncidentAppInfo.class);
        }
        _ngSosIncidentAppInfo_adapter.write(jsonWriter, object.appInfo());
      }
      jsonWriter.name("deviceInfo");
      if (object.deviceInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NgSosIncidentDeviceInfo> _ngSosIncidentDeviceInfo_adapter = this.ngSosIncidentDeviceInfo_adapter;
        if (_ngSosIncidentDeviceInfo_adapter == null) {
          this.ngSosIncidentDeviceInfo_adapter = _ngSosIncidentDeviceInfo_adapter = gson.getAdapter(NgSosIncidentDeviceInfo.class);
        }
        _ngSosIncidentDeviceInfo_adapter.write(jsonWriter, object.deviceInfo());
      }
      jsonWriter.name("caller");
      if (object.caller() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NgSosIncidentCaller> _ngSosIncidentCaller_adapter = this.ngSosIncidentCaller_adapter;
        if (_ngSosIncidentCaller_adapter == null) {
          this.ngSosIncidentCaller_adapter = _ngSosIncidentCaller_adapter = gson.getAdapter(NgSosIncidentCaller.class);
        }
        _ngSosIncidentCaller_adapter.write(jsonWriter, object.caller());
      }
      jsonWriter.name("classification");
      if (object.classification() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NgSosIncidentClassification> _ngSosIncidentClassification_adapter = this.ngSosIncidentClassification_adapter;
        if (_ngSosIncidentClassification_adapter == null) {
          this.ngSosIncidentClassification_adapter = _ngSosIncidentClassification_adapter = gson.getAdapter(NgSosIncidentClassification.class);
        }
        _ngSosIncidentClassification_adapter.write(jsonWriter, object.classification());
      }
      jsonWriter.name("position");
      if (object.position() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NgSosIncidentPosition> _ngSosIncidentPosition_adapter = this.ngSosIncidentPosition_adapter;
        if (_ngSosIncidentPosition_adapter == null) {
          this.ngSosIncidentPosition_adapter = _ngSosIncidentPosition_adapter = gson.getAdapter(NgSosIncidentPosition.class);
        }
        _ngSosIncidentPosition_adapter.write(jsonWriter, object.position());
      }
      jsonWriter.name("phoneNumberVerificationTokens");
      if (object.phoneNumberVerificationTokens() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> _list__string_adapter = this.list__string_adapter;
        if (_list__string_adapter == null) {
          // Uses the same parameterized List<String> lookup as read, and fills the same shared
          // field.
          this.list__string_adapter = _list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        _list__string_adapter.write(jsonWriter, object.phoneNumberVerificationTokens());
      }
      jsonWriter.name("requestedEmergencyService");
      if (object.emergencyService() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EmergencyService> _ngSosEmergencyService_adapter = this.ngSosEmergencyService_adapter;
        if (_ngSosEmergencyService_adapter == null) {
          this.ngSosEmergencyService_adapter = _ngSosEmergencyService_adapter = gson.getAdapter(EmergencyService.class);
        }
        _ngSosEmergencyService_adapter.write(jsonWriter, object.emergencyService());
      }
      // Closes the object opened by beginObject; every one of the eight branches above wrote
      // exactly one name and one value.
      jsonWriter.endObject();
    }
  }

}
