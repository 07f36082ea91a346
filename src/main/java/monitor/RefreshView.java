/*
 * Callbacks RefreshPresenter makes on its screen: progress, a sync request for a country, and
 * cancel.
 */
package monitor;

import presenter.PresenterView;

import app.search.Area2;

public interface RefreshView
        extends PresenterView {
    void showProgress();

    void requestSync(Area2 country, boolean incremental);

    void cancel();
}
