/*
 * Holds the concrete list-response value and the Gson adapter that turns a JSON object with items,
 * items_count and pagination into it and back. The adapter is built with a Gson instance and the
 * response's type arguments. It asks that Gson for the element-list, Integer and PageInfo adapters
 * only when a key first needs one, and caches each in a volatile field that read and write share.
 * Reading fills local defaults, overwrites them key by key, and passes all three to the
 * constructor, which hands them to the superclass.
 */
package com.jalmetix.zachranka.core.data.model.response.intra;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import app.model.PageInfo;

final class AutoValue_IntraListResponse<T> extends $AutoValue_IntraListResponse<T> {

  AutoValue_IntraListResponse(List<T> items, int itemsCount, PageInfo pagination) {
    super(items, itemsCount, pagination);
  }

  static final class GsonTypeAdapter<T> extends TypeAdapter<IntraListResponse<T>> {
    private final Gson gson;
    /**
     * typeArgs[0] is taken as the list element type, so the array needs at least one entry or the
     * first items read or write throws ArrayIndexOutOfBoundsException.
     */
    private final Type[] typeArgs;
    /**
     * Filled lazily on first use and volatile, so other threads see a fully set reference. Two
     * threads racing may each ask Gson for an adapter, and the later store wins.
     */
    private volatile TypeAdapter<List<T>> listAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<PageInfo> paginationAdapter;

    GsonTypeAdapter(Gson gson, Type[] typeArgs) {
      this.gson = gson;
      this.typeArgs = typeArgs;
    }

    @Override
    public String toString() {
      return new StringBuilder().append("TypeAdapter(").append("IntraListResponse").append(")").toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public IntraListResponse<T> read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields a null response, not one with default fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<T> items = null;
      int itemsCount = 0;
      PageInfo pagination = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so that field keeps its default: null
        // for items and pagination, 0 for itemsCount.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "items":
            // Copying the volatile field into a local reads it once, so the null check and the
            // later use see the same adapter.
            TypeAdapter<List<T>> listTypeAdapter = listAdapter;
            if (listTypeAdapter == null) {
              // TypeToken.getParameterized builds List<E> from typeArgs[0]; for a response of
              // String items Gson returns its List<String> adapter.
              listAdapter = listTypeAdapter = (TypeAdapter<List<T>>) gson.getAdapter(TypeToken.getParameterized(List.class, typeArgs[0]));
            }
            items = listTypeAdapter.read(jsonReader);
            break;
          case "items_count":
            TypeAdapter<Integer> intTypeAdapter = intAdapter;
            if (intTypeAdapter == null) {
              intAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer is unboxed into int, and JSON null never reaches here because of the
            // check above. For example, {"items_count":3} gives 3, while a missing key leaves 0.
            itemsCount = intTypeAdapter.read(jsonReader);
            break;
          case "pagination":
            TypeAdapter<PageInfo> paginationTypeAdapter = paginationAdapter;
            if (paginationTypeAdapter == null) {
              paginationAdapter = paginationTypeAdapter = gson.getAdapter(PageInfo.class);
            }
            pagination = paginationTypeAdapter.read(jsonReader);
            break;
          // Unknown keys such as "extra":1 are skipped whole, nested objects and arrays included.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Any field missing from the JSON reaches the constructor still null or 0.
      return new AutoValue_IntraListResponse<T>(items, itemsCount, pagination);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, IntraListResponse<T> object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("items");
      // Null items and pagination are written as explicit JSON null, while read treats null and
      // absent keys alike.
      if (object.items() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<T>> listTypeAdapter = listAdapter;
        if (listTypeAdapter == null) {
          listAdapter = listTypeAdapter = (TypeAdapter<List<T>>) gson.getAdapter(TypeToken.getParameterized(List.class, typeArgs[0]));
        }
        listTypeAdapter.write(jsonWriter, object.items());
      }
      // items_count is always written because an int cannot be null; an empty response writes 0.
      jsonWriter.name("items_count");
      TypeAdapter<Integer> intTypeAdapter = intAdapter;
      if (intTypeAdapter == null) {
        intAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
      }
      intTypeAdapter.write(jsonWriter, object.itemsCount());
      jsonWriter.name("pagination");
      if (object.pagination() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PageInfo> paginationTypeAdapter = paginationAdapter;
        if (paginationTypeAdapter == null) {
          paginationAdapter = paginationTypeAdapter = gson.getAdapter(PageInfo.class);
        }
        paginationTypeAdapter.write(jsonWriter, object.pagination());
      }
      jsonWriter.endObject();
    }
  }
}
