/*
 * Static setters for RealmFilesCleaner's package-private fields. Each one stores the value it is
 * given, null included, and the factory calls all three after construction.
 */
package app.realm;

import android.content.Context;

import dagger.MembersInjector;
import app.realm2.IntraRealmSource;
import app.realm2.PoiRealmSource;

public final class RealmFilesCleanerMembersInjector {
    public static void injectContext(RealmFilesCleaner instance, Context context) {
        instance.context = context;
    }

    public static void injectSecondaryConfig(RealmFilesCleaner instance, IntraRealmSource secondaryConfig) {
        instance.secondaryConfig = secondaryConfig;
    }

    public static void injectPrimaryConfig(RealmFilesCleaner instance, PoiRealmSource primaryConfig) {
        instance.primaryConfig = primaryConfig;
    }
}
