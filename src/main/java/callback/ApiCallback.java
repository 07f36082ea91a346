package callback;

import android.util.Log;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Callback for one API answer, which can be disposed. Subclasses override what they need; an error
 * that nobody handles is only logged. It can also follow an Observable, where each item counts as
 * an answer.
 */
public class ApiCallback<T> extends DisposableObserver<T> implements SingleObserver<T>, MaybeObserver<T> {
    private static final String TAG = "ApiCallback";

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onNext(T item) {
        // Each Observable item is handled as one answer, so an onSuccess override works for
        // Single, Maybe and Observable alike.
        onSuccess(item);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        Log.e(TAG, "Request failed", error);
    }
}
