/*
 * Callbacks the area presenter drives: the item list, the loading flag, the current selection and
 * the changed flag, plus two ways to close, with or without selected ids.
 */
package app.area;

import app.model2.Region;

import presenter.PresenterView;

import selection.SelectableItem;

import java.util.HashSet;
import java.util.List;

public interface AreaSelectionView extends PresenterView {

    void showSelection(HashSet<Region> selectedItems);

    void finishWithSelection(HashSet<Integer> selectedIds);

    void showItems(List<SelectableItem> items);

    void setLoading(boolean loading);

    void finish();

    void setChanged(boolean changed);
}
