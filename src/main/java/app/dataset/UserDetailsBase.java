/*
 * Serializes UserDetails to and from a JSON object with the keys user, device, areas and region,
 * delegating each part to the adapter Gson supplies for its type. UserDetailsBase only passes the
 * four parts on to AbstractUserDetailsDataset; the nested adapter does the work. Each part's
 * adapter is fetched from Gson on first use and cached in a volatile field shared by read and
 * write, so later calls skip the lookup. Reading builds a UserDetailsValue directly, so parts that
 * are absent stay null rather than taking the DEFAULT values.
 */
package app.dataset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.io.IOException;
import java.util.List;

import app.model.Device;
import app.model3.AppRegion;

abstract class UserDetailsBase extends AbstractUserDetailsDataset {

    UserDetailsBase(User user, Device device, List<Area> areas, AppRegion region) {
        super(user, device, areas, region);
    }

    /**
     * TypeAdapter for {@link UserDetails}.
     */
    static final class UserDetailsAdapter extends TypeAdapter<UserDetails> {
        /**
         * A racing first use may fetch an adapter twice; the volatile write makes whichever
         * adapter is stored visible to other threads.
         */
        private volatile TypeAdapter<User> userAdapter;
        private volatile TypeAdapter<Device> deviceAdapter;
        private volatile TypeAdapter<List<Area>> areasAdapter;
        private volatile TypeAdapter<AppRegion> regionAdapter;
        private final Gson gson;

        UserDetailsAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public UserDetails read(JsonReader in) throws IOException {
            // A JSON null yields a null UserDetails instead of an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            User user = null;
            Device device = null;
            List<Area> areas = null;
            AppRegion region = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // The name has already been consumed, so only the null value is read here and that
                // part stays null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each case reads its value and continues the loop; a repeated key overwrites the
                // earlier value, so the last one wins.
                switch (_name) {
                    case "user":
                        TypeAdapter<User> userAdapter = this.userAdapter;
                        if (userAdapter == null) {
                            this.userAdapter = userAdapter = gson.getAdapter(User.class);
                        }
                        user = userAdapter.read(in);
                        continue;
                    case "device":
                        TypeAdapter<Device> deviceAdapter = this.deviceAdapter;
                        if (deviceAdapter == null) {
                            this.deviceAdapter = deviceAdapter = gson.getAdapter(Device.class);
                        }
                        device = deviceAdapter.read(in);
                        continue;
                    case "areas":
                        TypeAdapter<List<Area>> areasAdapter = this.areasAdapter;
                        if (areasAdapter == null) {
                            // TypeToken.getParameterized builds the List<Area> type so Gson
                            // chooses a list adapter with Area elements; the cast is needed
                            // because getAdapter given a TypeToken<?> returns TypeAdapter<?>.
                            this.areasAdapter = areasAdapter = (TypeAdapter<List<Area>>) gson.getAdapter(TypeToken.getParameterized(List.class, Area.class));
                        }
                        areas = areasAdapter.read(in);
                        continue;
                    case "region":
                        TypeAdapter<AppRegion> regionAdapter = this.regionAdapter;
                        if (regionAdapter == null) {
                            this.regionAdapter = regionAdapter = gson.getAdapter(AppRegion.class);
                        }
                        region = regionAdapter.read(in);
                        continue;
                    default:
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields in the JSON do not fail the read.
                        in.skipValue();
                }
            }
            in.endObject();
            // Arguments follow the constructor's user, device, areas, region order; no part is
            // checked for null here.
            return new UserDetailsValue(user, device, areas, region);
        }

        @Override
        public void write(JsonWriter out, UserDetails value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // All four names are always written; a null part is emitted as nullValue, which
            // JsonWriter drops together with its name when serializeNulls is off.
            out.beginObject();
            out.name("user");
            if (value.user() == null) {
                out.nullValue();
            } else {
                TypeAdapter<User> userAdapter = this.userAdapter;
                if (userAdapter == null) {
                    this.userAdapter = userAdapter = gson.getAdapter(User.class);
                }
                userAdapter.write(out, value.user());
            }
            out.name("device");
            if (value.device() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Device> deviceAdapter = this.deviceAdapter;
                if (deviceAdapter == null) {
                    this.deviceAdapter = deviceAdapter = gson.getAdapter(Device.class);
                }
                deviceAdapter.write(out, value.device());
            }
            out.name("areas");
            if (value.areas() == null) {
                out.nullValue();
            } else {
                // Reuses the same cached list adapter as read, so both directions handle the
                // elements the same way.
                TypeAdapter<List<Area>> areasAdapter = this.areasAdapter;
                if (areasAdapter == null) {
                    this.areasAdapter = areasAdapter = (TypeAdapter<List<Area>>) gson.getAdapter(TypeToken.getParameterized(List.class, Area.class));
                }
                areasAdapter.write(out, value.areas());
            }
            out.name("region");
            if (value.region() == null) {
                out.nullValue();
            } else {
                TypeAdapter<AppRegion> regionAdapter = this.regionAdapter;
                if (regionAdapter == null) {
                    this.regionAdapter = regionAdapter = gson.getAdapter(AppRegion.class);
                }
                regionAdapter.write(out, value.region());
            }
            out.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UserDetailsDataset" + ")";
        }
    }
}
