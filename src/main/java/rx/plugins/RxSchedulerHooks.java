package rx.plugins;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * Hooks that let registered handlers replace schedulers.
 *
 */
public final class RxSchedulerHooks {
    private static volatile Function<Scheduler, Scheduler> schedulerHandler;
    /**
     * Any throwable from the handler goes through ExceptionHelper.wrapOrThrow and its result is
     * thrown.
     */
    static <T, R> R applyHandler(Function<T, R> handler, T t) {
        try {
            return handler.apply(t);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    private static volatile Function<Callable<Scheduler>, Scheduler> schedulerInitHandler;
    /**
     * The init handler must yield a Scheduler; a null result becomes a NullPointerException.
     */
    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> c) {
        Scheduler s = applyHandler(handler, c);
        if (s != null) {
            return s;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    /**
     * Used when no init handler is set; the NullPointerException for a null result is also passed
     * through wrapOrThrow by the catch.
     */
    static Scheduler callDefaultScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            Scheduler s = defaultScheduler.call();
            if (s != null) {
                return s;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable t) {
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }

    /**
     * Returns the initial Scheduler, passed through the init handler if one is set.
     * @param onInit supplies the default Scheduler
     * @return the default Scheduler or the one returned by the init handler
     */
    public static Scheduler initScheduler(Callable<Scheduler> onInit) {
        if (onInit == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once, so the null check and the call use the same handler
        // even if it changes meanwhile.
        Function<Callable<Scheduler>, Scheduler> f = schedulerInitHandler;
        if (f == null) {
            return callDefaultScheduler(onInit);
        }
        return applyInitHandler(f, onInit);
    }

    /**
     * Applies the registered Scheduler handler or returns the given Scheduler as is
     * if no handler was set.
     * @param scheduler the default or non-default scheduler
     * @return the given Scheduler or a replacement one
     */
    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Same single read as in initScheduler; with no handler the argument comes back unchanged.
        Function<Scheduler, Scheduler> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHandler(f, scheduler);
    }
}
