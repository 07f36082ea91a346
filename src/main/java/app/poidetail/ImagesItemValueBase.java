/*
 * Holds the Gson adapter for the images row. Writing emits id, name, imageFirst and imageSecond in
 * that order, with name written as a number because it is an int. Reading accepts the keys in any
 * order, skips unknown ones, and builds an ImagesItemValue once the object ends.
 */
package app.poidetail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ImagesItemValueBase extends PoiDetailAdapterImagesItem {

	ImagesItemValueBase(
			int id,
			int name,
			String imageFirst,
			String imageSecond) {
		super(id, name, imageFirst, imageSecond);
	}

	// Reads and writes an images item as a JSON object; null values in the input keep the defaults.
	static final class ImagesItemTypeAdapter extends TypeAdapter<ImagesItem> {
		private final Gson gson;
		/**
		 * Cached on first use; the same Integer adapter serves both id and name.
		 */
		private volatile TypeAdapter<Integer> intAdapter;
		private volatile TypeAdapter<String> stringAdapter;

		ImagesItemTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, ImagesItem object) throws IOException {
			// A null row is written as JSON null and read back as null.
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
			intAdapter = this.intAdapter;
			if (intAdapter == null) {
				this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
			}
			intAdapter.write(jsonWriter, object.getName());
			jsonWriter.name("imageFirst");
			// A null image is written as JSON null, which read treats as missing, so it comes back
			// as null.
			if (object.getImageFirst() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getImageFirst());
			}
			jsonWriter.name("imageSecond");
			if (object.getImageSecond() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getImageSecond());
			}
			jsonWriter.endObject();
		}

		@Override
		@SuppressWarnings("unchecked")
		public ImagesItem read(JsonReader jsonReader) throws IOException {
			// Consumes a JSON null so the caller's reader stays positioned after it.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Absent or null keys leave these defaults: {"imageFirst":"a"} reads as id 0, name 0
			// and imageSecond null, and that row is still visible.
			int id = 0;
			int name = 0;
			String imageFirst = null;
			String imageSecond = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// Null values are skipped before the switch, so the unboxing of Integer into id
				// and name below never meets a null.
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
						TypeAdapter<Integer> intAdapter = this.intAdapter;
						if (intAdapter == null) {
							this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
						}
						// name is an int in this row, unlike the String name of the text row, so
						// it is read through the Integer adapter.
						name = intAdapter.read(jsonReader);
						continue;
					}
					case "imageFirst": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						imageFirst = stringAdapter.read(jsonReader);
						continue;
					}
					case "imageSecond": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						imageSecond = stringAdapter.read(jsonReader);
						continue;
					}
					default:
						// Unknown keys are skipped.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// Built only after endObject has closed the object.
			return new ImagesItemValue(
					id,
					name,
					imageFirst,
					imageSecond);
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "PoiDetailAdapterImagesItem" + ")";
		}
	}
}
