package transformers;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves the subscription, and with it the request, onto the io scheduler.
 */
public class IoSchedulerProvider {

    @Inject
    public IoSchedulerProvider() {
    }

    public <T> SingleTransformer<T, T> ioTransformer() {
        // subscribeOn sets where the request starts. Downstream callbacks stay on that io thread
        // unless an observeOn follows.
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
