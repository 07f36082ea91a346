/*
 * Copies old Realm files to their default location and then deletes the per-region Realm files of
 * two sources, reporting failures instead of throwing. cleanUp migrates the primary source, then
 * the secondary, and only then runs deletion, so copying is finished before any region file is
 * removed. The three fields are set from outside by the members injector before cleanUp runs;
 * context is used only to report errors.
 */
package app.realm;

import android.content.Context;

import errors.ErrorReporter;
import app.model3.AppRegion;
import app.model3.AppRegionSettings;

import app.realm2.IntraRealmSource;
import app.realm2.PoiRealmSource;
import app.realm2.RealmSource;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class RealmFilesCleaner {
    PoiRealmSource primaryConfig;

    IntraRealmSource secondaryConfig;

    Context context;

    //Given Realm Configuration, this method find the parent directory in the config and
    //build path to the lock file
    // Specifically the lock file is located in
    // <parent_directory>/<lock_file_name>
    private File buildLockFilePath(RealmConfiguration realmConfig, String lockFileName) {
        // Drops empty parts and the last part (the file name), keeping only the parent folder; for
        // example "/data/files/poi.realm" gives ["", "data", "files", "poi.realm"] and ends as
        // "/data/files/" plus the lock name.
        String[] pathComponents = realmConfig.getPath().split(File.separator);

        // Path has no components
        if (pathComponents.length == 0) {
            // This happens when the path holds only separators, such as "/", so callers must check
            // for null before using the result.
            return null;
        }

        final StringBuilder lockFilePath = new StringBuilder();
        for (int i = 0; i < pathComponents.length - 1; i++) {
            if (pathComponents[i].length() != 0) {
                lockFilePath.append(File.separator).append(pathComponents[i]);
            }
        }
        lockFilePath.append(File.separator).append(lockFileName);

        return new File(lockFilePath.toString());
    }

    private void migrateRealm(RealmSource realmConfigSource) {
        RealmConfiguration defaultConfig = realmConfigSource.getDefaultConfig();
        RealmConfiguration realmConfig = realmConfigSource.getRealmConfig();
        if (defaultConfig == null || realmConfig == null) {
            return;
        }

        File defaultRealmFile = new File(defaultConfig.getPath());
        File realmFile = new File(realmConfig.getPath());

        // Does nothing when the default file already exists, so it is never overwritten, or when
        // there is no source file to copy.
        if (defaultRealmFile.exists() || !realmFile.exists()) {
            return;
        }

        try {
            Realm realm = Realm.getInstance(realmConfig);
            if (realm == null) {
                return;
            }
            // The copy needs the open instance, and the instance is closed before deleteRealm
            // because Realm will not delete a file that still has open instances.
            realm.writeCopyTo(defaultRealmFile);
            realm.close();

            // Remove lock file if exists
            if (Realm.deleteRealm(realmConfig)) {
                // The lock file is removed only after deleteRealm reports that it deleted the
                // Realm.
                File lockFile = buildLockFilePath(realmConfig, "poi.realm.lock");
                if (lockFile != null && lockFile.exists()) {
                    lockFile.delete();
                }
            }
        } catch (Throwable t) {
            // Every error is reported and swallowed, so cleanUp goes on to the next source.
            ErrorReporter.report(context, t);
        }
    }

    /**
     * If createRealm opens an instance, the Realm is only closed and kept; the file is deleted
     * only when createRealm returns null or throws.
     */
    private void deleteRealm(RealmSource realmConfigSource, AppRegion region) {
        try {
            Realm realm = realmConfigSource.createRealm(region);

            if (realm != null) {
                realm.close();
                return;
            }
        } catch (Throwable t) {
            ErrorReporter.report(context, t);
        }

        RealmConfiguration realmConfig = realmConfigSource.getConfig(region);
        if (realmConfig == null) {
            return;
        }

        try {
            Realm.deleteRealm(realmConfig);
        } catch (Throwable t) {
            ErrorReporter.report(context, t);
        }
    }

    private void deleteAllRealms() {
        // Secondary files are cleared for each region in newRegionList, and primary files for each
        // region in availableRegions.
        for (AppRegion region : AppRegionSettings.newRegionList()) {
            deleteRealm(secondaryConfig, region);
        }

        for (AppRegion region : AppRegionSettings.availableRegions) {
            deleteRealm(primaryConfig, region);
        }
    }

    public void cleanUp() {
        migrateRealm(primaryConfig);
        migrateRealm(secondaryConfig);

        deleteAllRealms();
    }
}
