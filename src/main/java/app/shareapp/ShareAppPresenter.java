package app.shareapp;

import javax.inject.Inject;

import presenter.BasePresenter;

/**
 * Presenter of the share-app screen: it only holds the attached view.
 */
public class ShareAppPresenter extends BasePresenter<ShareAppView> {

    /**
     * Empty injectable constructor: this presenter needs no dependencies.
     */
    @Inject
    public ShareAppPresenter() {
    }

    public void attach(ShareAppView view) {
        attachView(view);
    }
}
