package regionpicker;

import java.util.List;

import app.model3.AppRegion;
import presenter.MvpView;
import selection.SelectableItem;

/**
 * The region picker as its presenter drives it.
 */
public interface AppRegionPickerView extends MvpView {

    void showOptions(List<SelectableItem> items);

    void showLoading(boolean isLoading);

    void setSaveEnabled(boolean enabled);

    /**
     * The presenter only calls this with a non-null region.
     */
    void finishWithRegion(AppRegion selectedRegion);
}
