/*
 * Holds the Gson adapter for the opening hours row. Writing emits id and name as numbers, then one
 * string key per day from openingMo through openingSu, each a JSON null when that day is null.
 * Reading accepts those keys in any order, keeps defaults for absent or null ones, skips unknown
 * keys, and builds an OpeningHoursItemValue after the object closes. The short day keys, not the
 * getter names, are what the JSON carries; changing a key on only the write side or only the read
 * side makes that day read back as null.
 */
package app.poidetail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class OpeningHoursItemValueBase extends PoiDetailAdapterOpeningHoursItem {

	OpeningHoursItemValueBase(
			int id,
			int name,
			String openingMonday,
			String openingTuesday,
			String openingWednesday,
			String openingThursday,
			String openingFriday,
			String openingSaturday,
			String openingSunday) {
		super(id, name, openingMonday, openingTuesday, openingWednesday, openingThursday, openingFriday, openingSaturday, openingSunday);
	}

	// Reads and writes an opening hours item as a JSON object; null values in the input keep the defaults.
	static final class OpeningHoursItemTypeAdapter extends TypeAdapter<OpeningHoursItem> {
		private final Gson gson;
		/**
		 * Fetched from gson on first use and reused for every later field and call; the Integer
		 * adapter serves id and name, and the String adapter serves all seven days.
		 */
		private volatile TypeAdapter<Integer> intAdapter;
		private volatile TypeAdapter<String> stringAdapter;

		OpeningHoursItemTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, OpeningHoursItem object) throws IOException {
			// A null row becomes JSON null, the same token that read turns back into null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("id");
			TypeAdapter<Integer> intAdapter = this.intAdapter;
			// The adapter lookup happens lazily on the first write or read, so constructing this
			// adapter does not touch gson's registry.
			if (intAdapter == null) {
				this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
			}
			intAdapter.write(jsonWriter, object.getId());
			jsonWriter.name("name");
			intAdapter = this.intAdapter;
			if (intAdapter == null) {
				this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
			}
			// name is an int here, so it is written as a number just like id.
			intAdapter.write(jsonWriter, object.getName());
			// Day keys are two-letter abbreviations, not the getter names; read matches on the
			// same strings.
			jsonWriter.name("openingMo");
			// A null Monday is written as JSON null, which read skips, so it comes back null. An
			// empty string is written as "" and comes back empty. Either way, isVisible counts
			// that day as having no text.
			if (object.getOpeningMonday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningMonday());
			}
			jsonWriter.name("openingTu");
			if (object.getOpeningTuesday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningTuesday());
			}
			jsonWriter.name("openingWe");
			if (object.getOpeningWednesday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningWednesday());
			}
			jsonWriter.name("openingTh");
			if (object.getOpeningThursday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningThursday());
			}
			jsonWriter.name("openingFr");
			if (object.getOpeningFriday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningFriday());
			}
			jsonWriter.name("openingSa");
			if (object.getOpeningSaturday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningSaturday());
			}
			jsonWriter.name("openingSu");
			if (object.getOpeningSunday() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getOpeningSunday());
			}
			// The object always gets all nine names, though a writer with serializeNulls off may
			// drop the null entries.
			jsonWriter.endObject();
		}

		@Override
		@SuppressWarnings("unchecked")
		public OpeningHoursItem read(JsonReader jsonReader) throws IOException {
			// A JSON null in place of the object is consumed and returns null.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// These are the defaults for absent or null keys: {"openingMo":"8-16"} reads as id 0,
			// name 0, Monday "8-16" and the other six days null.
			int id = 0;
			int name = 0;
			String openingMonday = null;
			String openingTuesday = null;
			String openingWednesday = null;
			String openingThursday = null;
			String openingFriday = null;
			String openingSaturday = null;
			String openingSunday = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A null value is consumed and skipped, which leaves that field's default and
				// keeps the Integer reads below from unboxing null into id or name.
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
						name = intAdapter.read(jsonReader);
						continue;
					}
					// Each day key fills its own local; a repeated key keeps the last value read.
					case "openingMo": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingMonday = stringAdapter.read(jsonReader);
						continue;
					}
					case "openingTu": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingTuesday = stringAdapter.read(jsonReader);
						continue;
					}
					case "openingWe": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingWednesday = stringAdapter.read(jsonReader);
						continue;
					}
					case "openingTh": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingThursday = stringAdapter.read(jsonReader);
						continue;
					}
					case "openingFr": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingFriday = stringAdapter.read(jsonReader);
						continue;
					}
					case "openingSa": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingSaturday = stringAdapter.read(jsonReader);
						continue;
					}
					case "openingSu": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						openingSunday = stringAdapter.read(jsonReader);
						continue;
					}
					default:
						// Keys that match no case, such as a full "openingMonday", are skipped and
						// leave that day null.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// Arguments follow the constructor's order, id and name first, then Monday through
			// Sunday.
			return new OpeningHoursItemValue(
					id,
					name,
					openingMonday,
					openingTuesday,
					openingWednesday,
					openingThursday,
					openingFriday,
					openingSaturday,
					openingSunday);
		}

		@Override
		public String toString() {
			// Fixed label for printing the adapter.
			return "TypeAdapter(" + "PoiDetailAdapterOpeningHoursItem" + ")";
		}
	}
}
