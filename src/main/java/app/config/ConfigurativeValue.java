/*
 * Concrete Configurative together with the Gson adapter that converts it to and from a JSON object
 * with six named keys. read and write fetch the adapter for each component type from Gson on first
 * use and cache it in volatile fields, so later calls and other threads reuse it. If two threads
 * race, each simply repeats the lookup. defaultArea and area share one Area2 adapter field. A null
 * component is written as JSON null and read back as null, so nulls survive a round trip.
 */
package app.config;

import java.io.IOException;
import app.model3.AppRegion;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import app.search.Area2;

final class ConfigurativeValue extends ConfigurativeBase {

	ConfigurativeValue(AppRegion appRegion, ContactInfo network, RegionFlags sms, RegionLanguages languages, Area2 defaultArea, Area2 area) {
		super(appRegion, network, sms, languages, defaultArea, area);
	}

	static final class ConfigurativeTypeAdapter extends TypeAdapter<Configurative> {

		private final Gson gson;
		/**
		 * Volatile so an adapter cached by one thread is visible to others. Each adapter is
		 * fetched on first use rather than in the constructor.
		 */
		private volatile TypeAdapter<AppRegion> regionAdapter;
		private volatile TypeAdapter<ContactInfo> networkAdapter;
		private volatile TypeAdapter<RegionFlags> smsAdapter;
		private volatile TypeAdapter<RegionLanguages> languagesAdapter;
		// shared by "defaultArea" and "area"
		private volatile TypeAdapter<Area2> defaultAreaAdapter;

		ConfigurativeTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public Configurative read(JsonReader jsonReader) throws IOException {
			// A JSON null yields a null Configurative rather than an instance whose components are
			// all null.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// A key missing from the JSON leaves its component null. A key that appears twice
			// keeps its last value.
			AppRegion appRegion = null;
			ContactInfo network = null;
			RegionFlags sms = null;
			RegionLanguages languages = null;
			Area2 defaultArea = null;
			Area2 area = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// Explicit nulls are consumed and skipped, so {"area": null} gives the same result
				// as omitting area.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "appRegion": {
						// Reads the volatile field once into a local, then publishes the looked-up
						// adapter for later calls.
						TypeAdapter<AppRegion> regionAdapter = this.regionAdapter;
						if (regionAdapter == null) {
							regionAdapter = gson.getAdapter(AppRegion.class);
							this.regionAdapter = regionAdapter;
						}
						appRegion = regionAdapter.read(jsonReader);
						continue;
					}
					case "network": {
						TypeAdapter<ContactInfo> networkAdapter = this.networkAdapter;
						if (networkAdapter == null) {
							networkAdapter = gson.getAdapter(ContactInfo.class);
							this.networkAdapter = networkAdapter;
						}
						network = networkAdapter.read(jsonReader);
						continue;
					}
					case "sms": {
						TypeAdapter<RegionFlags> smsAdapter = this.smsAdapter;
						if (smsAdapter == null) {
							smsAdapter = gson.getAdapter(RegionFlags.class);
							this.smsAdapter = smsAdapter;
						}
						sms = smsAdapter.read(jsonReader);
						continue;
					}
					case "languages": {
						TypeAdapter<RegionLanguages> languagesAdapter = this.languagesAdapter;
						if (languagesAdapter == null) {
							languagesAdapter = gson.getAdapter(RegionLanguages.class);
							this.languagesAdapter = languagesAdapter;
						}
						languages = languagesAdapter.read(jsonReader);
						continue;
					}
					case "defaultArea": {
						TypeAdapter<Area2> defaultAreaAdapter = this.defaultAreaAdapter;
						if (defaultAreaAdapter == null) {
							defaultAreaAdapter = gson.getAdapter(Area2.class);
							this.defaultAreaAdapter = defaultAreaAdapter;
						}
						defaultArea = defaultAreaAdapter.read(jsonReader);
						continue;
					}
					case "area": {
						// Uses the same cached field as defaultArea, since both values are Area2.
						TypeAdapter<Area2> areaAdapter = this.defaultAreaAdapter;
						if (areaAdapter == null) {
							areaAdapter = gson.getAdapter(Area2.class);
							this.defaultAreaAdapter = areaAdapter;
						}
						area = areaAdapter.read(jsonReader);
						continue;
					}
					default:
						// Unknown keys are consumed whole, nested objects included, so extra
						// fields do not break parsing.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// No component is required, so missing ones reach the constructor as null.
			return new ConfigurativeValue(appRegion, network, sms, languages, defaultArea, area);
		}

		@Override
		public void write(JsonWriter jsonWriter, Configurative object) throws IOException {
			// Mirrors read: a null object becomes JSON null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			// Every key is always written, in this fixed order. A null component is written as
			// JSON null, which read treats as absent.
			jsonWriter.beginObject();
			jsonWriter.name("appRegion");
			if (object.appRegion() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<AppRegion> regionAdapter = this.regionAdapter;
				if (regionAdapter == null) {
					regionAdapter = gson.getAdapter(AppRegion.class);
					this.regionAdapter = regionAdapter;
				}
				regionAdapter.write(jsonWriter, object.appRegion());
			}
			jsonWriter.name("network");
			if (object.network() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<ContactInfo> networkAdapter = this.networkAdapter;
				if (networkAdapter == null) {
					networkAdapter = gson.getAdapter(ContactInfo.class);
					this.networkAdapter = networkAdapter;
				}
				networkAdapter.write(jsonWriter, object.network());
			}
			jsonWriter.name("sms");
			if (object.sms() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<RegionFlags> smsAdapter = this.smsAdapter;
				if (smsAdapter == null) {
					smsAdapter = gson.getAdapter(RegionFlags.class);
					this.smsAdapter = smsAdapter;
				}
				smsAdapter.write(jsonWriter, object.sms());
			}
			jsonWriter.name("languages");
			if (object.languages() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<RegionLanguages> languagesAdapter = this.languagesAdapter;
				if (languagesAdapter == null) {
					languagesAdapter = gson.getAdapter(RegionLanguages.class);
					this.languagesAdapter = languagesAdapter;
				}
				languagesAdapter.write(jsonWriter, object.languages());
			}
			jsonWriter.name("defaultArea");
			if (object.defaultArea() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Area2> defaultAreaAdapter = this.defaultAreaAdapter;
				if (defaultAreaAdapter == null) {
					defaultAreaAdapter = gson.getAdapter(Area2.class);
					this.defaultAreaAdapter = defaultAreaAdapter;
				}
				defaultAreaAdapter.write(jsonWriter, object.defaultArea());
			}
			jsonWriter.name("area");
			if (object.area() == null) {
				jsonWriter.nullValue();
			}
			else {
				TypeAdapter<Area2> defaultAreaAdapter = this.defaultAreaAdapter;
				if (defaultAreaAdapter == null) {
					defaultAreaAdapter = gson.getAdapter(Area2.class);
					this.defaultAreaAdapter = defaultAreaAdapter;
				}
				defaultAreaAdapter.write(jsonWriter, object.area());
			}
			jsonWriter.endObject();
		}

		@Override
		public String toString() {
			return new StringBuilder()
				.append("TypeAdapter(")
				.append("Configurative").append(")")
				.toString();
		}
	}
}
