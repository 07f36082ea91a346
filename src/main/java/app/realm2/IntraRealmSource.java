/*
 * Builds and caches Realm configurations for the intra.realm database, one per AppRegion, and
 * opens Realm instances from them. Each region's file sits in its own directory under the app's
 * files folder, named by the region identifier. Schema version, module, migration and compaction
 * rule all come from one shared builder. The context field must be set by IntraRealmSourceInjector
 * before any region config is built, because the directory path is read from it.
 */
package app.realm2;

import android.content.Context;

import com.jalmetix.zachranka.core.data.model.data.realm.IntraRealmModule;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.model3.AppRegion;

import app.release.ReleaseVersion;

public class IntraRealmSource implements RealmSource {
    /**
     * Keeps one configuration per region so repeated lookups return the same object; entries are
     * never removed.
     */
    private Map<AppRegion, RealmConfiguration> realmCache;

    /**
     * Package-private so the injector can write it; getConfig needs it for any region not yet
     * cached.
     */
    Context context;

    public IntraRealmSource() {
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
        // Builds a fresh, uncached configuration with no region directory, so intra.realm goes to
        // the builder's default location.
        return newConfigBuilder().build();
    }

    @Override
    public RealmConfiguration getDefaultConfig() {
        return getConfig(AppRegion.getDefault());
    }

    @Override
    public RealmConfiguration getConfig(AppRegion appRegion) {
        RealmConfiguration config = realmCache.get(appRegion);

        // On a miss the path is filesDir, a separator, then the identifier, so a region with
        // identifier abc gets filesDir/abc/intra.realm.
        if (config == null) {
            config = newConfigBuilder().directory(
                    new File(context.getFilesDir().getAbsolutePath() + File.separator + appRegion.getIdentifier())
            ).build();
            realmCache.put(appRegion, config);
        }
        return config;
    }

    public Realm getDefaultRealm() throws Throwable {
        RealmConfiguration config = getDefaultConfig();
        if (config == null) return null;
        return Realm.getInstance(config);
    }

    private RealmConfiguration.Builder newConfigBuilder() {
        return new RealmConfiguration.Builder()
                .name("intra.realm")
                .schemaVersion(ReleaseVersion.latest().getVersionCode())
                .modules(new IntraRealmModule())
                .migration(IntraRealmSource::migrateIntra)
                .compactOnLaunch(IntraRealmSource::shouldCompact);
    }

    /**
     * Realm passes the file's total and used bytes at launch; compaction happens only above
     * 52,428,800 bytes (50 MiB) with less than half used. For example, 60 MiB total and 20 MiB
     * used gives 0.33, so it compacts.
     */
    private static boolean shouldCompact(long total, long used) {
        return total > 50 * 1024 * 1024
                && (double) used / (double) total < 0.5;
    }

    /**
     * Blocks run in the order written, each only when the stored version is older than its
     * threshold, so a file several releases behind gets every later step; a missing class skips
     * its block.
     */
    private static void migrateIntra(DynamicRealm realm, long oldVersion, long newVersion) {
        if (oldVersion == newVersion) return;

        RealmSchema schema = realm.getSchema();

        if (oldVersion < ReleaseVersion.MULTIPLE_AREAS.getVersionCode()) {
            RealmObjectSchema notificationInfo = schema.get("NotificationInfo");
            RealmObjectSchema area = schema.get("Area");
            if (null != notificationInfo && null != area) {
                try {
                    // The list must exist before transform copies each object's single area into
                    // it, and area is removed only after the copy so the link is kept.
                    notificationInfo.addRealmListField("areas", area)
                            .transform(IntraRealmSource::moveAreaToAreas)
                            .removeField("area");
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
        }

        if (oldVersion < ReleaseVersion.NOTIFICATION_INFO_FIREDATE_REQUIRED.getVersionCode()) {
            RealmObjectSchema notificationInfo = schema.get("NotificationInfo");
            if (notificationInfo != null) {
                try {
                    notificationInfo.setRequired("fireDate", true);
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
        }

        if (oldVersion < ReleaseVersion.UKRAINIAN_TRANSLATION.getVersionCode()) {
            RealmObjectSchema area = schema.get("Area");
            if (area != null) {
                try {
                    area.addField("nameUK", String.class, FieldAttribute.REQUIRED);
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
            RealmObjectSchema infoItem = schema.get("InfoItem");
            if (infoItem != null) {
                try {
                    infoItem.addField("nameUK", String.class, FieldAttribute.REQUIRED);
                    infoItem.addField("urlUK", String.class, FieldAttribute.REQUIRED);
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
        }

        if (oldVersion < ReleaseVersion.EXTENDED_AREA.getVersionCode()) {
            RealmObjectSchema area = schema.get("Area");
            if (area != null) {
                try {
                    area.addField("shortcut", String.class);
                    area.addField("latitude", Double.class);
                    area.addField("longitude", Double.class);
                    area.addField("isOrganizational", boolean.class, FieldAttribute.REQUIRED);
                    area.addField("isMountainRescue", boolean.class, FieldAttribute.REQUIRED);
                    // Every field in this block shares one try, so if an earlier addField throws,
                    // the later fields and this self-link to Area are not added.
                    area.addRealmObjectField("parent", area);
                } catch (Exception e) {
                    // a failing step is skipped
                }
            }
        }
    }

    private static void moveAreaToAreas(DynamicRealmObject dynamicRealmObject) {
        // Move the area to the areas list
        DynamicRealmObject area = dynamicRealmObject.getObject("area");
        // A NotificationInfo with no area keeps an empty areas list.
        if (area != null) {
            dynamicRealmObject.getList("areas").add(area);
        }
    }
}
