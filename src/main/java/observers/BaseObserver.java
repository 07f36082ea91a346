package observers;

import android.util.Log;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Observer, which can be disposed, that subclasses override only where they need to. Each item
 * arrives in onNext, also the single value of a Single. An error that nobody handles is only
 * logged.
 */
public class BaseObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onNext(T item) {
    }

    @Override
    public void onSuccess(T item) {
        // A Single's value goes through onNext, so a subclass overrides one method for both kinds
        // of stream.
        onNext(item);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // By default the error is only logged: the stream ends and nothing reaches the user.
        // Override this to react.
        Log.e(TAG, "Stream failed", e);
    }
}
