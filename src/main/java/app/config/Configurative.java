/*
 * Value object that bundles a region, its contact info, flags, languages, a default area and a
 * current area, and that Gson can read from and write to JSON. create and withArea both build a
 * ConfigurativeValue, and withArea leaves the receiver untouched. typeAdapter supplies the adapter
 * nested in ConfigurativeValue. The two boolean helpers only read the components and change no
 * state.
 */
package app.config;

import com.google.auto.value.AutoValue;
import app.model3.AppRegion;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.search.Area2;

@AutoValue
public abstract class Configurative {

	public abstract AppRegion appRegion();

	public abstract ContactInfo network();

	public abstract RegionFlags sms();

	public abstract RegionLanguages languages();

	public abstract Area2 defaultArea();

	public abstract Area2 area();

	public static Configurative create(AppRegion appRegion, ContactInfo network, RegionFlags sms, RegionLanguages languages, Area2 defaultArea, Area2 area) {
		return new ConfigurativeValue(appRegion, network, sms, languages, defaultArea, area);
	}

	/**
	 * Only area is replaced and defaultArea keeps its value, so isAreaDifferentFromDefault still
	 * compares against the original default afterwards.
	 */
	public Configurative withArea(Area2 area) {
		return create(appRegion(), network(), sms(), languages(), defaultArea(), area);
	}

	/**
	 * The adapter reads and writes the six components under the keys appRegion, network, sms,
	 * languages, defaultArea and area.
	 */
	public static TypeAdapter<Configurative> typeAdapter(Gson gson) {
		return new ConfigurativeValue.ConfigurativeTypeAdapter(gson);
	}

	// the test host and path are set and together differ from the regular host and path
	public boolean hasDistinctTestService() {
		// Example: website "a" and email "b" against emergency number "a" and police number "b"
		// gives "a/b" on both sides, so the result is false. A null or empty website or email
		// returns false before any concatenation runs.
		return network().getWebsite() != null && !network().getWebsite().isEmpty()
		       && network().getEmail() != null && !network().getEmail().isEmpty()
		       && !(network().getWebsite() + "/" + network().getEmail()).equals((network().getEmergencyNumber() + "/" + network().getPoliceNumber()));
	}

	public boolean isAreaDifferentFromDefault(Area2 area) {
		// A null area counts as different. Otherwise getSortOrder() is compared with defaultArea()
		// by reference (!=) rather than equals, so only the identical instance counts as the same.
		return area == null || area.getSortOrder() != defaultArea();
	}
}
