/*
 * Single-method source of an RxJava Observable of T.
 */
package reactive;

import io.reactivex.rxjava3.core.Observable;

public interface FlowableSupplier<T> {
    Observable<T> createFlowable();
}
