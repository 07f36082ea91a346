/*
 * Callbacks driven by TourPresenter: resetMasks on attach, showMask with its position per step,
 * and onTourFinished at the end.
 */
package app.tour.presenter;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import presenter.PresenterView;

/**
 * View driven by {@link TourPresenter}.
 */
public interface TourView extends PresenterView {

    void onTourFinished();

    void showMask(int index, TourMaskInfo tourMaskInfo);

    void resetMasks();
}
