/*
 * An MvpView that also returns a BaseActivity through getPresenter.
 */
package presenter;

import base.BaseActivity;

public interface PresenterView extends MvpView {
    public BaseActivity getPresenter();
}
