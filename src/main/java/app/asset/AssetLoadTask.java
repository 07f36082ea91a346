/*
 * Loads time-zone rules from a named Android asset and registers them as the threetenbp zone rules
 * provider when the library asks for its providers. An asset that cannot be opened or parsed
 * raises IllegalStateException instead of leaving no rules registered. The stream is closed before
 * registration, and a failure to close it is ignored.
 */
package app.asset;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetLoadTask extends ZoneRulesInitializer {
    private final Context context;
    private final String fileName;

    AssetLoadTask(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    protected void initializeProviders() {
        InputStream assetStream = null;
        TzdbZoneRulesProvider targetStream;
        try {
            // The file name is opened from the app's assets, so it must be a path inside the
            // assets folder.
            assetStream = context.getAssets().open(fileName);
            targetStream = new TzdbZoneRulesProvider(assetStream);
        } catch (IOException e) {
            throw new IllegalStateException(fileName + " missing from assets", e);
        } finally {
            if (assetStream != null) {
                try {
                    assetStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only when both open and parse succeeded, because the catch rethrows.
        ZoneRulesProvider.registerProvider(targetStream);
    }
}
