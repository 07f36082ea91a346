/*
 * Adds a pass-through constructor layer and a nested Gson TypeAdapter that converts a TourMaskInfo
 * to a JSON object and back. Writing emits the eight properties under fixed keys in a fixed order.
 * Reading accepts the keys in any order, collects the values into locals and builds an
 * AutoValue_TourMaskInfo at the end. Both directions fetch one Integer adapter from the Gson
 * instance the first time it is needed and reuse it for all eight properties.
 */
package com.jalmetix.zachranka.core.data.model.ui.tour;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $$AutoValue_TourMaskInfo extends $$$AutoValue_TourMaskInfo {

  /**
   * Forwards all eight values unchanged; the null checks happen in the superclass constructor.
   */
  $$AutoValue_TourMaskInfo(
      final Integer rectX,
      final Integer rectY,
      final Integer rectWidth,
      final Integer rectHeight,
      final Integer maskInset,
      final Integer borderInset,
      final Integer maskCornerRadius,
      final Integer borderCornerRadius) {
    super(
        rectX,
        rectY,
        rectWidth,
        rectHeight,
        maskInset,
        borderInset,
        maskCornerRadius,
        borderCornerRadius);
  }

  /**
   * Besides the Gson reference it holds only a cached Integer adapter and no per-object state, so
   * one instance can serve any number of read and write calls.
   */
  static final class TourMaskInfoGsonTypeAdapter extends TypeAdapter<TourMaskInfo> {

    private final Gson gson;
    /**
     * Starts null and is filled from gson.getAdapter(Integer.class) the first time any property is
     * written or read. volatile makes an adapter cached by one thread visible to other threads.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    TourMaskInfoGsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TourMaskInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rectX");
      // The null branch handles implementations whose accessor can return null. Objects built
      // through the constructors in this package never take it, because those constructors reject
      // null.
      if (object.rectX() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied into a local so the null test and the write use the same reference
        // even if another thread stores into the field in between. Every later property repeats
        // this pattern.
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.rectX());
      }
      jsonWriter.name("rectY");
      if (object.rectY() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_1 = this.integerAdapter;
        if (integer_adapter_1 == null) {
          this.integerAdapter = integer_adapter_1 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_1.write(jsonWriter, object.rectY());
      }
      jsonWriter.name("rectWidth");
      if (object.rectWidth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_2 = this.integerAdapter;
        if (integer_adapter_2 == null) {
          this.integerAdapter = integer_adapter_2 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_2.write(jsonWriter, object.rectWidth());
      }
      jsonWriter.name("rectHeight");
      if (object.rectHeight() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_3 = this.integerAdapter;
        if (integer_adapter_3 == null) {
          this.integerAdapter = integer_adapter_3 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_3.write(jsonWriter, object.rectHeight());
      }
      jsonWriter.name("maskInset");
      if (object.maskInset() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_4 = this.integerAdapter;
        if (integer_adapter_4 == null) {
          this.integerAdapter = integer_adapter_4 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_4.write(jsonWriter, object.maskInset());
      }
      jsonWriter.name("borderInset");
      if (object.borderInset() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_5 = this.integerAdapter;
        if (integer_adapter_5 == null) {
          this.integerAdapter = integer_adapter_5 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_5.write(jsonWriter, object.borderInset());
      }
      jsonWriter.name("maskCornerRadius");
      if (object.maskCornerRadius() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_6 = this.integerAdapter;
        if (integer_adapter_6 == null) {
          this.integerAdapter = integer_adapter_6 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_6.write(jsonWriter, object.maskCornerRadius());
      }
      jsonWriter.name("borderCornerRadius");
      if (object.borderCornerRadius() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter_7 = this.integerAdapter;
        if (integer_adapter_7 == null) {
          this.integerAdapter = integer_adapter_7 = this.gson.getAdapter(Integer.class);
        }
        integer_adapter_7.write(jsonWriter, object.borderCornerRadius());
      }
      jsonWriter.endObject();
    }

    @Override
    public TourMaskInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is not the start of an object, such as an array or a
      // number.
      jsonReader.beginObject();
      // Each property stays null unless its key appears with a non-null value.
      Integer rectX = null;
      Integer rectY = null;
      Integer rectWidth = null;
      Integer rectHeight = null;
      Integer maskInset = null;
      Integer borderInset = null;
      Integer maskCornerRadius = null;
      Integer borderCornerRadius = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving the property null, which has the same
        // effect as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order, and if a key repeats, the last value read wins.
        switch (name) {
          case "rectX": {
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
            }
            rectX = integer_adapter.read(jsonReader);
            continue;
          }
          case "rectY": {
            TypeAdapter<Integer> integer_adapter_1 = this.integerAdapter;
            if (integer_adapter_1 == null) {
              this.integerAdapter = integer_adapter_1 = this.gson.getAdapter(Integer.class);
            }
            rectY = integer_adapter_1.read(jsonReader);
            continue;
          }
          case "rectWidth": {
            TypeAdapter<Integer> integer_adapter_2 = this.integerAdapter;
            if (integer_adapter_2 == null) {
              this.integerAdapter = integer_adapter_2 = this.gson.getAdapter(Integer.class);
            }
            rectWidth = integer_adapter_2.read(jsonReader);
            continue;
          }
          case "rectHeight": {
            TypeAdapter<Integer> integer_adapter_3 = this.integerAdapter;
            if (integer_adapter_3 == null) {
              this.integerAdapter = integer_adapter_3 = this.gson.getAdapter(Integer.class);
            }
            rectHeight = integer_adapter_3.read(jsonReader);
            continue;
          }
          case "maskInset": {
            TypeAdapter<Integer> integer_adapter_4 = this.integerAdapter;
            if (integer_adapter_4 == null) {
              this.integerAdapter = integer_adapter_4 = this.gson.getAdapter(Integer.class);
            }
            maskInset = integer_adapter_4.read(jsonReader);
            continue;
          }
          case "borderInset": {
            TypeAdapter<Integer> integer_adapter_5 = this.integerAdapter;
            if (integer_adapter_5 == null) {
              this.integerAdapter = integer_adapter_5 = this.gson.getAdapter(Integer.class);
            }
            borderInset = integer_adapter_5.read(jsonReader);
            continue;
          }
          case "maskCornerRadius": {
            TypeAdapter<Integer> integer_adapter_6 = this.integerAdapter;
            if (integer_adapter_6 == null) {
              this.integerAdapter = integer_adapter_6 = this.gson.getAdapter(Integer.class);
            }
            maskCornerRadius = integer_adapter_6.read(jsonReader);
            continue;
          }
          case "borderCornerRadius": {
            TypeAdapter<Integer> integer_adapter_7 = this.integerAdapter;
            if (integer_adapter_7 == null) {
              this.integerAdapter = integer_adapter_7 = this.gson.getAdapter(Integer.class);
            }
            borderCornerRadius = integer_adapter_7.read(jsonReader);
            continue;
          }
          default:
            // An unknown key is skipped together with its whole value, nested objects included, so
            // extra JSON fields do not break reading.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Any property still null here makes the constructor throw NullPointerException, e.g. Null
      // rectY for input {"rectX":1}, so a partly filled object is never returned.
      return new AutoValue_TourMaskInfo(
          rectX,
          rectY,
          rectWidth,
          rectHeight,
          maskInset,
          borderInset,
          maskCornerRadius,
          borderCornerRadius
      );
    }

    @Override
    public String toString() {
      return ("TypeAdapter(TourMaskInfo)");
    }
  }
}
