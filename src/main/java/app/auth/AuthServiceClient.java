package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsClient;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * A class to facilitate communication between clients and the authentication service.
 */
public final class AuthServiceClient extends GmsClient {

    /* Retrieves the proxy implementation for the authentication command interface. */
    @Override
    protected final IInterface createServiceInterface(IBinder service) {
        // With no binder there is nothing to wrap, so callers must handle a null interface.
        if (service == null) {
            return null;
        }

        // This name must match the one returned by getServiceDescriptor(); if they differ, the local lookup misses
        // and every call goes through a new wrapping stub.
        IInterface iface = service.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        // When the service runs in the same process, its own stub object is returned directly
        // instead of being wrapped in a proxy.
        if (iface instanceof AuthServiceStub) {
            return (AuthServiceStub) iface;
        }

        // Otherwise the binder is remote, so each call wraps it in a new proxy.
        return new AuthServiceStub(service);
    }

    /* The name of the service command interface provided by the authentication service. */
    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    /* The name of the intended service component for this client. */
    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    /* Passes the options bundle to the authentication service being connected to. */
    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return extras;
    }

    private final Bundle extras;

    /**
     * Initializes the client for communication between the application and the
     * authentication service.
     *
     * @param context The context under which the client is running.
     * @param looper A Looper object for delivering callbacks to the client
     *     code.
     * @param clientSettings The client-provided information relevant to the
     *     client service.
     * @param options The Auth API options provided by the client.
     * @param connectedListener The callbacks for the connection to the service.
     * @param connectionFailedListener A listener for failed connections to the service.
     */
    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                             AuthProxyOptions options, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectedListener, connectionFailedListener);
        // Null options become an empty bundle, so getGetServiceRequestExtraArgs() never returns null.
        extras = options == null ? new Bundle() : options.toBundle();
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    /* True when an account name is set and the auth proxy API has applicable scopes. */
    @Override
    public final boolean requiresSignIn() {
        ClientSettings settings = getClientSettings();

        // Both conditions are required: an empty account name or an empty scope set returns false.
        return !TextUtils.isEmpty(settings.getAccountName())
                && !settings.getApplicableScopes(AuthProxy.API).isEmpty();
    }
}
