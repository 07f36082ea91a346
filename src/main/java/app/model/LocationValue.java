/*
 * Base for the location value plus the Gson adapter that converts it to and from a JSON object
 * with the keys latitude, longitude, accuracy, altitude and date. The four coordinates share one
 * cached Double adapter and the time uses a cached LocalDateTime adapter, both fetched from Gson
 * on first use. Writing always emits all five keys, with explicit nulls. Reading accepts the keys
 * in any order, ignores unknown ones and leaves missing or null ones as null.
 */
package app.model;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.LocalDateTime;

abstract class LocationValue extends AbstractLocation {

    LocationValue(Double latitude, Double longitude, Double accuracy, Double altitude, LocalDateTime time) {
        super(latitude, longitude, accuracy, altitude, time);
    }

    static final class LocationTypeAdapter extends TypeAdapter<LocationFix> {
        private final Gson gson;
        /**
         * Lazily filled from Gson and kept in volatile fields so other threads see the stored
         * adapter; concurrent first use can at worst fetch it twice.
         */
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<LocalDateTime> dateAdapter;

        LocationTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null fix becomes a JSON null; otherwise keys go out in the order latitude, longitude,
         * accuracy, altitude, date.
         */
        @Override public void write(JsonWriter jsonWriter, LocationFix object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("latitude");
            // A null coordinate is written as an explicit null, so the Double adapter is never
            // handed null.
            if (object.getLatitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                }
                doubleAdapter.write(jsonWriter, object.getLatitude());
            }
            jsonWriter.name("longitude");
            if (object.getLongitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                }
                doubleAdapter.write(jsonWriter, object.getLongitude());
            }
            jsonWriter.name("accuracy");
            if (object.getAccuracy() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                }
                doubleAdapter.write(jsonWriter, object.getAccuracy());
            }
            jsonWriter.name("altitude");
            if (object.getAltitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                }
                doubleAdapter.write(jsonWriter, object.getAltitude());
            }
            // The key date is matched by read's case "date", so renaming it here alone would make
            // written times read back as null.
            jsonWriter.name("date");
            if (object.getTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LocalDateTime> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = gson.getAdapter(LocalDateTime.class);
                }
                dateAdapter.write(jsonWriter, object.getTime());
            }
            // endObject closes the object so a surrounding list writer can emit the next element.
            jsonWriter.endObject();
        }

        /**
         * A top-level JSON null returns null; any other token that is not an object start makes
         * beginObject throw.
         */
        @Override public LocationFix read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"latitude":48.1,"longitude":11.6,"date":null,"speed":3} gives latitude
            // 48.1 and longitude 11.6, with speed skipped and accuracy, altitude and time null.
            Double latitude = null;
            Double longitude = null;
            Double accuracy = null;
            Double altitude = null;
            LocalDateTime date = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Nulls are consumed here so the Double and LocalDateTime adapters never see a NULL
                // token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive; a repeated key overwrites the earlier
                // value.
                switch (_name) {
                    case "latitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                        }
                        // A malformed number makes the delegate throw, and the exception ends the
                        // whole read, so no partial fix is returned.
                        latitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "longitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                        }
                        longitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "accuracy": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                        }
                        accuracy = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "altitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
                        }
                        altitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "date": {
                        TypeAdapter<LocalDateTime> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = gson.getAdapter(LocalDateTime.class);
                        }
                        date = dateAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key's value is skipped whole, nested objects included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Values go into the constructor in AutoValueLocation's order, with the local date
            // becoming the time field.
            return new AutoValueLocation(
                    latitude,
                    longitude,
                    accuracy,
                    altitude,
                    date);
        }

        /**
         * Fixed debugging label, which names Location rather than LocationFix.
         */
        @Override public String toString() {
            return "TypeAdapter(" + "Location" + ")";
        }

    }

}
