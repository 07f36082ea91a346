/*
 * Adds to a detail row the permission, intent and dialog builder it carries.
 */
package app.poidetail;

import android.content.Intent;

public interface AddressFields extends PoiDetailItem {

	String getPermission();

	Intent getIntent();

	com.afollestad.materialdialogs.MaterialDialog.Builder getDialogBuilder();
}
