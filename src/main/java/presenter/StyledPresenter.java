/*
 * On every attachView, passes getStyle's LocationQuality to the LocationTracker's setPriority.
 * Subclasses override getStyle, and the tracker must be injected before the first attach.
 */
package presenter;

import location2.LocationTracker;

import app.model3.LocationQuality;

public class StyledPresenter<T extends MvpView> extends BasePresenter<T> {

    LocationTracker styler;

    @Override
    public void attachView(T view) {
        super.attachView(view);
        styler.setPriority(getStyle());
    }

    protected LocationQuality getStyle() {
        return LocationQuality.STANDARD;
    }
}
