package com.jalmetix.zachranka.core.data.model.ui.tour;

import java.io.IOException;

import k8.Gson;
import k8.TypeAdapter;

import p8.JsonReader;
import p8.JsonToken;
import p8.JsonWriter;

/**
 * Adds the Gson adapter on top of the value class. The constructor only forwards its arguments, so
 * the null rules of the parent still apply.
 */
abstract class $$AutoValue_TourMaskInfo extends $$$AutoValue_TourMaskInfo {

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
   * Writes and reads one JSON object whose keys are the eight accessor names. One Integer adapter
   * is shared by all fields.
   */
  static final class TourMaskInfoGsonTypeAdapter extends TypeAdapter<TourMaskInfo> {

    private final Gson gson;
    /**
     * Volatile and filled lazily. If two threads race, each may look up the adapter from gson, but
     * the last write wins and either result is usable.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    TourMaskInfoGsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TourMaskInfo object) throws IOException {
      // A null object is written as JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.s();
        return;
      }
      jsonWriter.g();
      jsonWriter.q("rectX");
      // This branch never runs for instances of this class, because the constructor forbids nulls.
      // It only matters for other TourMaskInfo implementations.
      if (object.rectX() == null) {
        jsonWriter.s();
      } else {
        // Read the field once into a local so the null check and the write use the same reference
        // even while another thread assigns it.
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = this.gson.q(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.rectX());
      }
      jsonWriter.q("rectY");
      if (object.rectY() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_1 = this.integerAdapter;
        if (integer_adapter_1 == null) {
          this.integerAdapter = integer_adapter_1 = this.gson.q(Integer.class);
        }
        integer_adapter_1.write(jsonWriter, object.rectY());
      }
      jsonWriter.q("rectWidth");
      if (object.rectWidth() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_2 = this.integerAdapter;
        if (integer_adapter_2 == null) {
          this.integerAdapter = integer_adapter_2 = this.gson.q(Integer.class);
        }
        integer_adapter_2.write(jsonWriter, object.rectWidth());
      }
      jsonWriter.q("rectHeight");
      if (object.rectHeight() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_3 = this.integerAdapter;
        if (integer_adapter_3 == null) {
          this.integerAdapter = integer_adapter_3 = this.gson.q(Integer.class);
        }
        integer_adapter_3.write(jsonWriter, object.rectHeight());
      }
      jsonWriter.q("maskInset");
      if (object.maskInset() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_4 = this.integerAdapter;
        if (integer_adapter_4 == null) {
          this.integerAdapter = integer_adapter_4 = this.gson.q(Integer.class);
        }
        integer_adapter_4.write(jsonWriter, object.maskInset());
      }
      jsonWriter.q("borderInset");
      if (object.borderInset() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_5 = this.integerAdapter;
        if (integer_adapter_5 == null) {
          this.integerAdapter = integer_adapter_5 = this.gson.q(Integer.class);
        }
        integer_adapter_5.write(jsonWriter, object.borderInset());
      }
      jsonWriter.q("maskCornerRadius");
      if (object.maskCornerRadius() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_6 = this.integerAdapter;
        if (integer_adapter_6 == null) {
          this.integerAdapter = integer_adapter_6 = this.gson.q(Integer.class);
        }
        integer_adapter_6.write(jsonWriter, object.maskCornerRadius());
      }
      jsonWriter.q("borderCornerRadius");
      if (object.borderCornerRadius() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<Integer> integer_adapter_7 = this.integerAdapter;
        if (integer_adapter_7 == null) {
          this.integerAdapter = integer_adapter_7 = this.gson.q(Integer.class);
        }
        integer_adapter_7.write(jsonWriter, object.borderCornerRadius());
      }
      jsonWriter.l();
    }

    @Override
    public TourMaskInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields null, not an exception.
      if (jsonReader.G() == JsonToken.NULL) {
        jsonReader.C();
        return null;
      }
      jsonReader.b();
      // Every key left absent stays null here, so the constructor below throws
      // NullPointerException naming the first missing field in constructor order.
      Integer rectX = null;
      Integer rectY = null;
      Integer rectWidth = null;
      Integer rectHeight = null;
      Integer maskInset = null;
      Integer borderInset = null;
      Integer maskCornerRadius = null;
      Integer borderCornerRadius = null;
      while (jsonReader.q()) {
        String name = jsonReader.z();
        // An explicit JSON null value is skipped just like an absent key, so it also ends in
        // NullPointerException at construction.
        if (jsonReader.G() == JsonToken.NULL) {
          jsonReader.C();
          continue;
        }
        // When a key is repeated, the last value read wins.
        switch (name) {
          case "rectX": {
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = this.gson.q(Integer.class);
            }
            rectX = integer_adapter.read(jsonReader);
            continue;
          }
          case "rectY": {
            TypeAdapter<Integer> integer_adapter_1 = this.integerAdapter;
            if (integer_adapter_1 == null) {
              this.integerAdapter = integer_adapter_1 = this.gson.q(Integer.class);
            }
            rectY = integer_adapter_1.read(jsonReader);
            continue;
          }
          case "rectWidth": {
            TypeAdapter<Integer> integer_adapter_2 = this.integerAdapter;
            if (integer_adapter_2 == null) {
              this.integerAdapter = integer_adapter_2 = this.gson.q(Integer.class);
            }
            rectWidth = integer_adapter_2.read(jsonReader);
            continue;
          }
          case "rectHeight": {
            TypeAdapter<Integer> integer_adapter_3 = this.integerAdapter;
            if (integer_adapter_3 == null) {
              this.integerAdapter = integer_adapter_3 = this.gson.q(Integer.class);
            }
            rectHeight = integer_adapter_3.read(jsonReader);
            continue;
          }
          case "maskInset": {
            TypeAdapter<Integer> integer_adapter_4 = this.integerAdapter;
            if (integer_adapter_4 == null) {
              this.integerAdapter = integer_adapter_4 = this.gson.q(Integer.class);
            }
            maskInset = integer_adapter_4.read(jsonReader);
            continue;
          }
          case "borderInset": {
            TypeAdapter<Integer> integer_adapter_5 = this.integerAdapter;
            if (integer_adapter_5 == null) {
              this.integerAdapter = integer_adapter_5 = this.gson.q(Integer.class);
            }
            borderInset = integer_adapter_5.read(jsonReader);
            continue;
          }
          case "maskCornerRadius": {
            TypeAdapter<Integer> integer_adapter_6 = this.integerAdapter;
            if (integer_adapter_6 == null) {
              this.integerAdapter = integer_adapter_6 = this.gson.q(Integer.class);
            }
            maskCornerRadius = integer_adapter_6.read(jsonReader);
            continue;
          }
          case "borderCornerRadius": {
            TypeAdapter<Integer> integer_adapter_7 = this.integerAdapter;
            if (integer_adapter_7 == null) {
              this.integerAdapter = integer_adapter_7 = this.gson.q(Integer.class);
            }
            borderCornerRadius = integer_adapter_7.read(jsonReader);
            continue;
          }
          default:
            // Unknown keys are skipped along with their whole value, so extra server fields do not
            // break parsing.
            jsonReader.X();
        }
      }
      jsonReader.l();
      // The object must be closed before the instance is built, so a malformed tail fails in the
      // reader and no value is returned.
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
