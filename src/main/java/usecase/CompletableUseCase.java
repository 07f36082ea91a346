package usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * A piece of work that only completes or fails. Subclasses build it in createCompletable (and
 * choose its threads there); subscribe runs it and reports the outcome on the main thread.
 */
public abstract class CompletableUseCase {

    protected abstract Completable createCompletable();

    public void subscribe(CompletableObserver observer) {
        // defer builds a new Completable on every subscribe, so each call runs the work again from
        // scratch.
        Completable.defer(this::createCompletable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
