package app.loader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads one value in the background and hands it to the observer on the main thread. Subclasses
 * build the request; each execute builds it anew. Only the latest run can be disposed.
 */
public abstract class AsyncLoader<T> {
    /**
     * Holds only the most recent run. After a second execute, the first run can no longer be
     * disposed through this loader.
     */
    private Disposable disposable;

    protected abstract Single<T> buildSingle();

    /**
     * The scheduler the request is subscribed on; io unless a subclass says otherwise.
     */
    protected Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }

    public void execute(SingleObserver<? super T> observer) {
        // buildSingle is called on each execute, so every run is a new request. Work runs on the
        // subscribe scheduler and the result arrives on the main thread. doOnSubscribe comes last,
        // so the stored disposable covers the whole chain.
        buildSingle()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposable = d)
                .subscribe(observer);
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
            // Cleared so that a second dispose does nothing.
            disposable = null;
        }
    }
}
