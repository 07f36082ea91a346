/*
 * Concrete images row that passes its four values to its parent unchanged.
 */
package app.poidetail;

final class ImagesItemValue extends ImagesItemValueBase {

	ImagesItemValue(
			int id,
			int name,
			String imageFirst,
			String imageSecond) {
		super(id, name, imageFirst, imageSecond);
	}
}
