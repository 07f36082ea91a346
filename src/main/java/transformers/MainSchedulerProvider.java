package transformers;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleTransformer;

/**
 * Delivers the result on the main thread, so the callbacks may touch views.
 */
public class MainSchedulerProvider {

    @Inject
    public MainSchedulerProvider() {
    }

    public <T> SingleTransformer<T, T> mainTransformer() {
        // observeOn moves only what comes downstream; the request still runs where it was
        // subscribed, so pair this with ioTransformer.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
