package app.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Base of the list providers: subclasses build the source in load(); subscribe runs it on the io
 * scheduler and delivers on the main thread; cancel drops the running subscription.
 */
public abstract class BaseProvider<T> {
    private Disposable disposable;

    protected abstract Observable<T> load();

    public void subscribe(Observer<? super T> observer) {
        load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposable = d)
                .subscribe(observer);
    }

    /**
     * Calling this again, or before any subscribe, does nothing.
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
