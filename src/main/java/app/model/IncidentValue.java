/*
 * Base for the concrete session value and for the Gson adapter that maps it to a JSON object.
 * IncidentTypeAdapter writes each getter under a key named after the constructor parameter rather
 * than the getter: getTrackingId as identifier, getFilter as area, getOrder as deafOptions,
 * isMultiRegion as isUpdateAllowed, isActive as isMountainRescue, getStartTime as created and
 * getEndTime as updated. It reads those keys back in the same constructor order, so a written
 * session reads back with its fields in place when the delegates round-trip. Every delegate
 * adapter is fetched lazily from Gson and cached per adapter instance.
 */
package app.model;

import app.search.Area2;
import java.io.IOException;
import java.util.List;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import org.threeten.bp.LocalDateTime;
import deaf.DeafOptions;

/**
 * Base for the TrackingSession value; it forwards all eight fields to AbstractIncident and holds the JSON
 * adapter for TrackingSession.
 */
abstract class IncidentValue extends AbstractIncident {

    /**
     * Parameter order must match AutoValueIncident's constructor, which the adapter's read also
     * relies on positionally.
     */
    IncidentValue(String identifier, List<LocationFix> locations, Area2 area, DeafOptions deafOptions, Boolean isUpdateAllowed, Boolean isMountainRescue, LocalDateTime created, LocalDateTime updated) {
        super(identifier, locations, area, deafOptions, isUpdateAllowed, isMountainRescue, created, updated);
    }

    /**
     * Gson adapter for TrackingSession. It always writes all eight keys, null when a field is absent, in
     * the order identifier, locations, area, deafOptions, isUpdateAllowed, isMountainRescue,
     * created, updated.
     */
    static final class IncidentTypeAdapter extends TypeAdapter<TrackingSession> {
        private final Gson gson;
        /**
         * Fields are filled on first use by reading into a local, fetching from Gson when null and
         * storing back; volatile makes a stored adapter visible to other threads, and a race only
         * repeats the fetch.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Holds an adapter for List<LocationFix> whose elements go through the Gson's own adapter
         * for LocationFix.
         */
        private volatile TypeAdapter<List<LocationFix>> listAdapter;
        private volatile TypeAdapter<Area2> areaAdapter;
        private volatile TypeAdapter<DeafOptions> deafOptionsAdapter;
        /**
         * One Boolean adapter serves both flags, and one LocalDateTime adapter serves created and
         * updated.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<LocalDateTime> dateAdapter;

        IncidentTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null session becomes a JSON null instead of an object.
         */
        @Override public void write(JsonWriter jsonWriter, TrackingSession object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("identifier");
            // Null fields are written as explicit nulls here, so a delegate is fetched only once
            // some field of its type has a value.
            if (object.getTrackingId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getTrackingId());
            }
            // The list is written whole; an empty list gives [] and stays distinct from a null
            // list, which gives null.
            jsonWriter.name("locations");
            if (object.getLocations() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<LocationFix>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // TypeToken.getParameterized builds the List<LocationFix> type at runtime,
                    // since a class literal cannot carry the element type; getAdapter then returns
                    // TypeAdapter<?>, hence the unchecked cast.
                    this.listAdapter = listAdapter = (TypeAdapter<List<LocationFix>>) gson.getAdapter(TypeToken.getParameterized(List.class, LocationFix.class));
                }
                listAdapter.write(jsonWriter, object.getLocations());
            }
            jsonWriter.name("area");
            if (object.getFilter() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Area2> areaAdapter = this.areaAdapter;
                if (areaAdapter == null) {
                    this.areaAdapter = areaAdapter = gson.getAdapter(Area2.class);
                }
                areaAdapter.write(jsonWriter, object.getFilter());
            }
            jsonWriter.name("deafOptions");
            // getOrder supplies the deafOptions key; the JSON shape comes from Gson's adapter for
            // DeafOptions.
            if (object.getOrder() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<DeafOptions> deafOptionsAdapter = this.deafOptionsAdapter;
                if (deafOptionsAdapter == null) {
                    this.deafOptionsAdapter = deafOptionsAdapter = gson.getAdapter(DeafOptions.class);
                }
                deafOptionsAdapter.write(jsonWriter, object.getOrder());
            }
            jsonWriter.name("isUpdateAllowed");
            // isMultiRegion and isActive return Boolean objects, so they can be null and then
            // appear as JSON null rather than false.
            if (object.isMultiRegion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.isMultiRegion());
            }
            jsonWriter.name("isMountainRescue");
            if (object.isActive() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.isActive());
            }
            jsonWriter.name("created");
            if (object.getStartTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LocalDateTime> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = gson.getAdapter(LocalDateTime.class);
                }
                dateAdapter.write(jsonWriter, object.getStartTime());
            }
            jsonWriter.name("updated");
            if (object.getEndTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LocalDateTime> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = gson.getAdapter(LocalDateTime.class);
                }
                dateAdapter.write(jsonWriter, object.getEndTime());
            }
            jsonWriter.endObject();
        }

        /**
         * A top-level JSON null returns a null session; any token other than an object start makes
         * beginObject throw.
         */
        @Override public TrackingSession read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject and the matching endObject below bracket the loop; endObject leaves the
            // reader just past this object so an enclosing adapter can continue.
            jsonReader.beginObject();
            // All eight start null, so an empty object {} yields a session with every field null,
            // and a key absent from the input is never filled from anywhere else.
            String identifier = null;
            List<LocationFix> locations = null;
            Area2 area = null;
            DeafOptions deafOptions = null;
            Boolean isUpdateAllowed = null;
            Boolean isMountainRescue = null;
            LocalDateTime created = null;
            LocalDateTime updated = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so a null list, area or date reads the
                // same as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"identifier":"a","locations":[],"isMountainRescue":true,"z":0} gives
                // trackingId "a", an empty list and isActive true, with z skipped and the other
                // five fields null; a repeated key keeps its last value.
                switch (_name) {
                    case "identifier": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        identifier = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "locations": {
                        TypeAdapter<List<LocationFix>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            this.listAdapter = listAdapter = (TypeAdapter<List<LocationFix>>) gson.getAdapter(TypeToken.getParameterized(List.class, LocationFix.class));
                        }
                        // Each element is parsed by the Gson's LocationFix adapter; an exception
                        // from any element propagates and aborts the whole read.
                        locations = listAdapter.read(jsonReader);
                        break;
                    }
                    case "area": {
                        TypeAdapter<Area2> areaAdapter = this.areaAdapter;
                        if (areaAdapter == null) {
                            this.areaAdapter = areaAdapter = gson.getAdapter(Area2.class);
                        }
                        area = areaAdapter.read(jsonReader);
                        break;
                    }
                    case "deafOptions": {
                        TypeAdapter<DeafOptions> deafOptionsAdapter = this.deafOptionsAdapter;
                        if (deafOptionsAdapter == null) {
                            this.deafOptionsAdapter = deafOptionsAdapter = gson.getAdapter(DeafOptions.class);
                        }
                        deafOptions = deafOptionsAdapter.read(jsonReader);
                        break;
                    }
                    case "isUpdateAllowed": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        isUpdateAllowed = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "isMountainRescue": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        isMountainRescue = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "created": {
                        TypeAdapter<LocalDateTime> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = gson.getAdapter(LocalDateTime.class);
                        }
                        created = dateAdapter.read(jsonReader);
                        break;
                    }
                    case "updated": {
                        TypeAdapter<LocalDateTime> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = gson.getAdapter(LocalDateTime.class);
                        }
                        updated = dateAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped with their full value, so nested data under them is
                    // consumed correctly.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order, so isUpdateAllowed lands in the slot
            // isMultiRegion returns and isMountainRescue in the slot isActive returns.
            return new AutoValueIncident(
                    identifier,
                    locations,
                    area,
                    deafOptions,
                    isUpdateAllowed,
                    isMountainRescue,
                    created,
                    updated);
        }

        /**
         * Fixed label naming the TrackingSession type for debugging output.
         */
        @Override public String toString() {
            return "TypeAdapter(" + "TrackingSession" + ")";
        }

    }

}
