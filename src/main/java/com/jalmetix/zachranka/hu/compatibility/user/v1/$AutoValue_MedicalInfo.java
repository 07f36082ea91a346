/*
 * Converts MedicalInfo values to and from JSON objects that hold seven flags (blind, diabetes,
 * deaf, heartIssues, lungsIssues, paramedic, speechIssues) and the free-text field other. The
 * abstract class only passes the eight values to its parent's constructor. The nested
 * GsonTypeAdapter does the conversion: it fetches the Boolean and String adapters from the Gson it
 * was given the first time each is needed, then reuses them. Writing emits every key in a fixed
 * order, while reading accepts keys in any order and builds an AutoValue_MedicalInfo from what it
 * found.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adds the Gson type adapter on top of the value class; the constructor forwards to the parent.
 */
abstract class $AutoValue_MedicalInfo extends $$AutoValue_MedicalInfo {

  $AutoValue_MedicalInfo(
      Boolean blind,
      Boolean diabetes,
      Boolean deaf,
      Boolean heartIssues,
      Boolean lungsIssues,
      Boolean paramedic,
      Boolean speechIssues,
      String other) {
    // There are seven Boolean parameters in a row, so a wrong order would still compile; the order
    // must match the parent constructor's parameters.
    super(blind, diabetes, deaf, heartIssues, lungsIssues, paramedic, speechIssues, other);
  }

  static final class GsonTypeAdapter extends TypeAdapter<MedicalInfo> {
    private final Gson gson;
    /**
     * Both adapter fields start null and are filled lazily by whichever method first needs them.
     * volatile makes a filled value visible to other threads; if two threads race, each calls
     * gson.getAdapter and one result overwrites the other.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter jsonWriter, MedicalInfo object) throws IOException {
      // A null MedicalInfo becomes a bare JSON null rather than an empty object, and read turns
      // that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("blind");
      // A null field is written as its key followed by null. Whether such pairs appear in the
      // output depends on the JsonWriter's serializeNulls setting.
      if (object.blind() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied to a local first, so the null check and the write use the same
        // adapter even if another thread assigns the field in between.
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.blind());
      }
      jsonWriter.name("diabetes");
      if (object.diabetes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.diabetes());
      }
      jsonWriter.name("deaf");
      if (object.deaf() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.deaf());
      }
      jsonWriter.name("heartIssues");
      if (object.heartIssues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.heartIssues());
      }
      jsonWriter.name("lungsIssues");
      if (object.lungsIssues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.lungsIssues());
      }
      jsonWriter.name("paramedic");
      if (object.paramedic() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.paramedic());
      }
      jsonWriter.name("speechIssues");
      if (object.speechIssues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.speechIssues());
      }
      jsonWriter.name("other");
      if (object.other() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.other());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public MedicalInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null MedicalInfo; any other non-object token makes
      // beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts null, so a key missing from the input leaves that field null in the
      // result.
      Boolean blind = null;
      Boolean diabetes = null;
      Boolean deaf = null;
      Boolean heartIssues = null;
      Boolean lungsIssues = null;
      Boolean paramedic = null;
      Boolean speechIssues = null;
      String other = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed here and never reaches an adapter, whatever the key, so the
        // field keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order, and a repeated key overwrites the earlier value. Example:
        // {"deaf":true,"x":1,"deaf":false} gives deaf false, skips x and leaves the other seven
        // fields null.
        switch (_name) {
          case "blind": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            blind = _booleanAdapter.read(jsonReader);
            break;
          }
          case "diabetes": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            diabetes = _booleanAdapter.read(jsonReader);
            break;
          }
          case "deaf": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            deaf = _booleanAdapter.read(jsonReader);
            break;
          }
          case "heartIssues": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            heartIssues = _booleanAdapter.read(jsonReader);
            break;
          }
          case "lungsIssues": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            lungsIssues = _booleanAdapter.read(jsonReader);
            break;
          }
          case "paramedic": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            paramedic = _booleanAdapter.read(jsonReader);
            break;
          }
          case "speechIssues": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            speechIssues = _booleanAdapter.read(jsonReader);
            break;
          }
          case "other": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            other = _stringAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped along with its whole value, including any nested object or
          // array, so extra fields do not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values, nulls included, go straight to AutoValue_MedicalInfo's constructor.
      return new AutoValue_MedicalInfo(
          blind,
          diabetes,
          deaf,
          heartIssues,
          lungsIssues,
          paramedic,
          speechIssues,
          other);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "MedicalInfo" + ")";
    }
  }
}
