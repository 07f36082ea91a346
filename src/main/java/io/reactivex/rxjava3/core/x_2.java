package io.reactivex.rxjava3.core;

/**
 * Turns an upstream source into a downstream one.
 *
 * @param <Upstream> the upstream value type
 * @param <Downstream> the downstream value type
 */
@FunctionalInterface
public interface x_2<Upstream, Downstream> {

    /**
     * Called once per composition; the returned source is what downstream subscribers see, so the
     * upstream must be wired into it here.
     */
    ObservableSource<Downstream> a(Observable<Upstream> upstream);
}
