/*
 * Turns an Android Address into one display line. The street part comes from thoroughfare and
 * house number, and the place part from locality fields, with administrative areas as fallback or
 * suffix. The two parts are joined by a comma when both exist. A null address, or one where both
 * parts come out empty, yields the localized unknown-address string.
 */
package app.format;

import android.location.Address;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

public class AddressFormatter {
    /**
     * Read only for the unknown-address text. It is set by AddressFormatterInjector, so a
     * formatter built with the bare constructor throws on those paths.
     */
    ResourceProvider resources;

    public AddressFormatter() {
        super();
    }

    public String formatAddress(Address address) {
        return formatAddressWithAdminArea(address, false);
    }

    public String formatAddressWithAdminArea(Address address, boolean useAdminArea) {
        String streetName;
        String cityName;
        if (address == null) {
            return resources.getString(R.string.general_addressunknown);
        }

        StringBuilder formatted = new StringBuilder();
        // The house number is added only after a street name, so an address with a number but no
        // street yields an empty street part.
        if (address.getThoroughfare() != null && !address.getThoroughfare().isEmpty()) {
            formatted.append(address.getThoroughfare());
            if (address.getSubThoroughfare() != null && !address.getSubThoroughfare().isEmpty()) {
                formatted.append(" ");
                formatted.append(address.getSubThoroughfare());
            }
        }
        streetName = formatted.toString();

        formatted = new StringBuilder();
        // When both sub-locality and locality exist the place reads "Sub - City". Otherwise
        // whichever one exists is used alone.
        if (address.getSubLocality() != null && !address.getSubLocality().isEmpty() &&
                address.getLocality() != null && !address.getLocality().isEmpty()) {
            formatted.append(address.getSubLocality());
            formatted.append(" - ");
            formatted.append(address.getLocality());
        } else if (address.getSubLocality() != null && !address.getSubLocality().isEmpty()) {
            formatted.append(address.getSubLocality());
        } else if (address.getLocality() != null && !address.getLocality().isEmpty()) {
            formatted.append(address.getLocality());
        }

        // Hat wenigstens die Adresse einen Ort, der für den Nutzer einen Sinn ergibt?
        if (formatted.length() == 0) {
            // Ersatzweise den Verwaltungsbezirk nehmen
            if (address.getSubAdminArea() != null && !address.getSubAdminArea().isEmpty()) {
                formatted.append(address.getSubAdminArea());
            } else if (address.getAdminArea() != null && !address.getAdminArea().isEmpty()) {
                formatted.append(address.getAdminArea());
            }
        } else if (useAdminArea) {
            // Verwaltungsbezirk in Klammern an den Ort anhängen
            if (address.getSubAdminArea() != null && !address.getSubAdminArea().isEmpty()) {
                // With useAdminArea, a place such as "Town" becomes "Town (District)", preferring
                // the sub-admin area over the admin area.
                formatted.append(" (");
                formatted.append(address.getSubAdminArea());
                formatted.append(")");
            } else if (address.getAdminArea() != null && !address.getAdminArea().isEmpty()) {
                formatted.append(" (");
                formatted.append(address.getAdminArea());
                formatted.append(")");
            }
        }
        cityName = formatted.toString();

        if (streetName.isEmpty() && cityName.isEmpty()) {
            return resources.getString(R.string.general_addressunknown);
        } else if (!streetName.isEmpty() && !cityName.isEmpty()) {
            // Example: street "Main St 5" and place "Town" give "Main St 5, Town". When only one
            // part exists the other is empty, so plain concatenation returns the present part
            // alone.
            return streetName + ", " + cityName;
        } else {
            return streetName + cityName;
        }
    }
}
