/*
 * Callbacks the presenter uses to drive the area picker screen: show nodes, toggle save and
 * loading, report errors, return the chosen IDs and close.
 */
package app.areas2;

import presenter.PresenterView;

import java.util.List;
import java.util.Set;

public interface NotificationAreasView extends PresenterView {
    void showAreas(List<AreaNode> displayItems);

    void setSaveEnabled(boolean enabled);

    void returnSelection(Set<Integer> selectedAreaIds);

    void setLoading(boolean isLoading);

    void showSaveError();

    void finish();

    void showEmptyState();

    void showUnsavedChangesDialog();
}
