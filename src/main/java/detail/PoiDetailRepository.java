package detail;

import java.util.List;

import javax.inject.Inject;

import app.alerts.PoiRepository;
import app.model2.Place;
import app.model3.AppRegion;
import app.poidetail.AddressFields;
import app.poidetail.AddressItem;
import app.poidetail.PoiDetailItem;

import observers.BaseObserver;

import poidetail.PoiDetailLoader;

import presenter.BasePresenter;

/**
 * Presenter of one place's detail screen: looks the place up by id in its region, shows its title
 * and the rows the loader builds, and handles taps on the rows.
 */
public class PoiDetailRepository extends BasePresenter<PoiDetailView> {

    private final PoiRepository repository;

    private final PoiDetailLoader loader;

    private final int poiId;

    private final AppRegion region;

    /**
     * Null until attachView finds the place; it stays null when the id is unknown.
     */
    private Place poi;

    @Inject
    public PoiDetailRepository(PoiRepository repository, PoiDetailLoader loader, int poiId,
                               AppRegion region) {
        this.repository = repository;
        this.loader = loader;
        this.poiId = poiId;
        this.region = region;
    }

    /**
     * An id that is not found in the region shows nothing.
     */
    @Override
    public void attachView(PoiDetailView view) {
        super.attachView(view);

        // Looked up again on every attach, so a re-attached view gets the place as it is now.
        poi = repository.findItemById(poiId, region);
        if (poi == null) {
            return;
        }

        view.showTitle(poi.getTitle());
        loader.withData(poi, region).execute(new BaseObserver<List<PoiDetailItem>>() {
            @Override
            public void onNext(List<PoiDetailItem> items) {
                // Items that arrive after the view is gone are dropped.
                if (isViewAttached()) {
                    getView().showItems(items);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // The loader is stopped before the view is released, so its work ends with the screen.
        loader.finishLoading();
        super.detachView();
    }

    /**
     * A row with a confirmation dialog shows the dialog, which starts the action itself. The
     * address row opens the map at the place; any other row starts its intent.
     */
    public void onItemClicked(AddressFields item) {
        if (!isViewAttached()) {
            return;
        }

        // The dialog is checked first, so an address row that has a dialog shows the dialog, not
        // the map.
        if (item.getDialogBuilder() != null) {
            getView().showDialog(item.getDialogBuilder());
        } else if (item instanceof AddressItem && poi != null) {
            getView().navigateToMap(poi.getAddress(), poi.getLatitude(), poi.getLongitude());
        } else {
            getView().startExternalActivity(item.getIntent());
        }
    }
}
