package presenter;

import ui.ViewHost;

public interface PresenterView extends MvpView {
    /**
     * Returns the host that owns this view's presenter.
     */
    public ViewHost getPresenter();
}
