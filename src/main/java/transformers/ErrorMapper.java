package transformers;

import javax.inject.Inject;

import app.alerts.AppData;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava3.Result;

/**
 * Turns a Retrofit Result into its body. A network failure or an HTTP error becomes a stream
 * error; a 401 also drops the stored OAuth tokens, so the next request asks for new ones.
 */
public class ErrorMapper {

    @Inject
    public ErrorMapper() {
    }

    public <T> SingleTransformer<Result<T>, T> errorTransformer(final AppData appData) {
        return upstream -> upstream.flatMap(result -> {
            // isError means no response came at all. response() is null then, so this check must
            // come before any use of the response.
            if (result.isError()) {
                return Single.error(result.error());
            }
            if (!result.response().isSuccessful()) {
                if (result.response().code() == 401) {
                    // The tokens are cleared inside the stream, before the subscriber sees the
                    // error.
                    appData.setOAuthResponse(null);
                }
                return Single.error(new HttpException(result.response()));
            }
            return Single.just(result.response().body());
        });
    }
}
