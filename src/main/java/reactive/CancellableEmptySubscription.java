/*
 * Adds a volatile cancelled flag to an always-empty fuseable queue; cancel and dispose both set it
 * and isDisposed reads it, so either call counts as disposal from any thread.
 */
package reactive;

import io.reactivex.rxjava3.internal.fuseable.AbstractEmptyQueueFuseable;

public final class CancellableEmptySubscription<T> extends AbstractEmptyQueueFuseable<T> {
    volatile boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void dispose() {
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
