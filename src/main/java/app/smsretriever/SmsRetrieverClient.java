package app.smsretriever;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import app.smsclient.SmsRetrieverApiClient;
import com.google.android.gms.tasks.Task;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public SmsRetrieverClient(Activity activity) {
        // api is a static field, so it is already initialized before any constructor runs, even
        // though it is declared further down.
        super(activity, api, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }

    /**
     * Starts listening to a SMS sent to the device.
     * <br>
     * Returns a {@link Task} that can be used to check if the listening has started.
     */
    public abstract Task<Void> startSmsRetriever();

    private static final Api.ClientKey<SmsRetrieverApiClient> clientKey = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<SmsRetrieverApiClient, Api.ApiOptions.NoOptions> clientBuilder = new SmsRetrieverClientBuilder();

    /**
     * Static fields initialize in textual order, so clientKey and clientBuilder must stay declared
     * above api; moved below it, api would be built with null values.
     */
    private static final Api<Api.ApiOptions.NoOptions> api = new Api<>("SmsRetriever.API", clientBuilder, clientKey);
}
