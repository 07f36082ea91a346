/*
 * Concrete clickable row whose constructor takes the icon before the permission, the reverse of
 * ClickableItem.create, and forwards all seven values to its parent.
 */
package app.poidetail;

import android.content.Intent;

final class ClickableItemValue extends ClickableItemValueBase {

	ClickableItemValue(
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
