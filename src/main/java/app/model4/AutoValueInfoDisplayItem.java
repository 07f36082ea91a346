/*
 * Converts InfoDisplayItem values to and from JSON through Gson. write emits an object with the
 * keys name, analyticsKey, imageUrl, defaultImage, url and item in that order, writing null fields
 * as JSON null. read accepts the keys in any order, skips unknown keys and JSON nulls, and hands
 * the collected values to InfoDisplayItemImpl. Field adapters are fetched from the shared Gson on
 * first use and kept in volatile fields, so one string adapter serves all four string keys.
 */
package app.model4;

import java.io.IOException;

import app.release.InfoItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Only forwards the six values to InfoDisplayItemBase, which rejects a null name or analyticsKey.
 */
abstract class AutoValueInfoDisplayItem extends InfoDisplayItemBase {
    AutoValueInfoDisplayItem(String name, String analyticsKey, String imageUrl, int defaultImage, String url, InfoItem item) {
      super(name, analyticsKey, imageUrl, defaultImage, url, item);
    }

    static final class InfoDisplayItemTypeAdapter extends TypeAdapter<InfoDisplayItem> {
      private final Gson gson;
      /**
       * Each cache starts null and is filled on first need; if two threads race, both fetch an
       * adapter from the same Gson and either one may end up stored.
       */
      private volatile TypeAdapter<String> stringAdapter;
      private volatile TypeAdapter<Integer> integerAdapter;
      private volatile TypeAdapter<InfoItem> itemAdapter;

      InfoDisplayItemTypeAdapter(Gson gson) {
        this.gson = gson;
      }

      @Override
      public void write(JsonWriter jsonWriter, InfoDisplayItem object) throws IOException {
        // A null item becomes a bare JSON null rather than an empty object.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        // Keys are written in a fixed order, but read does not depend on that order.
        jsonWriter.beginObject();
        jsonWriter.name("name");
        // A null string field is still written with its key, so every output object carries all
        // six keys.
        if (object.getName() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter = this.stringAdapter;
          if (typeAdapter == null) {
            typeAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter;
          }
          typeAdapter.write(jsonWriter, object.getName());
        }
        jsonWriter.name("analyticsKey");
        if (object.getAnalyticsKey() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter = this.stringAdapter;
          if (typeAdapter == null) {
            typeAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter;
          }
          typeAdapter.write(jsonWriter, object.getAnalyticsKey());
        }
        jsonWriter.name("imageUrl");
        if (object.getImageUrl() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter = this.stringAdapter;
          if (typeAdapter == null) {
            typeAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter;
          }
          typeAdapter.write(jsonWriter, object.getImageUrl());
        }
        jsonWriter.name("defaultImage");
        // defaultImage is a primitive int, so it is boxed and always written as a number, with no
        // null branch.
        TypeAdapter<Integer> typeAdapter = this.integerAdapter;
        if (typeAdapter == null) {
          typeAdapter = this.gson.getAdapter(Integer.class);
          this.integerAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.getDefaultImage());
        jsonWriter.name("url");
        if (object.getUrl() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> typeAdapter2 = this.stringAdapter;
          if (typeAdapter2 == null) {
            typeAdapter2 = this.gson.getAdapter(String.class);
            this.stringAdapter = typeAdapter2;
          }
          typeAdapter2.write(jsonWriter, object.getUrl());
        }
        jsonWriter.name("item");
        if (object.getItem() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<InfoItem> typeAdapter3 = this.itemAdapter;
          if (typeAdapter3 == null) {
            typeAdapter3 = this.gson.getAdapter(InfoItem.class);
            this.itemAdapter = typeAdapter3;
          }
          typeAdapter3.write(jsonWriter, object.getItem());
        }
        jsonWriter.endObject();
      }

      @Override
      public InfoDisplayItem read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null reads back as a null item, matching what write emits for null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        // beginObject throws if the next token does not open an object, so arrays or plain values
        // fail here.
        jsonReader.beginObject();
        // Starting values for keys that are absent or null: 0 for defaultImage and null for the
        // rest.
        int defaultImage = 0;
        String name = null;
        String analyticsKey = null;
        String imageUrl = null;
        String url = null;
        InfoItem item = null;
        while (jsonReader.hasNext()) {
          final String nextName = jsonReader.nextName();
          // A null value is consumed and leaves the field at its starting value, so the switch
          // never sees it.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            switch (nextName) {
              case "name": {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                  typeAdapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter;
                }
                name = typeAdapter.read(jsonReader);
                  break;
              }
              case "analyticsKey": {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                  typeAdapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter;
                }
                analyticsKey = typeAdapter.read(jsonReader);
                  break;
              }
              case "imageUrl": {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                  typeAdapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter;
                }
                imageUrl = typeAdapter.read(jsonReader);
                  break;
              }
              case "defaultImage": {
                TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                if (typeAdapter2 == null) {
                  typeAdapter2 = this.gson.getAdapter(Integer.class);
                  this.integerAdapter = typeAdapter2;
                }
                defaultImage = typeAdapter2.read(jsonReader);
                  break;
              }
              case "url": {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                  typeAdapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = typeAdapter;
                }
                url = typeAdapter.read(jsonReader);
                  break;
              }
              case "item": {
                TypeAdapter<InfoItem> typeAdapter3 = this.itemAdapter;
                if (typeAdapter3 == null) {
                  typeAdapter3 = this.gson.getAdapter(InfoItem.class);
                  this.itemAdapter = typeAdapter3;
                }
                item = (InfoItem) typeAdapter3.read(jsonReader);
                  break;
              }
              // An unknown key has its whole value skipped, nested objects included, so extra
              // fields do not break reading.
              default: {
                jsonReader.skipValue();
                break;
              }
            }
          }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        jsonReader.endObject();
        // If name or analyticsKey was missing or null in the JSON, this constructor throws
        // NullPointerException from InfoDisplayItemBase.
        return new InfoDisplayItemImpl(name, analyticsKey, imageUrl, defaultImage, url, item);
      }

      @Override
      public String toString() {
        // Names the adapter by the type it handles, for debugging output.
        return "TypeAdapter(" + "InfoDisplayItem" + ")";
      }
    }
}
