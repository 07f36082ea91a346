/*
 * Writes the context straight into PoiRealmSource's package-private field; this must happen before
 * getConfig.
 */
package app.realm2;

import android.content.Context;

import dagger.MembersInjector;

public final class PoiRealmSourceInjector {
    public static void injectContext(PoiRealmSource instance, Context context) {
        instance.context = context;
    }
}
