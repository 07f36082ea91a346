package scheduler;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Hands out the scheduler of the main thread, where views may be touched.
 */
public class MainScheduler {

    @Inject
    public MainScheduler() {
    }

    public Scheduler scheduler() {
        // Work posted here runs on the Android main looper, one item at a time.
        return AndroidSchedulers.mainThread();
    }
}
