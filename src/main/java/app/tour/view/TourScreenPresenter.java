/*
 * Presenter for TourScreenView; attach and detach only forward to StyledPresenter.
 */
package app.tour.view;

import presenter.StyledPresenter;

public class TourScreenPresenter extends StyledPresenter<TourScreenView> {

    @Override
    public void detachView() {
        super.detachView();
    }


    @Override
    public void attachView(TourScreenView view) {
        super.attachView(view);
    }
}
