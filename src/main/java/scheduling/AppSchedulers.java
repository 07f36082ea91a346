package scheduling;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The schedulers the app's streams run on: background work (network, database) and the main
 * thread, where views may be touched.
 */
public final class AppSchedulers {

    /**
     * Holds only static methods and is never instantiated.
     */
    private AppSchedulers() {
    }

    public static Scheduler background() {
        // A thread pool that grows as needed, for blocking network and database calls.
        return Schedulers.io();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
