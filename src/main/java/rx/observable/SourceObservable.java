/*
 * Base Maybe that holds the upstream source, which subclasses subscribe to in subscribeActual.
 */
package rx.observable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

abstract class SourceObservable<T, R> extends Maybe<R> {

    protected final MaybeSource<T> source;

    SourceObservable(MaybeSource<T> source) {
        this.source = source;
    }
}
