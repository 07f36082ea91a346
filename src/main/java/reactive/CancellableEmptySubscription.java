package reactive;

public final class CancellableEmptySubscription<T> extends EmptyQueueSubscription<T> {
    /**
     * volatile, so a cancel from one thread is seen by isDisposed on another.
     */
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
