/*
 * Converts ListItem values to and from JSON through Gson. write emits icon, title, intent and
 * analyticsKey in that order, with null fields as JSON null. read takes the keys in any order,
 * skips unknown keys and null values, and builds a ListItemImpl. Adapters come lazily from the
 * shared Gson and are cached in volatile fields, the string one serving both title and
 * analyticsKey, while intent goes through the adapter Gson returns for Intent.
 */
package app.model4;

import android.content.Intent;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class AutoValueListItem extends ListItemBase {
    /**
     * Forwards to ListItemBase, which requires a non-null title.
     */
    AutoValueListItem(int icon, String title, Intent intent, String analyticsKey) {
      super(icon, title, intent, analyticsKey);
    }

    static final class ListItemTypeAdapter extends TypeAdapter<ListItem> {
      private final Gson gson;
      /**
       * Filled on first use; a race between threads only causes a repeated lookup from the same
       * Gson.
       */
      private volatile TypeAdapter<Integer> integerAdapter;
      private volatile TypeAdapter<String> stringAdapter;
      private volatile TypeAdapter<Intent> intentAdapter;

      ListItemTypeAdapter(Gson gson) {
        this.gson = gson;
      }

      @Override
      public void write(JsonWriter jsonWriter, ListItem object) throws IOException {
        // A null item is written as a bare JSON null.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("icon");
        // icon is a primitive int and is always written, so it never appears as JSON null.
        TypeAdapter<Integer> typeAdapter = this.integerAdapter;
        if (typeAdapter == null) {
          typeAdapter = this.gson.getAdapter(Integer.class);
          this.integerAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.getIcon());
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
        // The key is written even when the value is null, so every output object has all four
        // keys.
        jsonWriter.name("intent");
        if (object.getIntent() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Intent> typeAdapter3 = this.intentAdapter;
          if (typeAdapter3 == null) {
            typeAdapter3 = this.gson.getAdapter(Intent.class);
            this.intentAdapter = typeAdapter3;
          }
          typeAdapter3.write(jsonWriter, object.getIntent());
        }
        jsonWriter.name("analyticsKey");
        if (object.getAnalyticsKey() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter4 = this.stringAdapter;
          if (typeAdapter4 == null) {
            typeAdapter4 = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter4;
          }
          typeAdapter4.write(jsonWriter, object.getAnalyticsKey());
        }
        jsonWriter.endObject();
      }

      @Override
      public ListItem read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null reads back as null, the mirror of write.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        // Fails unless the next token opens an object.
        jsonReader.beginObject();
        // Missing or null keys leave these defaults: icon 0 and the others null.
        int icon = 0;
        String title = null;
        Intent intent = null;
        String analyticsKey = null;
        while (jsonReader.hasNext()) {
          final String nextName = jsonReader.nextName();
          // Null values are consumed here so the switch only sees real values.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            switch (nextName) {
              case "icon": {
                TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                if (typeAdapter == null) {
                  typeAdapter = this.gson.getAdapter(Integer.class);
                  this.integerAdapter = typeAdapter;
                }
                icon = typeAdapter.read(jsonReader);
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
              case "intent": {
                TypeAdapter<Intent> typeAdapter3 = this.intentAdapter;
                if (typeAdapter3 == null) {
                  typeAdapter3 = this.gson.getAdapter(Intent.class);
                  this.intentAdapter = typeAdapter3;
                }
                // Reads back the form that the same Intent adapter writes.
                intent = typeAdapter3.read(jsonReader);
                  break;
              }
              case "analyticsKey": {
                TypeAdapter<String> typeAdapter4 = this.stringAdapter;
                if (typeAdapter4 == null) {
                  typeAdapter4 = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter4;
                }
                analyticsKey = typeAdapter4.read(jsonReader);
                  break;
              }
              // An unrecognized key is skipped together with its value.
              default: {
                jsonReader.skipValue();
                break;
              }
            }
          }
        }
        // Leaves the reader just past this object.
        jsonReader.endObject();
        // Throws NullPointerException from ListItemBase when title was absent or null in the JSON;
        // intent and analyticsKey may stay null.
        return new ListItemImpl(icon, title, intent, analyticsKey);
      }

      @Override
      public String toString() {
        // Debug label naming the handled type.
        return "TypeAdapter(" + "ListItem" + ")";
      }
    }
}
