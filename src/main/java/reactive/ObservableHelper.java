package reactive;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Small helpers for the streams that views subscribe to.
 */
public final class ObservableHelper {

    /**
     * This class cannot be instantiated; it holds static helpers only.
     */
    private ObservableHelper() {
    }

    /**
     * The source as an Observable; an Observable is returned as it is.
     */
    public static <T> Observable<T> toObservable(ObservableSource<T> source) {
        return Observable.wrap(source);
    }

    /**
     * Delivers the values on the main thread, so the subscriber may touch views.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        // Only delivery moves to the main thread; the thread that does the work is left to the
        // caller.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}
