package app.loader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads values in the background and hands them to the observer on the main thread. Subclasses
 * build the stream; each execute builds it anew. finishLoading ends the latest run.
 */
public abstract class BaseLoader<T> {
    private Disposable disposable;

    protected abstract Observable<T> createObservable();

    public void execute(Observer<? super T> observer) {
        createObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposable = d)
                .subscribe(observer);
    }

    public void finishLoading() {
        if (disposable != null) {
            disposable.dispose();
            // Cleared so a second call does nothing.
            disposable = null;
        }
    }
}
