/*
 * Steps a view through the injected mask list. attachView resets the view, records the list size
 * and shows the first mask. Each later showNextMask shows one more mask until the index equals the
 * count, and then reports the tour finished.
 */
package app.tour.presenter;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import java.util.ArrayList;

import presenter.BasePresenter;

/**
 * Shows the tour masks one after another.
 */
public class TourPresenter extends BasePresenter<TourView> {


    /**
     * Set by TourPresenterInjector before attachView, which reads its size.
     */
    ArrayList<TourMaskInfo> masks;
    private int currentIndex = 0;
    private int maskCount = 0;

    @Override
    public void detachView() {
        super.detachView();
    }


    @Override
    public void attachView(TourView view) {
        super.attachView(view);

        view.resetMasks();

        maskCount = masks.size();

        showNextMask();
    }

    public void showNextMask() {
        if (!isViewAttached())
            return;

        // With an empty list, the first call finishes the tour at once.
        if (maskCount == currentIndex) {
            getView().onTourFinished();
            return;
        }


        TourMaskInfo currentMask = masks.get(currentIndex);

        getView().showMask(currentIndex, currentMask);
        currentIndex++;
    }
}
