/*
 * Converts a position fix between Java and a JSON object through Gson: latitude, longitude,
 * accuracy and altitude as BigDecimal, plus a LocalDateTime read from the key captureAtUtc. The
 * outer class forwards constructor arguments to its superclass. The nested GsonTypeAdapter's read
 * method gathers recognized keys into locals and builds an AutoValue_NgSosIncidentPosition, and
 * write emits all five keys in a fixed order. Both adapters are taken from the Gson instance on
 * first use and cached, and the BigDecimal one serves all four numeric fields.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDateTime;

abstract class $AutoValue_NgSosIncidentPosition extends $$AutoValue_NgSosIncidentPosition {
  /**
   * Four of the five parameters are BigDecimal and are passed by position, so swapping latitude
   * and longitude here or in read's constructor call would compile without complaint.
   */
  $AutoValue_NgSosIncidentPosition(
      BigDecimal latitude,
      BigDecimal longitude,
      LocalDateTime date,
      BigDecimal accuracy,
      BigDecimal altitude) {
    super(latitude, longitude, date, accuracy, altitude);
  }

  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentPosition> {

    private final Gson gson;
    /**
     * One cached adapter serves latitude, longitude, accuracy and altitude. It is filled on first
     * use, and because the field is volatile, other threads see the stored reference.
     */
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    /**
     * The date type's JSON form is whatever adapter the Gson instance has registered for LocalDateTime. This
     * class adds no format of its own.
     */
    private volatile TypeAdapter<LocalDateTime> dateTimeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("NgSosIncidentPosition").append(")").toString();
    }

    @Override
    public NgSosIncidentPosition read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole position returns null after consuming the token, so the caller's
      // reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      BigDecimal latitude = null;
      BigDecimal longitude = null;
      LocalDateTime date = null;
      BigDecimal accuracy = null;
      BigDecimal altitude = null;
      // Missing, null and unknown keys leave their local null. For a duplicated key, the last
      // value read is kept.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Coordinates are kept as BigDecimal, so the digits received are stored without rounding
          // to double. No range check is made, so a latitude of 200 is accepted as is.
          case "latitude": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
            }
            latitude = bigDecimalAdapter.read(jsonReader);
            continue;
          }
          case "longitude": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
            }
            longitude = bigDecimalAdapter.read(jsonReader);
            continue;
          }
          // The key captureAtUtc fills date. This reader applies no time-zone conversion and
          // stores whatever the registered LocalDateTime adapter returns.
          case "captureAtUtc": {
            TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
            if (dateTimeAdapter == null) {
              this.dateTimeAdapter = dateTimeAdapter = this.gson.getAdapter(LocalDateTime.class);
            }
            date = dateTimeAdapter.read(jsonReader);
            continue;
          }
          case "accuracy": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
            }
            accuracy = bigDecimalAdapter.read(jsonReader);
            continue;
          }
          case "altitude": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
            }
            altitude = bigDecimalAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their value skipped, nested structures included, so extra fields do
          // not interrupt the loop.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order matches the constructor parameters, with date coming from captureAtUtc.
      return new AutoValue_NgSosIncidentPosition(latitude, longitude, date, accuracy, altitude);
    }

    @Override
    public void write(JsonWriter jsonWriter, NgSosIncidentPosition object) throws IOException {
      // A null position is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All five keys are written on each call, in the same order as the switch in read. A null
      // field becomes an explicit null, subject to the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      if (object.latitude() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.latitude());
      }
      jsonWriter.name("longitude");
      if (object.longitude() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.longitude());
      }
      // date is written under "captureAtUtc" through the same LocalDateTime adapter used for reading, so the
      // value round-trips only if that adapter is symmetric.
      jsonWriter.name("captureAtUtc");
      if (object.date() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<LocalDateTime> dateTimeAdapter = this.dateTimeAdapter;
        if (dateTimeAdapter == null) {
          this.dateTimeAdapter = dateTimeAdapter = this.gson.getAdapter(LocalDateTime.class);
        }
        dateTimeAdapter.write(jsonWriter, object.date());
      }
      jsonWriter.name("accuracy");
      if (object.accuracy() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.accuracy());
      }
      jsonWriter.name("altitude");
      if (object.altitude() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.altitude());
      }
      // Closes the object after exactly one value per name, as JsonWriter requires.
      jsonWriter.endObject();
    }
  }

}
