/*
 * Intermediate base for the Device value and home of its Gson adapter. DeviceTypeAdapter writes a
 * Device as a JSON object with all nine camelCase keys and reads such an object back into an
 * AutoValueDevice, delegating each value to the adapter Gson supplies for its type. Those
 * delegates are fetched lazily and cached in volatile fields, with one String adapter shared by
 * the five String fields. Reading tolerates missing, null and unknown keys, leaving unmatched
 * fields null.
 */
package app.model;

import app.model3.Language2;
import app.model3.NetworkType;
import app.model3.Platform;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract class DeviceValue extends AbstractDevice {

    DeviceValue(Double battery, Language2 language, String appVersion, String systemVersion, Platform platform, String uuid, String model, NetworkType networkType, String mobileServices) {
        super(battery, language, appVersion, systemVersion, platform, uuid, model, networkType, mobileServices);
    }

    /**
     * A Device passed through write and then read keeps every field in place, provided the
     * delegate adapters for Double, Language2, String, Platform and NetworkType round-trip their
     * values.
     */
    static final class DeviceTypeAdapter extends TypeAdapter<Device> {
        private final Gson gson;
        /**
         * Each cached adapter is read into a local, fetched from Gson if still null and stored
         * back; volatile lets other threads see the stored value, and a race only costs an extra
         * fetch.
         */
        private volatile TypeAdapter<Double> batteryAdapter;
        private volatile TypeAdapter<Language2> languageAdapter;
        /**
         * Serves appVersion, systemVersion, uuid, model and mobileServices, and is fetched by
         * whichever of those String fields is handled first.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Platform> platformAdapter;
        private volatile TypeAdapter<NetworkType> networkTypeAdapter;

        DeviceTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null Device becomes a JSON null. Otherwise keys are written in the fixed order
         * battery, language, appVersion, systemVersion, platform, uuid, model, networkType,
         * mobileServices, each present even when its value is null.
         */
        @Override public void write(JsonWriter jsonWriter, Device object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // For DEFAULT the object starts with "battery":-1.0 and ends with
            // "mobileServices":"GMS"; language, platform and networkType take whatever form their
            // own adapters produce.
            jsonWriter.beginObject();
            jsonWriter.name("battery");
            // A null field is written as an explicit JSON null here rather than passed to the
            // delegate, so a delegate is fetched only for fields that have a value.
            if (object.getBattery() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> batteryAdapter = this.batteryAdapter;
                if (batteryAdapter == null) {
                    this.batteryAdapter = batteryAdapter = gson.getAdapter(Double.class);
                }
                batteryAdapter.write(jsonWriter, object.getBattery());
            }
            jsonWriter.name("language");
            if (object.getLanguage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Language2> languageAdapter = this.languageAdapter;
                if (languageAdapter == null) {
                    // Language2 is written through Gson's adapter for that class, so its JSON
                    // shape is decided there, not here.
                    this.languageAdapter = languageAdapter = gson.getAdapter(Language2.class);
                }
                languageAdapter.write(jsonWriter, object.getLanguage());
            }
            jsonWriter.name("appVersion");
            if (object.getAppVersion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getAppVersion());
            }
            jsonWriter.name("systemVersion");
            if (object.getSystemVersion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getSystemVersion());
            }
            jsonWriter.name("platform");
            if (object.getPlatform() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Platform> platformAdapter = this.platformAdapter;
                if (platformAdapter == null) {
                    this.platformAdapter = platformAdapter = gson.getAdapter(Platform.class);
                }
                platformAdapter.write(jsonWriter, object.getPlatform());
            }
            jsonWriter.name("uuid");
            if (object.getUuid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getUuid());
            }
            jsonWriter.name("model");
            if (object.getModel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getModel());
            }
            jsonWriter.name("networkType");
            if (object.getNetworkType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<NetworkType> networkTypeAdapter = this.networkTypeAdapter;
                if (networkTypeAdapter == null) {
                    this.networkTypeAdapter = networkTypeAdapter = gson.getAdapter(NetworkType.class);
                }
                networkTypeAdapter.write(jsonWriter, object.getNetworkType());
            }
            jsonWriter.name("mobileServices");
            if (object.getMobileServices() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getMobileServices());
            }
            jsonWriter.endObject();
        }

        /**
         * A top-level JSON null yields a null Device, not a default one; any other token that does
         * not start an object makes beginObject throw.
         */
        @Override public Device read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts null, so a key missing from the input gives a null field rather
            // than the value from Device.DEFAULT.
            Double battery = null;
            Language2 language = null;
            String appVersion = null;
            String systemVersion = null;
            Platform platform = null;
            String uuid = null;
            String model = null;
            NetworkType networkType = null;
            String mobileServices = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, leaving the field null, so null and absent
                // keys read the same; the delegate adapters therefore only see non-null tokens.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively; when a key repeats, the later
                // value overwrites the earlier one.
                switch (_name) {
                    case "battery": {
                        TypeAdapter<Double> batteryAdapter = this.batteryAdapter;
                        if (batteryAdapter == null) {
                            this.batteryAdapter = batteryAdapter = gson.getAdapter(Double.class);
                        }
                        // Whatever the delegate throws on a malformed value propagates out of
                        // read, so no partial Device is returned.
                        battery = batteryAdapter.read(jsonReader);
                        break;
                    }
                    case "language": {
                        TypeAdapter<Language2> languageAdapter = this.languageAdapter;
                        if (languageAdapter == null) {
                            this.languageAdapter = languageAdapter = gson.getAdapter(Language2.class);
                        }
                        language = languageAdapter.read(jsonReader);
                        break;
                    }
                    case "appVersion": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        appVersion = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "systemVersion": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        systemVersion = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "platform": {
                        TypeAdapter<Platform> platformAdapter = this.platformAdapter;
                        if (platformAdapter == null) {
                            this.platformAdapter = platformAdapter = gson.getAdapter(Platform.class);
                        }
                        platform = platformAdapter.read(jsonReader);
                        break;
                    }
                    case "uuid": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        uuid = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "model": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        model = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "networkType": {
                        TypeAdapter<NetworkType> networkTypeAdapter = this.networkTypeAdapter;
                        if (networkTypeAdapter == null) {
                            this.networkTypeAdapter = networkTypeAdapter = gson.getAdapter(NetworkType.class);
                        }
                        networkType = networkTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "mobileServices": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        mobileServices = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested structures included, so
                    // added fields do not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, leaving the reader just past this object for
            // any enclosing adapter.
            jsonReader.endObject();
            // The constructor is called directly rather than through Device.create; both take the
            // same nine arguments in the same order. Example: {"battery":0.5,"uuid":null,"x":1}
            // gives battery 0.5 and every other field null.
            return new AutoValueDevice(
                    battery,
                    language,
                    appVersion,
                    systemVersion,
                    platform,
                    uuid,
                    model,
                    networkType,
                    mobileServices);
        }

        /**
         * Fixed label for debugging output; it names the type, not the Gson instance.
         */
        @Override public String toString() {
            return "TypeAdapter(" + "Device" + ")";
        }

    }

}
