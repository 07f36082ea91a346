package app.asset;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import xj.c_2;
import xj.g_2;
import xj.h_2;

/**
 * Opens the named asset and wraps the stream before closing it, then passes the wrapper on.
 */
final class AssetLoadTask extends g_2 {
    private final Context context;
    private final String fileName;

    AssetLoadTask(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    protected void b() {
        InputStream assetStream = null;
        c_2 targetStream;
        try {
            assetStream = context.getAssets().open(fileName);
            targetStream = new c_2(assetStream);
        } catch (IOException e) {
            // A missing asset is treated as a fatal setup error, not a recoverable one.
            throw new IllegalStateException(fileName + " missing from assets", e);
        } finally {
            // Closing happens in finally, so the wrapper must not need the stream after
            // construction.
            if (assetStream != null) {
                try {
                    assetStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        h_2.f(targetStream);
    }
}
