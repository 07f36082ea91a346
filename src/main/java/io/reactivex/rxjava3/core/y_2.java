/*
 * Declares the four observer callbacks for subscription, items, error and completion.
 */
package io.reactivex.rxjava3.core;

public interface y_2<T> {

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable s);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
