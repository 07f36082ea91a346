/*
 * Immutable row holding two image strings plus an int id and an int name; create builds the
 * concrete value and typeAdapter supplies its JSON adapter.
 */
package app.poidetail;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import hu.mentok.eletmento.R;

@AutoValue
public abstract class ImagesItem implements PoiDetailItem {

	public static ImagesItem create(int id, int name, String imageFirst, String imageSecond) {
		return new ImagesItemValue(id, name, imageFirst, imageSecond);
	}

	public static TypeAdapter<ImagesItem> typeAdapter(Gson gson) {
		return new ImagesItemValueBase.ImagesItemTypeAdapter(gson);
	}

	public abstract int getId();

	public abstract int getName();

	public abstract String getImageFirst();

	public abstract String getImageSecond();

	@Override
	public int getLayoutResId() {
		return R.layout.item_poidetail_images;
	}

	@Override
	public boolean isVisible() {
		// Shown when either image has text: with imageFirst null and imageSecond "x" it is
		// visible, and with both null or empty it is not.
		return (getImageFirst() != null && !getImageFirst().isEmpty()) || (getImageSecond() != null && !getImageSecond().isEmpty());
	}
}
