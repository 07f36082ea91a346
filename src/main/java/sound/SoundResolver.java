package sound;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import javax.inject.Inject;

/**
 * Finds a sound bundled in the app's raw resources by its name (a file extension is ignored) and
 * returns its resource uri, or null when the app has no such sound.
 */
public class SoundResolver {

    @Inject
    public SoundResolver() {
    }

    public Uri resolve(Context context, String soundName) {
        if (context == null || soundName == null || soundName.isEmpty()) {
            return null;
        }
        String name = soundName;
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that begins with a dot whole; "alarm.mp3" becomes "alarm".
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // getIdentifier gives 0 when no raw resource has that name.
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(String.valueOf(id))
                .build();
    }
}
