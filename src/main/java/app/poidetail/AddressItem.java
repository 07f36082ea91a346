/*
 * Immutable address row: create builds the concrete value from id, name, value, permission, icon,
 * intent and dialog builder, and typeAdapter hands Gson the JSON reader and writer for it. The row
 * uses the address layout and shows only while its value has text.
 */
package app.poidetail;

import android.content.Intent;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import hu.mentok.eletmento.R;

@AutoValue
public abstract class AddressItem implements AddressFields {

	// Takes the permission before the icon, unlike the constructor.
	public static AddressItem create(int id, String name, String value, String permission, int icon, Intent intent, com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder) {
		return new AddressItemValue(id, name, value, icon, permission, intent, dialogBuilder);
	}

	public static TypeAdapter<AddressItem> typeAdapter(Gson gson) {
		return new PoiDetailAdapterAddressItemValue.PoiDetailAddressItemTypeAdapter(gson);
	}

	public abstract int getIcon();

	public abstract int getId();

	public abstract String getName();

	public abstract String getValue();

	@Override
	public abstract String getPermission();

	@Override
	public abstract Intent getIntent();

	@Override
	public abstract com.afollestad.materialdialogs.MaterialDialog.Builder getDialogBuilder();

	@Override
	public int getLayoutResId() {
		return R.layout.item_poidetail_address;
	}

	@Override
	public boolean isVisible() {
		// Hidden when the value is null or empty: a value of "" gives false, while " " (one space)
		// still shows.
		return getValue() != null && !getValue().isEmpty();
	}
}
