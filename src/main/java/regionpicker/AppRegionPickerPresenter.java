package regionpicker;

import java.util.List;

import javax.inject.Inject;

import app.model3.AppRegion;
import app.sorting.SortedItemsLoader;
import callback.ApiCallback;
import presenter.BasePresenter;
import selection.SelectableItem;

/**
 * Presenter of the region picker: shows the offered regions sorted by name with the current one
 * selected, lets the user pick another one and hands the pick back on save. Saving is possible
 * once a region other than the current one is picked.
 */
public class AppRegionPickerPresenter extends BasePresenter<AppRegionPickerView> {

    private final AppRegion currentRegion;
    private final List<AppRegion> options;
    private final SortedItemsLoader itemsLoader;
    private AppRegion selectedRegion;

    @Inject
    public AppRegionPickerPresenter(AppRegion currentRegion, List<AppRegion> options, SortedItemsLoader itemsLoader) {
        this.currentRegion = currentRegion;
        this.options = options;
        this.itemsLoader = itemsLoader;
        // The selection starts at the current region, so save stays disabled until another region
        // is picked.
        this.selectedRegion = currentRegion;
    }

    public void start(AppRegionPickerView view) {
        attachView(view);
        view.setSaveEnabled(selectedRegion != currentRegion);
        view.showLoading(true);
        // The loader gets the region to mark and the options. Both callbacks check the view,
        // because the result can arrive after detach.
        itemsLoader.withItems(selectedRegion, options).execute(new ApiCallback<List<SelectableItem>>() {
            @Override
            public void onSuccess(List<SelectableItem> items) {
                if (isViewAttached()) {
                    getView().showLoading(false);
                    getView().showOptions(items);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (isViewAttached()) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void selectRegion(AppRegion region) {
        selectedRegion = region;
        if (isViewAttached()) {
            // Picking the current region again disables save once more.
            getView().setSaveEnabled(selectedRegion != currentRegion);
        }
    }

    public void save() {
        // With no selected region, nothing is handed back.
        if (isViewAttached() && selectedRegion != null) {
            getView().finishWithRegion(selectedRegion);
        }
    }

    @Override
    public void detachView() {
        // The pending load is stopped when the view goes.
        itemsLoader.dispose();
        super.detachView();
    }
}
