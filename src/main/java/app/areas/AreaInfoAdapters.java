/*
 * Middle layer of the AreaInfo hierarchy that holds the Gson type adapter for AreaInfo. Reading
 * walks one JSON object, keeps the last non-null "id" and "is_selected" values and skips
 * everything else. It then hands both values to the concrete constructor, whose base class rejects
 * nulls. Writing emits both keys in a fixed order. Element adapters are fetched from the Gson
 * instance on first use and cached in volatile fields that read and write share.
 */
package app.areas;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class AreaInfoAdapters extends AreaInfoBase {

    /**
     * Passes straight through to AreaInfoBase, which performs the null checks.
     */
    AreaInfoAdapters(Integer areaId, Boolean selected) {
        super(areaId, selected);
    }

    static final class AreaInfoTypeAdapter extends TypeAdapter<AreaInfo> {

        private final Gson gson;
        /**
         * Filled on first use by either read or write. Being volatile, a value stored by one
         * thread is seen by others; concurrent first calls may each look it up and store it.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        AreaInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public AreaInfo read(JsonReader __in) throws IOException {
            // A top-level JSON null yields a null AreaInfo instead of an exception.
            if (__in.peek() == JsonToken.NULL) {
                __in.nextNull();
                return null;
            }
            __in.beginObject();
            Integer area_id = null;
            Boolean area_is_selected = null;
            while (__in.hasNext()) {
                String __name = __in.nextName();
                // A key holding a JSON null is consumed and ignored, so the slot keeps its prior
                // value. For {"id": null} that value is null, and construction then fails.
                if (__in.peek() == JsonToken.NULL) {
                    __in.nextNull();
                    continue;
                }
                switch (__name) {
                    case "id": {
                        // The volatile field is read once into a local, so the null check and the
                        // read use the same adapter.
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        area_id = integerAdapter.read(__in);
                        continue;
                    }
                    case "is_selected": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        area_is_selected = booleanAdapter.read(__in);
                        continue;
                    }
                    // Unknown keys are skipped whole, including any nested object or array.
                    default: {
                        __in.skipValue();
                    }
                }
            }
            __in.endObject();
            // Missing keys leave nulls, so {"id": 5} throws NullPointerException("Null
            // isSelected") here.
            return new AutoValueAreaInfo(area_id, area_is_selected);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter __out, AreaInfo __src) throws IOException {
            if (__src == null) {
                __out.nullValue();
                return;
            }
            // Both keys are always written, in this order, and a null getter value becomes a JSON
            // null.
            __out.beginObject();
            __out.name("id");
            if (__src.getAreaId() == null) {
                __out.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(__out, __src.getAreaId());
            }
            __out.name("is_selected");
            if (__src.getSelected() == null) {
                __out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(__out, __src.getSelected());
            }
            __out.endObject();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("AreaInfo");
            sb.append(")");
            return sb.toString();
        }

    }

}
