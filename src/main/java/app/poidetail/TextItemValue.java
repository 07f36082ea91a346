/*
 * Concrete text row passing id, name and value to its parent unchanged.
 */
package app.poidetail;

final class TextItemValue extends TextItemValueBase {

	TextItemValue(
			int id,
			String name,
			String value) {
		super(id, name, value);
	}
}
