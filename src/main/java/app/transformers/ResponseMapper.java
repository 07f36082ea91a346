package app.transformers;

import javax.inject.Inject;

import app.alerts.AppData;

import io.reactivex.rxjava3.core.SingleTransformer;

import retrofit2.adapter.rxjava3.Result;

/**
 * Looks at each response before it is unwrapped: a 401 drops the stored OAuth tokens, so the next
 * request asks for new ones. The result itself is passed on unchanged.
 */
public class ResponseMapper {

    @Inject
    public ResponseMapper() {
    }

    public <T> SingleTransformer<Result<T>, Result<T>> getTransformer(final AppData appData) {
        return upstream -> upstream.doOnSuccess(result -> {
            // isError is checked first because no response exists then. Only 401 clears the
            // tokens; other codes leave them.
            if (!result.isError() && result.response().code() == 401) {
                appData.setOAuthResponse(null);
            }
        });
    }
}
