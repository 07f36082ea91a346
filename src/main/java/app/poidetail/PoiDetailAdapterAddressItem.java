/*
 * Immutable value holder for an address entry: seven fields set once in the constructor, read
 * through the AddressItem getters, with value-based equals, hashCode and toString. Only name is
 * null-checked on construction; every other reference field may be null and is compared and hashed
 * in a null-aware way.
 */
package app.poidetail;

import android.content.Intent;
import com.afollestad.materialdialogs.MaterialDialog;

abstract class PoiDetailAdapterAddressItem extends AddressItem {

    private final int id;
    private final String name;
    private final String value;
    private final int icon;
    private final String permission;
    private final Intent intent;
    private final MaterialDialog.Builder dialogBuilder;

    PoiDetailAdapterAddressItem(int id, String name, String value, int icon, String permission, Intent intent, MaterialDialog.Builder dialogBuilder) {
        this.id = id;
        // Rejecting a null name here lets equals and hashCode call name.equals and name.hashCode
        // without a null check.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.value = value;
        this.icon = icon;
        this.permission = permission;
        this.intent = intent;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MaterialDialog.Builder getDialogBuilder() {
        return dialogBuilder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AddressItem, not only this class, and reads the other side through its
        // getters, so a different AddressItem implementation with the same values compares equal.
        if (o instanceof AddressItem) {
            AddressItem that = (AddressItem) o;
            // id and icon compare with ==, name directly since it is never null, and each nullable
            // field matches when both sides are null or when equals holds on the non-null one.
            return (this.id == that.getId())
                    && (this.name.equals(that.getName()))
                    && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()))
                    && (this.icon == that.getIcon())
                    && ((this.permission == null) ? (that.getPermission() == null) : this.permission.equals(that.getPermission()))
                    && ((this.intent == null) ? (that.getIntent() == null) : this.intent.equals(that.getIntent()))
                    && ((this.dialogBuilder == null) ? (that.getDialogBuilder() == null) : this.dialogBuilder.equals(that.getDialogBuilder()));
        }
        return false;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public int hashCode() {
        // Folds the fields in equals order: multiply by 1000003, then XOR the field's hash, with 0
        // for null; int overflow simply wraps. Example with id 2: 1 * 1000003 = 1000003, and
        // 1000003 ^ 2 = 1000001, which the next step multiplies by 1000003 again. Since it uses
        // the same fields as equals, equal items get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : this.value.hashCode();
        h *= 1000003;
        h ^= this.icon;
        h *= 1000003;
        h ^= (permission == null) ? 0 : this.permission.hashCode();
        h *= 1000003;
        h ^= (intent == null) ? 0 : this.intent.hashCode();
        h *= 1000003;
        h ^= (dialogBuilder == null) ? 0 : this.dialogBuilder.hashCode();
        return h;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints every field, with null fields shown as the text null.
        return "PoiDetailAdapterAddressItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "value=" + value + ", "
                + "icon=" + icon + ", "
                + "permission=" + permission + ", "
                + "intent=" + intent + ", "
                + "dialogBuilder=" + dialogBuilder
                + "}";
    }
}
