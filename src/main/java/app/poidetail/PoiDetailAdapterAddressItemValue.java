/*
 * Adds a Gson TypeAdapter that writes an AddressItem as a flat JSON object of seven named fields
 * and reads such an object back into an AddressItemValue. The adapter takes per-type delegate
 * adapters from the Gson it is given, fetching each on first use and keeping it in a volatile
 * field that write and read share. A JSON null maps to a null item in both directions; null field
 * values are written as JSON null and skipped on reading, which leaves the field at its default.
 */
package app.poidetail;

import android.content.Intent;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Only forwards its constructor arguments to PoiDetailAdapterAddressItem; its further role is to
 * host the nested adapter.
 */
abstract class PoiDetailAdapterAddressItemValue extends PoiDetailAdapterAddressItem {

    PoiDetailAdapterAddressItemValue(int id, String name, String value, int icon, String permission, Intent intent, MaterialDialog.Builder dialogBuilder) {
        super(id, name, value, icon, permission, intent, dialogBuilder);
    }

    /**
     * Handles any AddressItem, not only this class, because write reads values solely through the
     * AddressItem getters.
     */
    static final class PoiDetailAddressItemTypeAdapter extends TypeAdapter<AddressItem> {

        /**
         * Delegate adapters, filled lazily; volatile makes a stored adapter visible to other
         * threads, and if two threads race, each fetches from Gson and one store replaces the
         * other, which only repeats a lookup.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Intent> intentAdapter;
        private volatile TypeAdapter<MaterialDialog.Builder> dialogBuilderAdapter;
        /**
         * Source of every delegate adapter, so its registrations decide how Intent and
         * MaterialDialog.Builder values are serialized.
         */
        private final Gson gson;

        PoiDetailAddressItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AddressItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Each lookup reads the field into a local once, asks Gson only if it is still null,
            // then stores the result, so the check and the use see the same adapter.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            // The int from getId is boxed to Integer for the delegate adapter.
            intAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("name");
            // The parameter may be any AddressItem, so name is checked here even though
            // PoiDetailAdapterAddressItem never holds a null name.
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("value");
            if (object.getValue() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getValue());
            }
            jsonWriter.name("icon");
            // Same cached Integer adapter as for id, taken into a second local.
            TypeAdapter<Integer> intAdapter1 = this.intAdapter;
            if (intAdapter1 == null) {
                intAdapter1 = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter1;
            }
            intAdapter1.write(jsonWriter, object.getIcon());
            jsonWriter.name("permission");
            if (object.getPermission() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getPermission());
            }
            jsonWriter.name("intent");
            // Intent and dialog builder values are delegated to whatever adapters Gson returns for
            // those classes.
            if (object.getIntent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Intent> intentAdapter = this.intentAdapter;
                if (intentAdapter == null) {
                    intentAdapter = gson.getAdapter(Intent.class);
                    this.intentAdapter = intentAdapter;
                }
                intentAdapter.write(jsonWriter, object.getIntent());
            }
            jsonWriter.name("dialogBuilder");
            if (object.getDialogBuilder() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MaterialDialog.Builder> dialogBuilderAdapter = this.dialogBuilderAdapter;
                if (dialogBuilderAdapter == null) {
                    dialogBuilderAdapter = gson.getAdapter(MaterialDialog.Builder.class);
                    this.dialogBuilderAdapter = dialogBuilderAdapter;
                }
                dialogBuilderAdapter.write(jsonWriter, object.getDialogBuilder());
            }
            // Closes the object opened at the start; every key above is written between these two
            // calls.
            jsonWriter.endObject();
        }

        @Override
        public AddressItem read(JsonReader jsonReader) throws IOException {
            // A JSON null gives a null item; nextNull consumes the token so the reader moves past
            // it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int id = 0;
            int icon = 0;
            String name = null;
            String value = null;
            String permission = null;
            Intent intent = null;
            MaterialDialog.Builder dialogBuilder = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null field value is consumed and skipped before the switch, so no delegate
                // adapter is handed a null token and the field keeps its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        // The Integer from the delegate is unboxed into the local int.
                        id = intAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            // Same lazy lookup as in write, assigned to both the field and the
                            // local in one expression.
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        name = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "value": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        value = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "icon": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        icon = intAdapter.read(jsonReader);
                        break;
                    }
                    case "permission": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        permission = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "intent": {
                        TypeAdapter<Intent> intentAdapter = this.intentAdapter;
                        if (intentAdapter == null) {
                            this.intentAdapter = intentAdapter = gson.getAdapter(Intent.class);
                        }
                        intent = intentAdapter.read(jsonReader);
                        break;
                    }
                    case "dialogBuilder": {
                        TypeAdapter<MaterialDialog.Builder> dialogBuilderAdapter = this.dialogBuilderAdapter;
                        if (dialogBuilderAdapter == null) {
                            this.dialogBuilderAdapter = dialogBuilderAdapter = gson.getAdapter(MaterialDialog.Builder.class);
                        }
                        dialogBuilder = dialogBuilderAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are ignored.
                        jsonReader.skipValue();
                }
            }
            // Must match the beginObject above; it fails if the reader is not at the end of this
            // object.
            jsonReader.endObject();
            // name stays null here when the key was absent or held JSON null.
            return new AddressItemValue(id, name, value, icon, permission, intent, dialogBuilder);
        }

        @Override
        public String toString() {
            return ("TypeAdapter(" + "PoiDetailAdapterAddressItem") + ")";
        }
    }
}
