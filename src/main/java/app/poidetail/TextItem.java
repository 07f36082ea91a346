/*
 * Immutable text row with an int id and a String name and value; create builds the concrete value
 * and typeAdapter supplies its JSON adapter.
 */
package app.poidetail;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import hu.mentok.eletmento.R;

@AutoValue
public abstract class TextItem implements PoiDetailItem {

	public static TextItem create(int id, String name, String value) {
		return new TextItemValue(id, name, value);
	}

	public static TypeAdapter<TextItem> typeAdapter(Gson gson) {
		return new TextItemValueBase.TextItemTypeAdapter(gson);
	}

	public abstract int getId();

	public abstract String getName();

	public abstract String getValue();

	@Override
	public int getLayoutResId() {
		return R.layout.item_poidetail_text;
	}

	@Override
	public boolean isVisible() {
		// Hidden when the value is null or empty, whatever the name holds.
		return getValue() != null && !getValue().isEmpty();
	}
}
