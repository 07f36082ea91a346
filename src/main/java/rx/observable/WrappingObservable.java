package rx.observable;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import rx.disposables.Subscription;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import rx.observers.ObserverBase;

/**
 * Exposes a MaybeSource as an Observable: success is passed on through next, completion through
 * complete and errors through error.
 */
public final class WrappingObservable<T> extends Observable<T> {

    final MaybeSource<T> source;

    public WrappingObservable(MaybeSource<T> source) {
        this.source = source;
    }

    public static <T> MaybeObserver<T> wrapObserver(Observer<? super T> observer) {
        return new WrappingObservable.WrappingObserver<T>(observer);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(wrapObserver(observer));
    }

    static final class WrappingObserver<T> extends ObserverBase<T> implements MaybeObserver<T> {

        Subscription upstream;

        WrappingObserver(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSuccess(T value) {
            next(value);
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Only a subscription that DisposableHelper.validate accepts is stored and announced
            // downstream.
            if (DisposableHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;

                // Downstream receives this wrapper, so disposing it also disposes the stored
                // upstream.
                downstream.onSubscribe(this);
            }
        }
    }
}
