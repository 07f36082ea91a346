package reactive;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Each call to createFlowable supplies one flowable of T.
 */
public interface FlowableSupplier<T> {
    Flowable<T> createFlowable();
}
