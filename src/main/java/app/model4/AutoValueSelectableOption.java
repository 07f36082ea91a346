/*
 * Converts SelectableItem values to and from JSON through Gson, as an object with an option key
 * holding the display item and an isSelected boolean. read accepts either order, skips unknown
 * keys and null values, and builds a SelectableOptionImpl. Both field adapters are fetched lazily
 * from the shared Gson and cached in volatile fields.
 */
package app.model4;

import java.io.IOException;

import selection.SelectableItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public abstract class AutoValueSelectableOption extends SelectableOptionBase {
    /**
     * Passes through to SelectableOptionBase, which throws on a null option.
     */
    AutoValueSelectableOption(SelectableItem.DisplayItem option, boolean selected) {
      super(option, selected);
    }

    public static final class SelectableOptionTypeAdapter extends TypeAdapter<SelectableItem> {
      private final Gson gson;
      /**
       * Looked up by DisplayItem.class on first use and reused for both writing and reading.
       */
      private volatile TypeAdapter<SelectableItem.DisplayItem> optionAdapter;
      private volatile TypeAdapter<Boolean> booleanAdapter;

      public SelectableOptionTypeAdapter(Gson gson) {
        this.gson = gson;
      }

      @Override
      public void write(JsonWriter jsonWriter, SelectableItem object) throws IOException {
        // A null object becomes a bare JSON null, which read turns back into null.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("option");
        // A null option is written as JSON null; reading that back leaves option null, and the
        // constructor then throws.
        if (object.getOption() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<SelectableItem.DisplayItem> typeAdapter = optionAdapter;
          if (typeAdapter == null) {
            typeAdapter = gson.getAdapter(DisplayItem.class);
            optionAdapter = typeAdapter;
          }
          typeAdapter.write(jsonWriter, object.getOption());
        }
        jsonWriter.name("isSelected");
        // The flag is always written, as true or false.
        TypeAdapter<Boolean> typeAdapter = booleanAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(Boolean.class);
          booleanAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.isSelected());
        jsonWriter.endObject();
      }

      @Override
      public SelectableItem read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        SelectableItem.DisplayItem option = null;
        // isSelected stays false when its key is absent or null.
        boolean isSelected = false;
        while (jsonReader.hasNext()) {
          final String nextName = jsonReader.nextName();
          // Null values are consumed and skipped before the switch.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            switch (nextName) {
              case "option": {
                TypeAdapter<DisplayItem> typeAdapter = optionAdapter;
                if (typeAdapter == null) {
                  typeAdapter = gson.getAdapter(DisplayItem.class);
                  optionAdapter = typeAdapter;
                }
                option = typeAdapter.read(jsonReader);
                  break;
              }
              case "isSelected": {
                TypeAdapter<Boolean> typeAdapter2 = booleanAdapter;
                if (typeAdapter2 == null) {
                  typeAdapter2 = gson.getAdapter(Boolean.class);
                  booleanAdapter = typeAdapter2;
                }
                isSelected = typeAdapter2.read(jsonReader);
                  break;
              }
              default: {
                // Unknown keys are skipped with their whole value.
                jsonReader.skipValue();
                break;
              }
            }
          }
        }
        jsonReader.endObject();
        // Throws NullPointerException when option never received a non-null value.
        return new SelectableOptionImpl(option, isSelected);
      }

      @Override
      public String toString() {
        // Debug label only.
        return "TypeAdapter(" + "SelectableOption" + ")";
      }
    }
}
