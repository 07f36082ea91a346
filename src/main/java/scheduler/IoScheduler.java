package scheduler;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Hands out the scheduler for network and disk work.
 */
public class IoScheduler {

    @Inject
    public IoScheduler() {
    }

    public Scheduler scheduler() {
        // A growing thread pool for blocking calls, not computation.
        return Schedulers.io();
    }
}
