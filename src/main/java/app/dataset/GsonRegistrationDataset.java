/*
 * Turns UserLocationState values into JSON objects with the keys user, device and date, and reads
 * such objects back into UserLocationStateValue. Each part is written and read by the Gson adapter
 * for its type. That adapter is fetched on first need and cached in a volatile field used by both
 * directions. The date's JSON form is whatever the Gson instance's adapter for LocalDateTime
 * produces, so it depends on how that Gson was configured. The outer abstract class only forwards
 * user, device and date to AbstractRegistrationDataset.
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

abstract class GsonRegistrationDataset extends AbstractRegistrationDataset {

    GsonRegistrationDataset(
            User user,
            Device device,
            org.threeten.bp.LocalDateTime date
    ) {
        super(user, device, date);
    }

    /**
     * The JSON key is "date", as the accessor; renaming the key breaks stored data.
     */
    static final class RegistrationDatasetTypeAdapter extends TypeAdapter<UserLocationState> {

        private final Gson gson;

        /**
         * The adapters are looked up on first use, not in the constructor, and then reused.
         * volatile makes a cached adapter visible to other threads, and a race between first uses
         * only repeats the lookup.
         */
        private volatile TypeAdapter<User> userAdapter;

        private volatile TypeAdapter<Device> deviceAdapter;

        private volatile TypeAdapter<org.threeten.bp.LocalDateTime> dateAdapter;

        RegistrationDatasetTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, UserLocationState src) throws IOException {
            // A null value is written as JSON null, which read maps back to null.
            if (src == null) {
                out.nullValue();
                return;
            }
            // All three keys are written every time, in the order user, device, date. Any part
            // whose accessor returns null is followed by an explicit null.
            out.beginObject();
            out.name("user");
            if (src.user() == null) {
                out.nullValue();
            } else {
                // Copying the volatile field into a local means the null test and the write see
                // the same adapter.
                TypeAdapter<User> userAdapter = this.userAdapter;
                if (userAdapter == null) {
                    this.userAdapter = userAdapter = gson.getAdapter(User.class);
                }
                userAdapter.write(out, src.user());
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
            out.name("date");
            // A null date is written as an explicit null under "date".
            if (src.date() == null) {
                out.nullValue();
            } else {
                TypeAdapter<org.threeten.bp.LocalDateTime> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = gson.getAdapter(org.threeten.bp.LocalDateTime.class);
                }
                dateAdapter.write(out, src.date());
            }
            out.endObject();
        }

        @Override
        public UserLocationState read(JsonReader in) throws IOException {
            // When the next token is JSON null, it is consumed and null is returned instead of an
            // object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each part remains null when its key is missing or set to JSON null. If a key
            // repeats, the later value replaces the earlier one.
            User _user = null;
            Device _device = null;
            org.threeten.bp.LocalDateTime _date = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Nulls are consumed before dispatch, so the user, device and date adapters are
                // only ever given non-null values.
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
                case "device": {
                    TypeAdapter<Device> deviceAdapter = this.deviceAdapter;
                    if (deviceAdapter == null) {
                        this.deviceAdapter = deviceAdapter = gson.getAdapter(Device.class);
                    }
                    _device = deviceAdapter.read(in);
                    continue;
                }
                case "date": {
                    TypeAdapter<org.threeten.bp.LocalDateTime> dateAdapter = this.dateAdapter;
                    if (dateAdapter == null) {
                        this.dateAdapter = dateAdapter = gson.getAdapter(org.threeten.bp.LocalDateTime.class);
                    }
                    _date = dateAdapter.read(in);
                    continue;
                }
                // Keys other than user, device and date have their whole value skipped, so added
                // fields in stored JSON don't break reading.
                default: {
                    in.skipValue();
                }
                }
            }
            // endObject consumes the closing brace the loop stopped at, so an enclosing reader
            // continues after this object.
            in.endObject();
            // The values go to UserLocationStateValue exactly as read. For example,
            // {"user":{...},"device":{...}} reaches it with date null.
            return new UserLocationStateValue(
                    _user,
                    _device,
                    _date
            );
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "RegistrationDataset" + ")";
        }
    }
}
