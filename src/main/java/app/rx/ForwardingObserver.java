/*
 * RxJava Observer that relays onNext, onError and onComplete to an ObservableEmitter, dropping
 * each event when the emitter is null or already disposed.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

public class ForwardingObserver<T> implements Observer<T> {

    private final ObservableEmitter<T> downstream;

    public ForwardingObserver(final ObservableEmitter<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        if (this.downstream != null && !this.downstream.isDisposed()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.downstream != null && !this.downstream.isDisposed()) {
            this.downstream.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.downstream != null && !this.downstream.isDisposed()) {
            this.downstream.onNext(t);
        }
    }


    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

    }
}
