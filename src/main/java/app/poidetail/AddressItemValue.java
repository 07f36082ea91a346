/*
 * Concrete address row whose constructor takes the icon before the permission and passes all seven
 * values on to its parent unchanged.
 */
package app.poidetail;

import android.content.Intent;

final class AddressItemValue extends PoiDetailAdapterAddressItemValue {

	AddressItemValue(
			int id,
			String name,
			String value,
			int icon,
			String permission,
			Intent intent,
			com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder) {
		super(id, name, value, icon, permission, intent, dialogBuilder);
	}
}
