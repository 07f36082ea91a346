/*
 * Sets the repository's package-private context field; must run before init.
 */
package app.geofence;

import android.content.Context;

public final class AreaRepositoryMembersInjector {

    public static void injectContext(AreaRepository instance, Context context) {
        instance.context = context;
    }
}
