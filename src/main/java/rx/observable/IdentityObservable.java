/*
 * A Maybe that subscribes each observer straight to the wrapped source, so every signal passes
 * through unchanged.
 */
package rx.observable;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

public final class IdentityObservable<T> extends SourceObservable<T, T> {

    public IdentityObservable(MaybeSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
