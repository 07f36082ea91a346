package app.model4;

import selection.SelectableItem;

/**
 * The concrete type the type adapter builds. All checks live in SelectableOptionBase.
 */
public final class SelectableOptionImpl extends AutoValueSelectableOption {
    /**
     * Public, unlike ListItemImpl and SequenceItemImpl, so code outside app.model4 can create one.
     */
    public SelectableOptionImpl(SelectableItem.DisplayItem option, boolean selected) {
      super(option, selected);
    }
}
