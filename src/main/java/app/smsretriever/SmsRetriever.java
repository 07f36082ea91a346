package app.smsretriever;

import android.app.Activity;

import app.smsclient.SmsRetrieverClientImpl;

public final class SmsRetriever {

    /**
     * Creates an instance of the API client class.
     *
     * @param activity the {@link Activity} the client is created for.
     * @return instance of {@link SmsRetrieverClient} API client class.
     */
    public static SmsRetrieverClient create(Activity activity) {
        // Each call builds a new client bound to the given activity; no instance is cached or
        // shared between calls.
        return new SmsRetrieverClientImpl(activity);
    }
}
