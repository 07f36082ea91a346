/*
 * Writes an IntraRealmSource's context field directly; call it before getConfig.
 */
package app.realm2;

import android.content.Context;

import dagger.MembersInjector;

public final class IntraRealmSourceInjector {
    public static void injectContext(IntraRealmSource instance, Context context) {
        instance.context = context;
    }
}
