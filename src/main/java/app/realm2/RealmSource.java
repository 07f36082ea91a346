/*
 * Contract shared by the intra and POI sources: per-region, default and unbound Realm
 * configurations, plus opening a Realm.
 */
package app.realm2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import app.model3.AppRegion;

public interface RealmSource {
    Realm createRealm(AppRegion appRegion) throws Throwable;

    RealmConfiguration getRealmConfig();

    RealmConfiguration getDefaultConfig();

    RealmConfiguration getConfig(AppRegion appRegion);
}
