/*
 * Builds and caches Realm configurations for poi.realm, one per AppRegion, each in a directory
 * under the app's files folder named by the region identifier. A shared builder adds the POI
 * module, a schema version from PoiSchemaVersion, the migration and a compaction rule. The context
 * must be injected before a region config is first built.
 */
package app.realm2;

import android.content.Context;

import com.jalmetix.zachranka.core.data.model.data.realm.PoiRealmModule;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.model3.AppRegion;

import app.poi.PoiSchemaVersion;

public class PoiRealmSource implements RealmSource {
    private Map<AppRegion, RealmConfiguration> realmCache;

    Context context;

    public PoiRealmSource() {
        this.realmCache = new HashMap<>();
    }

    @Override
    public Realm createRealm(AppRegion appRegion) throws Throwable {
        RealmConfiguration config = getConfig(appRegion);
        if (config == null) return null;
        return Realm.getInstance(config);
    }

    @Override
    public RealmConfiguration getRealmConfig() {
        return newConfigBuilder().build();
    }

    @Override
    public RealmConfiguration getDefaultConfig() {
        return getConfig(AppRegion.getDefault());
    }

    @Override
    public RealmConfiguration getConfig(AppRegion appRegion) {
        // A cache hit returns without touching context; a miss builds
        // filesDir/identifier/poi.realm and stores it under the region.
        RealmConfiguration config = realmCache.get(appRegion);

        if (config == null) {
            config = newConfigBuilder().directory(
                    new File(context.getFilesDir().getAbsolutePath() + File.separator + appRegion.getIdentifier())
            ).build();
            realmCache.put(appRegion, config);
        }
        return config;
    }

    private RealmConfiguration.Builder newConfigBuilder() {
        return new RealmConfiguration.Builder()
                .name("poi.realm")
                .schemaVersion(PoiSchemaVersion.latest().getVersionCode())
                .modules(new PoiRealmModule())
                .migration(PoiRealmSource::migratePoi)
                .compactOnLaunch(PoiRealmSource::shouldCompact);
    }

    private static boolean shouldCompact(long total, long used) {
        // Compacts at launch only when the file exceeds 50 MiB and less than half its bytes are
        // used; for example, 80 MiB total with 30 MiB used gives 0.375, so it compacts.
        return total > 50 * 1024 * 1024
                && (double) used / (double) total < 0.5;
    }

    /**
     * Steps run in the order written, each only when the stored version predates its threshold; a
     * missing class or a thrown exception skips just that step, and the later steps still run.
     */
    private static void migratePoi(DynamicRealm realm, long oldVersion, long newVersion) {
        if (oldVersion == newVersion) return;

        RealmSchema schema = realm.getSchema();

        if (oldVersion < PoiSchemaVersion.POI_CREATED_REQUIRED.getVersionCode()) {
            RealmObjectSchema poi = schema.get("Poi");
            if (poi != null) {
                try {
                    poi.setRequired("created", true);
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
        }

        if (oldVersion < PoiSchemaVersion.UKRAINIAN_TRANSLATION.getVersionCode()) {
            RealmObjectSchema poiAttribute = schema.get("PoiAttribute");
            if (poiAttribute != null) {
                try {
                    poiAttribute.addField("nameUK", String.class, FieldAttribute.REQUIRED);
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
        }
    }
}
