/*
 * View contract for TourScreenPresenter that adds nothing to PresenterView.
 */
package app.tour.view;

import presenter.PresenterView;

public interface TourScreenView extends PresenterView {

}
