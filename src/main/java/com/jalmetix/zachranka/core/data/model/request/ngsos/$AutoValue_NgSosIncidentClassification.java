/*
 * Converts an incident classification made of thirteen nullable Boolean flags to and from a JSON
 * object through Gson. The abstract class only forwards its constructor values to its superclass,
 * and the nested GsonTypeAdapter does the conversion. Its read method walks the object's keys,
 * fills one local per recognized key and builds an AutoValue_NgSosIncidentClassification from
 * them, while write emits all thirteen keys in a fixed order. Eight JSON keys differ from the
 * accessor names (for example hardInjury for injury and witness for helpingSomeone), so read and
 * write must keep the same key-to-field table. One Boolean adapter, taken from the Gson instance
 * on first use, serves every field and every call.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_NgSosIncidentClassification extends $$AutoValue_NgSosIncidentClassification {
  /**
   * All thirteen parameters are Boolean and are passed to the superclass by position. Two swapped
   * arguments would still compile and would silently exchange flags, so this order must match both
   * the superclass constructor and the constructor call at the end of read.
   */
  $AutoValue_NgSosIncidentClassification(
      Boolean injury,
      Boolean trafficAccident,
      Boolean chestPain,
      Boolean heavyBleeding,
      Boolean allergicReaction,
      Boolean stuffiness,
      Boolean stomachAche,
      Boolean unconsciousness,
      Boolean helpingSomeone,
      Boolean avalanche,
      Boolean deadlock,
      Boolean lost,
      Boolean mountainInjury) {
    super(injury, trafficAccident, chestPain, heavyBleeding, allergicReaction, stuffiness, stomachAche, unconsciousness, helpingSomeone, avalanche, deadlock, lost, mountainInjury);
  }

  /**
   * Holds no per-call state: apart from the Gson instance it was built with, its only field is the
   * cached Boolean adapter. One instance can therefore serve any number of read and write calls.
   */
  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentClassification> {

    private final Gson gson;
    /**
     * Starts null and is filled by whichever of read or write first needs it. Being volatile, a
     * reference stored by one thread is seen whole by others. If two threads race, both call
     * gson.getAdapter and the later assignment wins; each still converts with an adapter for
     * Boolean from the same Gson.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
      // Returns the fixed text TypeAdapter(NgSosIncidentClassification), whatever the cached
      // state.
      return new StringBuilder("TypeAdapter(").append("NgSosIncidentClassification").append(")").toString();
    }

    @Override
    public NgSosIncidentClassification read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null result. Calling nextNull consumes
      // that token, which keeps the caller's reader positioned correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws if the next token is neither null nor the start of an object, for example an array
      // or a bare boolean.
      jsonReader.beginObject();
      // Every flag starts null, so a key that is absent, given as null or sent under an
      // unrecognized name leaves that flag null in the result, not false.
      Boolean injury = null;
      Boolean trafficAccident = null;
      Boolean chestPain = null;
      Boolean heavyBleeding = null;
      Boolean allergicReaction = null;
      Boolean stuffiness = null;
      Boolean stomachAche = null;
      Boolean unconsciousness = null;
      Boolean helpingSomeone = null;
      Boolean avalanche = null;
      Boolean deadlock = null;
      Boolean lost = null;
      Boolean mountainInjury = null;
      // Keys are accepted in any order. A repeated key is read again and the last value wins:
      // {"lost":true,"lost":false} gives lost = false.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch. As a result, the Boolean adapter
        // only sees non-null tokens, and an explicit null behaves exactly like a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hardInjury": {
            // Copies the volatile field into a local so the null check and the read use the same
            // reference. This also costs only one volatile read in the common case where the
            // adapter is already cached.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            injury = booleanAdapter.read(jsonReader);
            continue;
          }
          case "carAccident": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            trafficAccident = booleanAdapter.read(jsonReader);
            continue;
          }
          case "heartIssue": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            chestPain = booleanAdapter.read(jsonReader);
            continue;
          }
          case "bleeding": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            heavyBleeding = booleanAdapter.read(jsonReader);
            continue;
          }
          case "allergic": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            allergicReaction = booleanAdapter.read(jsonReader);
            continue;
          }
          case "breathingIssue": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            stuffiness = booleanAdapter.read(jsonReader);
            continue;
          }
          // The key otherProblem fills stomachAche. Because the key and the field name differ,
          // renaming either one needs the matching change to the otherProblem entry in write.
          case "otherProblem": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            stomachAche = booleanAdapter.read(jsonReader);
            continue;
          }
          case "unconsciousness": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            unconsciousness = booleanAdapter.read(jsonReader);
            continue;
          }
          case "witness": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            helpingSomeone = booleanAdapter.read(jsonReader);
            continue;
          }
          case "avalanche": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            avalanche = booleanAdapter.read(jsonReader);
            continue;
          }
          case "deadlock": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            deadlock = booleanAdapter.read(jsonReader);
            continue;
          }
          case "lost": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            lost = booleanAdapter.read(jsonReader);
            continue;
          }
          case "mountainInjury": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            mountainInjury = booleanAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // extra fields in the input do not stop parsing. There is no continue here, but control
          // still returns to the loop after the switch.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so an enclosing parse continues after this object. The loop
      // ends only when hasNext reports that no keys are left.
      jsonReader.endObject();
      // The locals are passed in the same positional order as the constructor parameters.
      // Reordering them would compile but would assign flags to the wrong accessors.
      return new AutoValue_NgSosIncidentClassification(injury, trafficAccident, chestPain, heavyBleeding, allergicReaction, stuffiness, stomachAche, unconsciousness, helpingSomeone, avalanche, deadlock, lost, mountainInjury);
    }

    @Override
    public void write(JsonWriter jsonWriter, NgSosIncidentClassification object) throws IOException {
      // A null object is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All thirteen keys are written on every call, in the order of the switch in read, whatever
      // the flag values.
      jsonWriter.beginObject();
      jsonWriter.name("hardInjury");
      // A null flag is written as an explicit null after its key. Whether that pair appears in the
      // output depends on the JsonWriter's serializeNulls setting, and read yields null for either
      // form.
      if (object.injury() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.injury());
      }
      jsonWriter.name("carAccident");
      if (object.trafficAccident() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.trafficAccident());
      }
      jsonWriter.name("heartIssue");
      if (object.chestPain() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.chestPain());
      }
      jsonWriter.name("bleeding");
      if (object.heavyBleeding() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.heavyBleeding());
      }
      jsonWriter.name("allergic");
      if (object.allergicReaction() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.allergicReaction());
      }
      jsonWriter.name("breathingIssue");
      if (object.stuffiness() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.stuffiness());
      }
      jsonWriter.name("otherProblem");
      if (object.stomachAche() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.stomachAche());
      }
      jsonWriter.name("unconsciousness");
      if (object.unconsciousness() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.unconsciousness());
      }
      jsonWriter.name("witness");
      if (object.helpingSomeone() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.helpingSomeone());
      }
      jsonWriter.name("avalanche");
      if (object.avalanche() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.avalanche());
      }
      jsonWriter.name("deadlock");
      if (object.deadlock() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.deadlock());
      }
      jsonWriter.name("lost");
      if (object.lost() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.lost());
      }
      jsonWriter.name("mountainInjury");
      if (object.mountainInjury() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.mountainInjury());
      }
      // Each name() above is followed by exactly one value, which JsonWriter requires before the
      // object can be closed.
      jsonWriter.endObject();
    }
  }

}
