/*
 * Base for a subscription that is also a queue which never holds items: offer throws, poll gives
 * null, isEmpty is true, and request and clear do nothing.
 */
package reactive;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.fuseable.QueueSubscription;
import io.reactivex.rxjava3.internal.fuseable.SimpleQueue;

public abstract class EmptyQueueSubscription<T> implements QueueSubscription<T>, Subscription, SimpleQueue<T> {
    @Override public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override public final boolean isEmpty() {
        return true;
    }

    @Override public final void clear() {
    }

    @Override public final void request(long n) {
    }

    @Override public void cancel() {
    }

    @Override public final int requestFusion(int mode) {
        // Keeps only the 2 bit of the requested fusion mode, so a request of 3 returns 2 and a
        // request of 1 returns 0.
        return mode & 2;
    }

    @Override public final T poll() throws Throwable {
        return null;
    }
}
