package app.transform;

import javax.inject.Inject;

import app.alerts.AppData;

import io.reactivex.rxjava3.core.SingleTransformer;

import retrofit2.adapter.rxjava3.Result;

/**
 * Watches the answer to a sent incident: a 401 drops the stored OAuth tokens, so the next
 * message asks for new ones. The result itself is passed on unchanged.
 */
public class IncidentSink {

    @Inject
    public IncidentSink() {
    }

    public <T> SingleTransformer<Result<T>, Result<T>> report(final AppData appData) {
        return upstream -> upstream.doOnSuccess(result -> {
            // isError is checked first because there is no response then. Only 401 clears the
            // tokens; the result still flows downstream.
            if (!result.isError() && result.response().code() == 401) {
                appData.setOAuthResponse(null);
            }
        });
    }
}
