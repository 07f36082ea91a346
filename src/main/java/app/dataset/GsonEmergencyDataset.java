/*
 * Converts UserConfig values to and from JSON objects with the keys user, incident and device. The
 * nested adapter delegates each part to the adapter Gson supplies for its type, fetching each one
 * on first use and caching it for both write and read. Reading builds a UserConfigValue from
 * whatever parts were found. The outer abstract class only forwards its three parts to
 * AbstractEmergencyDataset, which rejects nulls.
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

abstract class GsonEmergencyDataset extends AbstractEmergencyDataset {

    GsonEmergencyDataset(User user, TrackingSession incident, Device device) {
        super(user, incident, device);
    }

    static final class EmergencyDatasetTypeAdapter extends TypeAdapter<UserConfig> {

        private final Gson gson;

        /**
         * These three fields start null and are filled on first use by write or read. Being
         * volatile, a filled adapter becomes visible to other threads; two threads racing here
         * only repeat the gson.getAdapter lookup.
         */
        private volatile TypeAdapter<User> userAdapter;

        private volatile TypeAdapter<TrackingSession> incidentAdapter;

        private volatile TypeAdapter<Device> deviceAdapter;

        EmergencyDatasetTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, UserConfig src) throws IOException {
            // A null value is written as JSON null rather than an empty object, matching read,
            // which returns null for a JSON null.
            if (src == null) {
                out.nullValue();
                return;
            }
            // Keys are always written in the order user, incident, device. Every key is present
            // even when its accessor returns null, in which case an explicit null follows the key.
            out.beginObject();
            out.name("user");
            if (src.user() == null) {
                out.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same adapter instance.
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
        public UserConfig read(JsonReader in) throws IOException {
            // A top-level JSON null is consumed and yields null without expecting an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local stays null when its key is absent or holds JSON null. A key that appears
            // twice keeps the later value.
            User _user = null;
            TrackingSession _incident = null;
            Device _device = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // The null is consumed here, so the type adapters below never receive a null
                // token.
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
                // An unknown key has its whole value skipped, including nested objects or arrays,
                // so extra fields don't fail the read.
                default: {
                    in.skipValue();
                }
                }
            }
            // The closing brace must be consumed after the loop, leaving the reader just past this
            // object for any enclosing parse.
            in.endObject();
            // The parts are passed exactly as read, nulls included. For example,
            // {"user":{...},"extra":1} reaches this call with incident and device null.
            return new UserConfigValue(
                    _user,
                    _incident,
                    _device
            );
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "EmergencyDataset" + ")";
        }
    }
}
