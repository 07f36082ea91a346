package app.transformers;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava3.Result;

/**
 * Runs a request on the io scheduler and unwraps its Result: a network failure or an HTTP error
 * becomes a stream error, a success becomes the body.
 */
public class Scheduler {

    @Inject
    public Scheduler() {
    }

    public <T> SingleTransformer<Result<T>, T> getTransformer() {
        // subscribeOn moves the request to io; there is no observeOn, so downstream runs off the
        // main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    if (result.isError()) {
                        return Single.error(result.error());
                    }
                    if (!result.response().isSuccessful()) {
                        return Single.error(new HttpException(result.response()));
                    }
                    // Unlike DataStore, a body's own OK flag is not checked here.
                    return Single.just(result.response().body());
                });
    }
}
