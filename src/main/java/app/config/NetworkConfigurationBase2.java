/*
 * Forwards sixteen contact values to NetworkConfigurationBase and supplies the Gson adapter that
 * maps a ContactInfo to and from a flat JSON object. read collects the sixteen keys into locals
 * and builds a ContactInfoValue from them in a fixed argument order. write takes each key's value
 * from a ContactInfo getter whose name differs from the key, so the key-to-getter pairing noted at
 * each key is what keeps a round trip consistent. One String, one Integer and one Boolean adapter
 * are looked up lazily from Gson, and every field of that type shares it.
 */
package app.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class NetworkConfigurationBase2 extends NetworkConfigurationBase {

	/**
	 * Argument order matches the order in which read passes values to ContactInfoValue. Reordering
	 * either side silently shifts values into the wrong fields.
	 */
	NetworkConfigurationBase2(String emergencySharedSecret, String emergencyTestSharedSecret, String emergencyUnsecureSharedSecret, String emergencyServiceHost, String emergencyTestServiceHost, String emergencyUnsecureServiceHost, String emergencyServicePath, String emergencyTestServicePath, Integer emergencyServiceTimeout, Integer emergencyServiceActivationTimeout, String emergencyServiceVersion, String intraServiceHost, Integer intraServiceTimeout, String intraServiceVersion, Boolean isEmergencyAllowed, Boolean isUnsecureConnectionAllowed) {
		super(emergencySharedSecret, emergencyTestSharedSecret, emergencyUnsecureSharedSecret, emergencyServiceHost, emergencyTestServiceHost, emergencyUnsecureServiceHost, emergencyServicePath, emergencyTestServicePath, emergencyServiceTimeout, emergencyServiceActivationTimeout, emergencyServiceVersion, intraServiceHost, intraServiceTimeout, intraServiceVersion, isEmergencyAllowed, isUnsecureConnectionAllowed);
	}

	static final class NetworkConfigurationTypeAdapter extends TypeAdapter<ContactInfo> {

		private final Gson gson;
		/**
		 * Cached per value type, not per field, so all eleven string keys share this one adapter.
		 * Volatile so a lookup made by one thread is seen by the others.
		 */
		private volatile TypeAdapter<String> stringAdapter;
		private volatile TypeAdapter<Integer> integerAdapter;
		private volatile TypeAdapter<Boolean> booleanAdapter;

		/**
		 * Only stores the Gson instance. Nested adapters are resolved on the first read or write.
		 */
		NetworkConfigurationTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public ContactInfo read(JsonReader jsonReader) throws IOException {
			// A JSON null becomes a null ContactInfo.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Each key absent from the JSON leaves its local null, and the constructor receives
			// that null. A repeated key keeps its last value.
			String emergencySharedSecret = null;
			String emergencyTestSharedSecret = null;
			String emergencyUnsecureSharedSecret = null;
			String emergencyServiceHost = null;
			String emergencyTestServiceHost = null;
			String emergencyUnsecureServiceHost = null;
			String emergencyServicePath = null;
			String emergencyTestServicePath = null;
			Integer emergencyServiceTimeout = null;
			Integer emergencyServiceActivationTimeout = null;
			String emergencyServiceVersion = null;
			String intraServiceHost = null;
			Integer intraServiceTimeout = null;
			String intraServiceVersion = null;
			Boolean isEmergencyAllowed = null;
			Boolean isUnsecureConnectionAllowed = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// Explicit nulls are skipped, which gives the same result as an absent key.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "emergencySharedSecret": {
						// Reads the volatile cache once. On first use it fetches Gson's String
						// adapter and stores it for every later string key.
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencySharedSecret = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyTestSharedSecret": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyTestSharedSecret = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyUnsecureSharedSecret": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyUnsecureSharedSecret = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyServiceHost": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyServiceHost = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyTestServiceHost": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyTestServiceHost = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyUnsecureServiceHost": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyUnsecureServiceHost = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyServicePath": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyServicePath = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyTestServicePath": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyTestServicePath = stringAdapter.read(jsonReader);
						continue;
					}
					case "emergencyServiceTimeout": {
						// Both emergency timeouts and intraServiceTimeout share the one Integer
						// adapter. A value that adapter cannot read as an Integer aborts the whole
						// read with an exception.
						TypeAdapter<Integer> integerAdapter = this.integerAdapter;
						if (integerAdapter == null) {
							integerAdapter = gson.getAdapter(Integer.class);
							this.integerAdapter = integerAdapter;
						}
						emergencyServiceTimeout = integerAdapter.read(jsonReader);
						continue;
					}
					case "emergencyServiceActivationTimeout": {
						TypeAdapter<Integer> integerAdapter = this.integerAdapter;
						if (integerAdapter == null) {
							integerAdapter = gson.getAdapter(Integer.class);
							this.integerAdapter = integerAdapter;
						}
						emergencyServiceActivationTimeout = integerAdapter.read(jsonReader);
						continue;
					}
					case "emergencyServiceVersion": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						emergencyServiceVersion = stringAdapter.read(jsonReader);
						continue;
					}
					case "intraServiceHost": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						intraServiceHost = stringAdapter.read(jsonReader);
						continue;
					}
					case "intraServiceTimeout": {
						TypeAdapter<Integer> integerAdapter = this.integerAdapter;
						if (integerAdapter == null) {
							integerAdapter = gson.getAdapter(Integer.class);
							this.integerAdapter = integerAdapter;
						}
						intraServiceTimeout = integerAdapter.read(jsonReader);
						continue;
					}
					case "intraServiceVersion": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						intraServiceVersion = stringAdapter.read(jsonReader);
						continue;
					}
					case "isEmergencyAllowed": {
						// Both boolean keys share the one Boolean adapter.
						TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
						if (booleanAdapter == null) {
							booleanAdapter = gson.getAdapter(Boolean.class);
							this.booleanAdapter = booleanAdapter;
						}
						isEmergencyAllowed = booleanAdapter.read(jsonReader);
						continue;
					}
					case "isUnsecureConnectionAllowed": {
						TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
						if (booleanAdapter == null) {
							booleanAdapter = gson.getAdapter(Boolean.class);
							this.booleanAdapter = booleanAdapter;
						}
						isUnsecureConnectionAllowed = booleanAdapter.read(jsonReader);
						continue;
					}
					default:
						// Unrecognised keys are skipped whole, nested values included.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// Arguments are positional: the sixteen locals in the order of the constructor above.
			return new ContactInfoValue(emergencySharedSecret, emergencyTestSharedSecret, emergencyUnsecureSharedSecret, emergencyServiceHost, emergencyTestServiceHost, emergencyUnsecureServiceHost, emergencyServicePath, emergencyTestServicePath, emergencyServiceTimeout, emergencyServiceActivationTimeout, emergencyServiceVersion, intraServiceHost, intraServiceTimeout, intraServiceVersion, isEmergencyAllowed, isUnsecureConnectionAllowed);
		}

		@Override
		public void write(JsonWriter jsonWriter, ContactInfo object) throws IOException {
			// A null ContactInfo is written as JSON null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			// All sixteen keys are written in the order read lists them, with nulls as JSON null.
			// Example: an object whose getWebsite returns "h" writes
			// "emergencyTestServiceHost":"h", and read hands "h" to ContactInfoValue as the fifth
			// argument.
			jsonWriter.beginObject();
			// getHelpNumber is written under emergencySharedSecret, the key that read passes as
			// the first constructor argument.
			jsonWriter.name("emergencySharedSecret");
			if (object.getHelpNumber() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getHelpNumber());
			}
			// getPhone goes under emergencyTestSharedSecret, which read passes as the second
			// argument.
			jsonWriter.name("emergencyTestSharedSecret");
			if (object.getPhone() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getPhone());
			}
			// getCity goes under emergencyUnsecureSharedSecret, which read passes as the third
			// argument.
			jsonWriter.name("emergencyUnsecureSharedSecret");
			if (object.getCity() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getCity());
			}
			// getEmergencyNumber goes under emergencyServiceHost, the fourth argument.
			// Configurative.hasDistinctTestService joins this getter and getPoliceNumber as the
			// regular host and path. It compares them with getWebsite and getEmail, which are
			// written below as the test host and path.
			jsonWriter.name("emergencyServiceHost");
			if (object.getEmergencyNumber() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getEmergencyNumber());
			}
			// getWebsite goes under emergencyTestServiceHost, the fifth argument on read.
			jsonWriter.name("emergencyTestServiceHost");
			if (object.getWebsite() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getWebsite());
			}
			// getAddress goes under emergencyUnsecureServiceHost, the sixth argument on read.
			jsonWriter.name("emergencyUnsecureServiceHost");
			if (object.getAddress() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getAddress());
			}
			// getPoliceNumber goes under emergencyServicePath, the seventh argument on read.
			jsonWriter.name("emergencyServicePath");
			if (object.getPoliceNumber() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getPoliceNumber());
			}
			// getEmail goes under emergencyTestServicePath, the eighth argument on read.
			jsonWriter.name("emergencyTestServicePath");
			if (object.getEmail() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getEmail());
			}
			// getShortNumberLength goes under emergencyServiceTimeout, the ninth argument, through
			// the shared Integer adapter.
			jsonWriter.name("emergencyServiceTimeout");
			if (object.getShortNumberLength() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Integer> integerAdapter = this.integerAdapter;
				if (integerAdapter == null) {
					integerAdapter = gson.getAdapter(Integer.class);
					this.integerAdapter = integerAdapter;
				}
				integerAdapter.write(jsonWriter, object.getShortNumberLength());
			}
			// getNationalNumberLength goes under emergencyServiceActivationTimeout, the tenth
			// argument, also through the Integer adapter.
			jsonWriter.name("emergencyServiceActivationTimeout");
			if (object.getNationalNumberLength() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Integer> integerAdapter = this.integerAdapter;
				if (integerAdapter == null) {
					integerAdapter = gson.getAdapter(Integer.class);
					this.integerAdapter = integerAdapter;
				}
				integerAdapter.write(jsonWriter, object.getNationalNumberLength());
			}
			// getFireNumber goes under emergencyServiceVersion, the eleventh argument, as a
			// string.
			jsonWriter.name("emergencyServiceVersion");
			if (object.getFireNumber() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getFireNumber());
			}
			// getCountryName goes under intraServiceHost, the twelfth argument on read.
			jsonWriter.name("intraServiceHost");
			if (object.getCountryName() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getCountryName());
			}
			// getPriorityLevel goes under intraServiceTimeout, the thirteenth argument, through
			// the Integer adapter.
			jsonWriter.name("intraServiceTimeout");
			if (object.getPriorityLevel() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Integer> integerAdapter = this.integerAdapter;
				if (integerAdapter == null) {
					integerAdapter = gson.getAdapter(Integer.class);
					this.integerAdapter = integerAdapter;
				}
				integerAdapter.write(jsonWriter, object.getPriorityLevel());
			}
			// getNotes goes under intraServiceVersion, the fourteenth argument on read.
			jsonWriter.name("intraServiceVersion");
			if (object.getNotes() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.getNotes());
			}
			// isPrimary goes under isEmergencyAllowed, the fifteenth argument, through the Boolean
			// adapter.
			jsonWriter.name("isEmergencyAllowed");
			if (object.isPrimary() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
				if (booleanAdapter == null) {
					booleanAdapter = gson.getAdapter(Boolean.class);
					this.booleanAdapter = booleanAdapter;
				}
				booleanAdapter.write(jsonWriter, object.isPrimary());
			}
			// isActive goes under isUnsecureConnectionAllowed, the sixteenth and last argument.
			jsonWriter.name("isUnsecureConnectionAllowed");
			if (object.isActive() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
				if (booleanAdapter == null) {
					booleanAdapter = gson.getAdapter(Boolean.class);
					this.booleanAdapter = booleanAdapter;
				}
				booleanAdapter.write(jsonWriter, object.isActive());
			}
			jsonWriter.endObject();
		}

		@Override
		public String toString() {
			return new StringBuilder()
				.append("TypeAdapter(")
				.append("NetworkConfiguration").append(")")
				.toString();
		}
	}
}
