/*
 * Serializes UserConfigSnapshot values as JSON objects keyed user, incident and device, and parses
 * such objects back into UserConfigSnapshotValue. Each part goes through the Gson adapter for its
 * own type, looked up lazily and then kept in a field that write and read share. The enclosing
 * abstract class just passes its three parts up to AbstractNgSosDataset, where nulls are refused.
 */
package app.dataset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.io.IOException;

import app.model.Device;
import app.model.TrackingSession;

abstract class GsonNgSosDataset extends AbstractNgSosDataset {

    GsonNgSosDataset(User user, TrackingSession incident, Device device) {
        super(user, incident, device);
    }

    static final class NgSosDatasetTypeAdapter extends TypeAdapter<UserConfigSnapshot> {

        private final Gson gson;

        /**
         * Each cached adapter is null until the first write or read needs it. volatile publishes
         * it across threads, and a concurrent first use at worst calls gson.getAdapter twice.
         */
        private volatile TypeAdapter<User> userAdapter;

        private volatile TypeAdapter<TrackingSession> incidentAdapter;

        private volatile TypeAdapter<Device> deviceAdapter;

        NgSosDatasetTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, UserConfigSnapshot src) throws IOException {
            // Writing a null snapshot emits a bare JSON null, and read turns that same token back
            // into null.
            if (src == null) {
                out.nullValue();
                return;
            }
            // The object always carries all three keys in the order user, incident, device. A part
            // whose accessor returns null is written as an explicit JSON null.
            out.beginObject();
            out.name("user");
            if (src.user() == null) {
                out.nullValue();
            } else {
                // Reading the field once into a local keeps the check and the use on one adapter
                // even if another thread fills the field meanwhile.
                TypeAdapter<User> userAdapter = this.userAdapter;
                if (userAdapter == null) {
                    this.userAdapter = userAdapter = gson.getAdapter(User.class);
                }
                userAdapter.write(out, src.user());
            }
            out.name("incident");
            if (src.settings() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TrackingSession> incidentAdapter = this.incidentAdapter;
                if (incidentAdapter == null) {
                    this.incidentAdapter = incidentAdapter = gson.getAdapter(TrackingSession.class);
                }
                incidentAdapter.write(out, src.settings());
            }
            out.name("device");
            if (src.device() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Device> deviceAdapter = this.deviceAdapter;
                if (deviceAdapter == null) {
                    this.deviceAdapter = deviceAdapter = gson.getAdapter(Device.class);
                }
                deviceAdapter.write(out, src.device());
            }
            out.endObject();
        }

        @Override
        public UserConfigSnapshot read(JsonReader in) throws IOException {
            // A JSON null in place of the object is consumed and returned as null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Missing keys and JSON null values leave these locals at null. Repeated keys
            // overwrite, so the last occurrence wins.
            User _user = null;
            TrackingSession _incident = null;
            Device _device = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Consuming the null before the switch keeps null tokens away from the delegate
                // adapters.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                case "user": {
                    TypeAdapter<User> userAdapter = this.userAdapter;
                    if (userAdapter == null) {
                        this.userAdapter = userAdapter = gson.getAdapter(User.class);
                    }
                    _user = userAdapter.read(in);
                    continue;
                }
                case "incident": {
                    TypeAdapter<TrackingSession> incidentAdapter = this.incidentAdapter;
                    if (incidentAdapter == null) {
                        this.incidentAdapter = incidentAdapter = gson.getAdapter(TrackingSession.class);
                    }
                    _incident = incidentAdapter.read(in);
                    continue;
                }
                case "device": {
                    TypeAdapter<Device> deviceAdapter = this.deviceAdapter;
                    if (deviceAdapter == null) {
                        this.deviceAdapter = deviceAdapter = gson.getAdapter(Device.class);
                    }
                    _device = deviceAdapter.read(in);
                    continue;
                }
                // Unrecognized keys are skipped along with their entire value, so extra properties
                // in the input are tolerated.
                default: {
                    in.skipValue();
                }
                }
            }
            // The loop ends at the closing brace, and endObject consumes it so the reader is left
            // positioned after this object.
            in.endObject();
            // The locals are handed over unchanged, nulls included. For example, an input of {}
            // reaches this constructor with all three arguments null.
            return new UserConfigSnapshotValue(
                    _user,
                    _incident,
                    _device
            );
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "NgSosDataset" + ")";
        }
    }
}
