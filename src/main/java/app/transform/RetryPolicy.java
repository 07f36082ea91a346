package app.transform;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.SingleTransformer;

/**
 * Repeats a request that failed on the network, at most twice. Other errors are passed on at once.
 */
public class RetryPolicy {
    private static final long MAX_RETRIES = 2;

    @Inject
    public RetryPolicy() {
    }

    public <T> SingleTransformer<T, T> mapper() {
        // retry resubscribes, so the request is sent up to three times in all; IOException
        // subclasses count too.
        return upstream -> upstream.retry(MAX_RETRIES, error -> error instanceof IOException);
    }
}
