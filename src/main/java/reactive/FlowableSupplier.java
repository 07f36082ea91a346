package reactive;

import io.reactivex.rxjava3.core.r_2;

/**
 * Each call to createFlowable supplies one flowable of T.
 */
public interface FlowableSupplier<T> {
    r_2<T> createFlowable();
}
