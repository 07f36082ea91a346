/*
 * Immutable medical-info choice, identified by an integer, that can be shown as a selectable item.
 * Its display text comes from a string resource selected by the identifier. Instances come from
 * of(), and JSON conversion goes through the Gson adapter in MedicalInfoItemBase.
 */
package app.medicalinfo;

import com.google.auto.value.AutoValue;

import hu.mentok.eletmento.R;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import selection.SelectableItem;

@AutoValue
public abstract class MedicalInfoItem2 implements SelectableItem.DisplayItem {
    public static MedicalInfoItem2 of(int identifier) {
        return new MedicalInfoItemValue(identifier);
    }

    public static TypeAdapter<MedicalInfoItem2> typeAdapter(Gson gson) {
        return new MedicalInfoItemBase.MedicalInfoItemTypeAdapter(gson);
    }

    public abstract int identifier();

    @Override
    public String description() {
        // Always null, so display code has to use descriptionRes for the text.
        return null;
    }

    @Override
    public Integer descriptionRes() {
        // Identifiers 1 to 5 each map to their own string resource; for example 3 maps to the
        // third entry.
        switch (identifier()) {
            case 1:
                return R.string.medicalinfo_blind;
            case 2:
                return R.string.medicalinfo_diabetes;
            case 3:
                return R.string.medicalinfo_hearthissues;
            case 4:
                return R.string.medicalinfo_lungsissues;
            case 5:
                return R.string.medicalinfo_speechissuesdeaf;
        }
        // Any other identifier, including 0 from JSON without the field, has no resource and
        // yields null.
        return null;
    }
}
