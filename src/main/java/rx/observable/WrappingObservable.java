/*
 * subscribeActual wraps each Observer in a WrappingObserver and subscribes that wrapper to the
 * source. The wrapper hands itself downstream as the Disposable, so one dispose call cancels both
 * its own pending delivery and the upstream. DeferredScalarDisposable supplies the complete and
 * error delivery used by the three terminal callbacks.
 */
package rx.observable;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;

/**
 * Exposes a MaybeSource as an Observable: success is passed on through complete(value), completion through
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

    static final class WrappingObserver<T> extends DeferredScalarDisposable<T> implements MaybeObserver<T> {

        /**
         * Assigned in onSubscribe and disposed together with this wrapper.
         */
        Disposable upstream;

        WrappingObserver(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            // Disposing the upstream as well stops the source, not just delivery to downstream.
            upstream.dispose();
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onComplete() {
            // Calling complete() with no value sends only onComplete downstream, which is how an
            // empty Maybe becomes an empty Observable.
            complete();
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onSubscribe(Disposable subscription) {
            // validate refuses a second onSubscribe and disposes the extra Disposable, so upstream
            // is set only once.
            if (DisposableHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;

                // Passing this rather than upstream means a downstream dispose runs the override
                // above, which cancels both sides.
                downstream.onSubscribe(this);
            }
        }
    }
}
