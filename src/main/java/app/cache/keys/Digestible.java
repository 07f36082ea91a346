package app.cache.keys;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that feeds its identifying content into a message digest.
 */
public interface Digestible {
    /**
     * A fixed charset makes the same text give the same digest bytes on every device.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Equal content must feed the same bytes.
     */
    void updateDigest(@NonNull MessageDigest messageDigest);
}
