/*
 * Interface the warning-alert areas presenter calls: rows with their check state, the clear button
 * with the checked set, the loading flag, and the outcome of saving.
 */
package presenter;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import selection.SelectableItem;

/**
 * The warning-alert areas screen as its presenter drives it.
 */
public interface WarningAlertsAreasView extends MvpView {

    void showItems(List<SelectableItem> items);

    void updateClearButton(HashSet<Area> selectedAreas);

    void setLoading(boolean isLoading);

    void onSaveFailed();

    void returnSelectedAreas(Set<Integer> areas);
}
