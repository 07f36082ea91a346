/*
 * Abstract RxJava Observer that captures its provider's Context once at construction for
 * subclasses to use.
 */
package app.rx;

import android.content.Context;

import io.reactivex.rxjava3.core.Observer;

public abstract class ContextAwareObserver<T>
        implements Observer<T> {

    protected final Context context;

    protected ContextAwareObserver(ContextProvider provider) {
        context = provider.getContext();
    }

}
