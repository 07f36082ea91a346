/*
 * Calls the presenter makes to update the locator screen; the presenter also reads the Activity
 * from this view through getPresenter.
 */
package app.locator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.model2.Category;
import app.model2.Place;

import app.model3.AppRegion;

import presenter.FragmentView;

public interface LocatorView extends FragmentView
{
    void showTitle(String title, boolean showAll);

    void showFilters(AppRegion selected, ArrayList<AppRegion> regions);

    void showPoiDetail(Place poi);

    /**
     * isSelected is true when the category has regions; hasChanges when the saved ids differ from
     * them.
     */
    void setSelectionState(boolean isSelected, boolean hasChanges);

    void showPois(List<Place> pois);

    void setShowAll(boolean showAll);

    void showFilter(AppRegion filter);

    void setFilterEnabled(boolean enabled);

    /**
     * ids are the saved region ids, not all regions of the category.
     */
    void showOnMap(int categoryId, HashSet<Integer> ids, AppRegion filterType);

    void showList(Category selectedArea, HashSet<Integer> ids, AppRegion filterType);
}
