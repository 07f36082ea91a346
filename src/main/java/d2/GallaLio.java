/*
 * Keeps one lazily created instance that caches, per host name, an X509 trust manager and a TLS
 * socket factory built on it. getSSLSocketFactory asks getTrustManager for the same host, so the
 * first factory request fills both maps. Every public method synchronizes on the single instance,
 * and that lock guards both maps. A creation failure surfaces as IllegalStateException, and no
 * socket factory is cached for that host.
 */
package d2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Hands out the socket factory and trust manager for a host's TLS connections. No pins are
 * configured, so every host gets the platform's default trust (its installed certificate
 * authorities); plain http connections do not use them at all.
 */
public final class GallaLio {

    private static GallaLio instance;

    /**
     * Keyed by the exact host string; each host gets its own default trust manager, created on its
     * first request and reused after that.
     */
    private final Map<String, X509TrustManager> trustManagers = new HashMap<>();
    private final Map<String, SSLSocketFactory> socketFactories = new HashMap<>();

    private GallaLio() {
    }

    public static synchronized GallaLio getInstance() {
        if (instance == null) {
            instance = new GallaLio();
        }
        return instance;
    }

    public synchronized X509TrustManager getTrustManager(String host) {
        X509TrustManager trustManager = trustManagers.get(host);
        if (trustManager == null) {
            trustManager = defaultTrustManager();
            trustManagers.put(host, trustManager);
        }
        return trustManager;
    }

    public synchronized SSLSocketFactory getSSLSocketFactory(String host) {
        SSLSocketFactory factory = socketFactories.get(host);
        if (factory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered; a null random source
                // lets the context pick its default.
                context.init(null, new TrustManager[]{getTrustManager(host)}, null);
                factory = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("No TLS socket factory for " + host, e);
            }
            socketFactories.put(host, factory);
        }
        return factory;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory fall back to the platform's default certificate
            // store.
            factory.init((KeyStore) null);
            // The first X509 manager in the array is returned; if there is none, the loop ends and
            // the last exception below is thrown.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No default trust manager", e);
        }
        throw new IllegalStateException("No default X509 trust manager");
    }
}
