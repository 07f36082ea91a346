package presenter;

/**
 * Holds at most one view between attachView and detachView. getView returns null while detached,
 * so callers check isViewAttached first.
 */
public abstract class BasePresenter<T extends MvpView> {

    private T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public final boolean isViewAttached() {
        return view != null;
    }

    public final T getView() {
        return view;
    }
}
