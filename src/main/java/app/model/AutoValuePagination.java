/*
 * Concrete PageInfo plus its Gson adapter. PaginationTypeAdapter writes a page object with the
 * keys page, page_size and page_count and reads such an object back into an AutoValuePagination.
 * It fetches Gson's Integer adapter once and caches it in a volatile field that every field read
 * and write reuses. Because the three fields are primitive ints, a key that is missing or null in
 * the input reads as 0 rather than null.
 */
package app.model;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

final class AutoValuePagination extends PaginationValue {

    AutoValuePagination(int page, int pageSize, int pageCount) {
        super(page, pageSize, pageCount);
    }

    static final class PaginationTypeAdapter extends TypeAdapter<PageInfo> {
        private final Gson gson;
        /**
         * Filled lazily on first use; volatile makes the stored adapter visible across threads,
         * and a race can at worst fetch it from Gson twice.
         */
        private volatile TypeAdapter<Integer> integerAdapter;

        PaginationTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * No per-field null checks are needed, since the ints are boxed to non-null Integers
         * before being written.
         */
        @Override public void write(JsonWriter jsonWriter, PageInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("page");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            integerAdapter.write(jsonWriter, object.getPage());
            jsonWriter.name("page_size");
            integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            integerAdapter.write(jsonWriter, object.getPageSize());
            jsonWriter.name("page_count");
            integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            integerAdapter.write(jsonWriter, object.getPageCount());
            jsonWriter.endObject();
        }

        /**
         * Example: {"page":2,"page_size":20,"other":true} gives page 2, pageSize 20 and pageCount
         * 0, with "other" skipped; if a key repeats, the later value wins.
         */
        @Override public PageInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int page = 0;
            int pageSize = 0;
            int pageCount = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the field keeps its default of 0, so null and absent
                // keys cannot be told apart after reading.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "page": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        // The returned Integer is unboxed into the int; null tokens were already
                        // skipped above, so the delegate only sees a value token here.
                        page = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "page_size": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        pageSize = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "page_count": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        pageCount = integerAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValuePagination(page, pageSize, pageCount);
        }

        @Override public String toString() {
            return "TypeAdapter(" + "Pagination" + ")";
        }

    }

}
