/*
 * Holds the Gson adapter for the text row. Writing emits id as a number, then name and value as
 * strings or JSON null, in that order. Reading takes the keys in any order, skips unknown and null
 * ones, and builds a TextItemValue after the object closes.
 */
package app.poidetail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TextItemValueBase extends PoiDetailAdapterTextItem {

	TextItemValueBase(
			int id,
			String name,
			String value) {
		super(id, name, value);
	}

	// Reads and writes a text item as a JSON object; null values in the input keep the defaults.
	static final class TextItemTypeAdapter extends TypeAdapter<TextItem> {
		private final Gson gson;
		/**
		 * Fetched from gson on first use and reused by later calls.
		 */
		private volatile TypeAdapter<Integer> intAdapter;
		private volatile TypeAdapter<String> stringAdapter;

		TextItemTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, TextItem object) throws IOException {
			// A null row is written as JSON null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("id");
			TypeAdapter<Integer> intAdapter = this.intAdapter;
			if (intAdapter == null) {
				this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
			}
			intAdapter.write(jsonWriter, object.getId());
			jsonWriter.name("name");
			// A null name is still emitted as a null entry unless the writer drops nulls, and read
			// maps it back to null.
			if (object.getName() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getName());
			}
			jsonWriter.name("value");
			if (object.getValue() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getValue());
			}
			jsonWriter.endObject();
		}

		@Override
		@SuppressWarnings("unchecked")
		public TextItem read(JsonReader jsonReader) throws IOException {
			// Consumes a JSON null and returns null instead of a row.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// These are the defaults for absent or null keys: {"id":3} reads as a row with null
			// name and value, which isVisible then hides.
			int id = 0;
			String name = null;
			String value = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// Skipping null here keeps the default and stops a null Integer from being unboxed
				// into id.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "id": {
						TypeAdapter<Integer> intAdapter = this.intAdapter;
						if (intAdapter == null) {
							this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
						}
						id = intAdapter.read(jsonReader);
						continue;
					}
					case "name": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						name = stringAdapter.read(jsonReader);
						continue;
					}
					case "value": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						// A repeated "value" key overwrites the earlier one.
						value = stringAdapter.read(jsonReader);
						continue;
					}
					default:
						// Unknown keys are skipped, so extra JSON fields are tolerated.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			return new TextItemValue(
					id,
					name,
					value);
		}

		@Override
		public String toString() {
			// Fixed label for printing the adapter.
			return "TypeAdapter(" + "PoiDetailAdapterTextItem" + ")";
		}
	}
}
