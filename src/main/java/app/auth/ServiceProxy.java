package app.auth;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A base class for binder proxies of a remote service interface.
 */
public class ServiceProxy implements IInterface {
    /** The remote service object. */
    private final IBinder binder;

    /** The Java classname of the service command interface being proxied. */
    private final String descriptor;

    /**
     * Constructor that initializes the remote service binder and interface name.
     *
     * @param binder The remote service object this proxy will communicate with.
     * @param descriptor The Java classname of the service command interface being proxied.
     */
    protected ServiceProxy(IBinder binder, String descriptor) {
        // Stored without a null check; asBinder returns exactly this object.
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the binder given at construction, so every call on this proxy goes to that one
        // remote object.
        return binder;
    }
}
