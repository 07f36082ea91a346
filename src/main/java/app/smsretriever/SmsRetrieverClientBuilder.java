/*
 * Builds SmsRetrieverApiClient whenever the Api declared in SmsRetrieverClient needs a client,
 * passing along context, looper, settings and connection listeners.
 */
package app.smsretriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import app.smsclient.SmsRetrieverApiClient;

final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder<SmsRetrieverApiClient, Api.ApiOptions.NoOptions> {

    @Override
    public final SmsRetrieverApiClient buildClient(Context context, Looper looper,
                                           ClientSettings clientSettings, Api.ApiOptions.NoOptions apiOptions,
                                           ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // apiOptions is not passed on, since NoOptions carries no values; the client gets the
        // other five arguments in their original order.
        return new SmsRetrieverApiClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
