package app.transform;

import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava3.Result;

/**
 * Turns a Retrofit Result into the data it carries. A network failure, an HTTP error or a
 * response that reports itself as not OK becomes a stream error.
 */
public class DataStore {

    @Inject
    public DataStore() {
    }

    public <T> SingleTransformer<Result<T>, T> mapper() {
        return upstream -> upstream.flatMap(result -> {
            // Checked first: on a network failure there is no response to inspect.
            if (result.isError()) {
                return Single.error(result.error());
            }
            // Any non-2xx code becomes an HttpException.
            if (!result.response().isSuccessful()) {
                return Single.error(new HttpException(result.response()));
            }
            T body = result.response().body();
            // Only NetworkResponse bodies carry the OK flag; other body types pass as they are.
            if (body instanceof NetworkResponse && !((NetworkResponse) body).isResponseOk()) {
                return Single.error(new IllegalStateException("Response is not OK"));
            }
            return Single.just(body);
        });
    }
}
