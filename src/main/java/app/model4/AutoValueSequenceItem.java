/*
 * Converts SequenceItem values to and from JSON through Gson, as an object with the string keys
 * number and title. write always emits both keys, using JSON null for null fields. read takes them
 * in any order, skips unknown keys and nulls, and builds a SequenceItemImpl. One lazily fetched,
 * volatile string adapter from the shared Gson serves both keys.
 */
package app.model4;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class AutoValueSequenceItem extends SequenceItemBase {
    /**
     * SequenceItemBase, reached through this constructor, rejects a null number or title.
     */
    AutoValueSequenceItem(String number, String title) {
      super(number, title);
    }

    static final class SequenceItemTypeAdapter extends TypeAdapter<SequenceItem> {
      private final Gson gson;
      /**
       * Filled on first need; concurrent callers may each fetch one from the same Gson, and either
       * may be kept.
       */
      private volatile TypeAdapter<String> stringAdapter;

      SequenceItemTypeAdapter(Gson gson) {
        this.gson = gson;
      }

      @Override
      public void write(JsonWriter jsonWriter, SequenceItem object) throws IOException {
        // A null item becomes a bare JSON null.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("number");
        if (object.getNumber() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter = this.stringAdapter;
          if (typeAdapter == null) {
            typeAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter;
          }
          typeAdapter.write(jsonWriter, object.getNumber());
        }
        jsonWriter.name("title");
        if (object.getTitle() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter2 = this.stringAdapter;
          if (typeAdapter2 == null) {
            typeAdapter2 = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter2;
          }
          typeAdapter2.write(jsonWriter, object.getTitle());
        }
        jsonWriter.endObject();
      }

      @Override
      public SequenceItem read(JsonReader jsonReader) throws IOException {
        // Reads a top-level JSON null back as null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // Both stay null unless their key carries a non-null value.
        String number = null;
        String title = null;
        while (jsonReader.hasNext()) {
          final String nextName = jsonReader.nextName();
          // A JSON null is consumed and ignored, leaving the field null.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            switch (nextName) {
              case "number": {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                  typeAdapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter;
                }
                number = typeAdapter.read(jsonReader);
                  break;
              }
              case "title": {
                TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                if (typeAdapter2 == null) {
                  typeAdapter2 = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter2;
                }
                title = typeAdapter2.read(jsonReader);
                  break;
              }
              default: {
                // Skips the full value of any other key.
                jsonReader.skipValue();
                break;
              }
            }
          }
        }
        jsonReader.endObject();
        // Throws NullPointerException if either key was missing or null, since SequenceItemBase
        // requires both strings.
        return new SequenceItemImpl(number, title);
      }

      @Override
      public String toString() {
        // Label used when the adapter is printed.
        return "TypeAdapter(" + "SequenceItem" + ")";
      }
    }
}
