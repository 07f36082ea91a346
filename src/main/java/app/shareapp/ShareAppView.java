package app.shareapp;

import presenter.MvpView;

/**
 * The share-app screen; it shares the link by itself, so its presenter needs nothing from it.
 */
public interface ShareAppView extends MvpView {
}
