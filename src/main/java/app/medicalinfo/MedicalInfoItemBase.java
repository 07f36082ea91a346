/*
 * Converts MedicalInfoItem2 to and from JSON objects of the form {"identifier":n} with Gson.
 * Reading builds a MedicalInfoItemValue, and writing emits just the one field. The Integer adapter
 * is looked up from Gson on first use and kept in a volatile field shared by both directions.
 */
package app.medicalinfo;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class MedicalInfoItemBase extends MedicalInfoItem {
    MedicalInfoItemBase(int identifier) {
        super(identifier);
    }

    static final class MedicalInfoItemTypeAdapter extends TypeAdapter<MedicalInfoItem2> {
        private final Gson gson;
        /**
         * Filled lazily; if two threads race, both may look it up, and the later write simply
         * replaces the earlier one.
         */
        private volatile TypeAdapter<Integer> identifierAdapter;

        MedicalInfoItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public MedicalInfoItem2 read(JsonReader jsonReader) throws IOException {
            // A JSON null becomes a null item instead of an error.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Stays 0 when the object has no usable "identifier" field, so {} reads as item 0.
            int identifier = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so {"identifier":null} also leaves the
                // identifier at 0.
                if (jsonReader.peek() != JsonToken.NULL) {
                    switch (_name) {
                        case "identifier":
                            TypeAdapter<Integer> identifierAdapter = this.identifierAdapter;
                            if (identifierAdapter == null) {
                                identifierAdapter = this.gson.getAdapter(Integer.class);
                                this.identifierAdapter = identifierAdapter;
                            }
                            // If the key repeats, the last value wins:
                            // {"identifier":1,"identifier":4} yields 4.
                            identifier = (int) identifierAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown keys are skipped with their whole value, so
                            // {"identifier":2,"x":[1]} still reads as item 2.
                            jsonReader.skipValue();
                    }
                } else {
                    jsonReader.nextNull();
                }
            }
            jsonReader.endObject();
            return new MedicalInfoItemValue(identifier);
        }

        @Override
        public void write(JsonWriter jsonWriter, MedicalInfoItem2 object) throws IOException {
            // Writing null emits a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("identifier");
            TypeAdapter<Integer> identifierAdapter = this.identifierAdapter;
            if (identifierAdapter == null) {
                identifierAdapter = this.gson.getAdapter(Integer.class);
                this.identifierAdapter = identifierAdapter;
            }
            // Only the identifier is written, so the output is {"identifier":n} and reading it
            // back gives an equal item.
            identifierAdapter.write(jsonWriter, (int) object.identifier());
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "MedicalInfoItem" + ")";
        }
    }
}
