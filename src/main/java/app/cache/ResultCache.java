package app.cache;

import io.reactivex.rxjava3.core.Single;

/**
 * Shares one running request: while a request given to cache is still running, later calls get
 * that same request instead of starting theirs; once it ends, the next call starts a new one.
 */
public class ResultCache<T> {
    private Single<T> running;

    public synchronized Single<T> cache(Single<T> request) {
        if (running == null) {
            // doFinally sits before cache, so the clearing follows the request's end and not each
            // subscriber's. cache replays the one result to every caller.
            running = request.doFinally(this::clear).cache();
        }
        return running;
    }

    private synchronized void clear() {
        running = null;
    }
}
