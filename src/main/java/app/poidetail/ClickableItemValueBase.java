/*
 * Holds the Gson adapter that turns a clickable row into a JSON object and back. Writing emits the
 * keys id, name, value, icon, permission, intent and dialogBuilder in that order. Each value goes
 * through an adapter fetched from the shared Gson instance on first use and kept in a field.
 * Reading walks the object's keys in any order, fills local defaults, and builds a
 * ClickableItemValue at the end, so no per-item state is kept between calls.
 */
package app.poidetail;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ClickableItemValueBase extends PoiDetailAdapterClickableItem {

	ClickableItemValueBase(
			int id,
			String name,
			String value,
			int icon,
			String permission,
			Intent intent,
			com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder) {
		super(id, name, value, icon, permission, intent, dialogBuilder);
	}

	// Reads and writes a clickable item as a JSON object; null values in the input keep the defaults.
	static final class ClickableItemTypeAdapter extends TypeAdapter<ClickableItem> {
		private final Gson gson;
		/**
		 * Adapters are fetched lazily from gson and reused. volatile makes a stored adapter
		 * visible to other threads; if two threads race on first use, each fetches one and the
		 * later store is kept.
		 */
		private volatile TypeAdapter<Integer> intAdapter;
		private volatile TypeAdapter<String> stringAdapter;
		private volatile TypeAdapter<Intent> intentAdapter;
		private volatile TypeAdapter<com.afollestad.materialdialogs.MaterialDialog.Builder> poiDialogBuilderAdapter;

		ClickableItemTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, ClickableItem object) throws IOException {
			// A null row becomes a JSON null rather than an empty object, matching read, which
			// returns null for that token.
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
			// id and icon are primitives, so they are always written as numbers; a row created
			// with id 0 writes 0, which read cannot tell apart from a missing key.
			intAdapter.write(jsonWriter, object.getId());
			jsonWriter.name("name");
			// A null string is written as an explicit JSON null; whether the key then appears
			// depends on the writer's serializeNulls setting.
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
			jsonWriter.name("icon");
			intAdapter = this.intAdapter;
			if (intAdapter == null) {
				this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
			}
			intAdapter.write(jsonWriter, object.getIcon());
			jsonWriter.name("permission");
			if (object.getPermission() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.getPermission());
			}
			// Intent and dialog builder go through whatever adapter gson resolves for those
			// classes, so their JSON shape is set by the Gson configuration, not here.
			jsonWriter.name("intent");
			if (object.getIntent() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<Intent> intentAdapter = this.intentAdapter;
				if (intentAdapter == null) {
					this.intentAdapter = intentAdapter = gson.getAdapter(Intent.class);
				}
				intentAdapter.write(jsonWriter, object.getIntent());
			}
			jsonWriter.name("dialogBuilder");
			if (object.getDialogBuilder() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<com.afollestad.materialdialogs.MaterialDialog.Builder> poiDialogBuilderAdapter = this.poiDialogBuilderAdapter;
				if (poiDialogBuilderAdapter == null) {
					this.poiDialogBuilderAdapter = poiDialogBuilderAdapter = gson.getAdapter(com.afollestad.materialdialogs.MaterialDialog.Builder.class);
				}
				poiDialogBuilderAdapter.write(jsonWriter, object.getDialogBuilder());
			}
			jsonWriter.endObject();
		}

		@Override
		@SuppressWarnings("unchecked")
		public ClickableItem read(JsonReader jsonReader) throws IOException {
			// A JSON null in place of the object yields null instead of a row; the token is
			// consumed so the reader stays in step with its caller.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// These are the defaults for keys that are absent or null: 0 for the ints and null for
			// the rest. For example, {"name":"A"} reads as id 0, icon 0 and value null.
			int id = 0;
			String name = null;
			String value = null;
			int icon = 0;
			String permission = null;
			Intent intent = null;
			com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// Skipping JSON nulls here keeps the field at its default and also keeps the
				// Integer results below from being unboxed from null.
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
						// A repeated key overwrites the earlier one, so {"id":1,"id":2} reads as
						// id 2.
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
						value = stringAdapter.read(jsonReader);
						continue;
					}
					case "icon": {
						TypeAdapter<Integer> intAdapter = this.intAdapter;
						if (intAdapter == null) {
							this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
						}
						icon = intAdapter.read(jsonReader);
						continue;
					}
					case "permission": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
						}
						permission = stringAdapter.read(jsonReader);
						continue;
					}
					case "intent": {
						TypeAdapter<Intent> intentAdapter = this.intentAdapter;
						if (intentAdapter == null) {
							this.intentAdapter = intentAdapter = gson.getAdapter(Intent.class);
						}
						intent = intentAdapter.read(jsonReader);
						continue;
					}
					case "dialogBuilder": {
						TypeAdapter<com.afollestad.materialdialogs.MaterialDialog.Builder> poiDialogBuilderAdapter = this.poiDialogBuilderAdapter;
						if (poiDialogBuilderAdapter == null) {
							this.poiDialogBuilderAdapter = poiDialogBuilderAdapter = gson.getAdapter(com.afollestad.materialdialogs.MaterialDialog.Builder.class);
						}
						dialogBuilder = poiDialogBuilderAdapter.read(jsonReader);
						continue;
					}
					// Unknown keys are skipped, so extra fields in the JSON do not stop reading.
					default:
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// The row is built only after endObject, with the icon before the permission as the
			// constructor expects.
			return new ClickableItemValue(
					id,
					name,
					value,
					icon,
					permission,
					intent,
					dialogBuilder);
		}

		@Override
		public String toString() {
			// Fixed label used when the adapter itself is printed.
			return "TypeAdapter(" + "PoiDetailAdapterClickableItem" + ")";
		}
	}
}
