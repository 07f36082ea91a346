/*
 * Forwards six SMS values to SmsConfigurationBase and supplies the Gson adapter that maps a
 * RegionFlags to and from a flat JSON object. read gathers the six keys into locals and builds an
 * SmsConfigurationValue in constructor order. write takes each key's value from a RegionFlags
 * getter with a different name, so the pairing noted at each key keeps a round trip consistent.
 * String, Integer and Boolean adapters are fetched lazily from Gson, cached in volatile fields and
 * shared by every field of their type.
 */
package app.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Used to setup SMS configuration.
 */

abstract class SmsConfigurationBase2 extends SmsConfigurationBase {

	/**
	 * Argument order matches the order in which read passes values to SmsConfigurationValue.
	 * Changing one side without the other swaps fields.
	 */
	SmsConfigurationBase2(String phoneNumberEmergency, String phoneNumberRegistration, String phoneNumberIntra, Integer encodingShift, Boolean isRegistrationAllowed, Boolean isEmergencyAllowed) {
		super(phoneNumberEmergency, phoneNumberRegistration, phoneNumberIntra, encodingShift, isRegistrationAllowed, isEmergencyAllowed);
	}

	static final class SmsConfigurationTypeAdapter extends TypeAdapter<RegionFlags> {

		private final Gson gson;
		/**
		 * Shared by the three phone-number keys. Volatile so a cached adapter is seen across
		 * threads.
		 */
		private volatile TypeAdapter<String> stringAdapter;
		private volatile TypeAdapter<Integer> integerAdapter;
		private volatile TypeAdapter<Boolean> booleanAdapter;

		SmsConfigurationTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public RegionFlags read(JsonReader jsonReader) throws IOException {
			// A JSON null gives a null RegionFlags.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Absent keys and explicit nulls leave their local null. A repeated key keeps its last
			// value.
			String phoneNumberEmergency = null;
			String phoneNumberRegistration = null;
			String phoneNumberIntra = null;
			Integer encodingShift = null;
			Boolean isRegistrationAllowed = null;
			Boolean isEmergencyAllowed = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "phoneNumberEmergency": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						phoneNumberEmergency = stringAdapter.read(jsonReader);
						continue;
					}
					case "phoneNumberRegistration": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						phoneNumberRegistration = stringAdapter.read(jsonReader);
						continue;
					}
					case "phoneNumberIntra": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						phoneNumberIntra = stringAdapter.read(jsonReader);
						continue;
					}
					case "encodingShift": {
						// encodingShift is the only Integer key. A value the Integer adapter
						// rejects aborts the whole read.
						TypeAdapter<Integer> integerAdapter = this.integerAdapter;
						if (integerAdapter == null) {
							integerAdapter = gson.getAdapter(Integer.class);
							this.integerAdapter = integerAdapter;
						}
						encodingShift = integerAdapter.read(jsonReader);
						continue;
					}
					case "isRegistrationAllowed": {
						TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
						if (booleanAdapter == null) {
							booleanAdapter = gson.getAdapter(Boolean.class);
							this.booleanAdapter = booleanAdapter;
						}
						isRegistrationAllowed = booleanAdapter.read(jsonReader);
						continue;
					}
					case "isEmergencyAllowed": {
						TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
						if (booleanAdapter == null) {
							booleanAdapter = gson.getAdapter(Boolean.class);
							this.booleanAdapter = booleanAdapter;
						}
						isEmergencyAllowed = booleanAdapter.read(jsonReader);
						continue;
					}
					default:
						// Unknown keys are skipped whole, nested values included.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// Arguments are positional: the six locals in constructor order.
			return new SmsConfigurationValue(phoneNumberEmergency, phoneNumberRegistration, phoneNumberIntra, encodingShift, isRegistrationAllowed, isEmergencyAllowed);
		}

		@Override
		public void write(JsonWriter jsonWriter, RegionFlags object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			// All six keys are always written, with nulls as JSON null, which read treats as
			// absent.
			jsonWriter.beginObject();
			// getTitle goes under phoneNumberEmergency, which read passes as the first argument.
			jsonWriter.name("phoneNumberEmergency");
			if (object.getTitle() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getTitle());
			}
			// getLink goes under phoneNumberRegistration, the second argument on read.
			jsonWriter.name("phoneNumberRegistration");
			if (object.getLink() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getLink());
			}
			// getSubtitle goes under phoneNumberIntra, the third argument on read.
			jsonWriter.name("phoneNumberIntra");
			if (object.getSubtitle() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getSubtitle());
			}
			// getPriority goes under encodingShift, the fourth argument, through the Integer
			// adapter.
			jsonWriter.name("encodingShift");
			if (object.getPriority() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Integer> integerAdapter = this.integerAdapter;
				if (integerAdapter == null) {
					integerAdapter = gson.getAdapter(Integer.class);
					this.integerAdapter = integerAdapter;
				}
				integerAdapter.write(jsonWriter, object.getPriority());
			}
			// isEnabled goes under isRegistrationAllowed, the fifth argument on read.
			jsonWriter.name("isRegistrationAllowed");
			if (object.isEnabled() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
				if (booleanAdapter == null) {
					booleanAdapter = gson.getAdapter(Boolean.class);
					this.booleanAdapter = booleanAdapter;
				}
				booleanAdapter.write(jsonWriter, object.isEnabled());
			}
			// isVisible goes under isEmergencyAllowed, the sixth and last argument on read.
			jsonWriter.name("isEmergencyAllowed");
			if (object.isVisible() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
				if (booleanAdapter == null) {
					booleanAdapter = gson.getAdapter(Boolean.class);
					this.booleanAdapter = booleanAdapter;
				}
				booleanAdapter.write(jsonWriter, object.isVisible());
			}
			jsonWriter.endObject();
		}

		@Override
		public String toString() {
			return new StringBuilder()
				.append("TypeAdapter(")
				.append("SmsConfiguration").append(")")
				.toString();
		}
	}
}
