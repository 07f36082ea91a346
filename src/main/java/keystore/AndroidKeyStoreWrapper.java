/*
 * Opens the platform "AndroidKeyStore" when constructed and gives access to secret keys stored
 * there by alias. generateKey creates an AES key inside that store for CBC with PKCS7 padding,
 * usable for both encryption and decryption; getKey later finds the same key under its alias. The
 * key material stays in the store and only a handle comes back.
 */
package keystore;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreWrapper {
    private final Context     context;
    private final KeyStore    keyStore;

    public AndroidKeyStoreWrapper(Context context) throws KeyStoreException, NoSuchAlgorithmException, IOException, CertificateException {
        this.context  = context;
        this.keyStore = loadKeyStore();
    }

    private KeyStore loadKeyStore() throws KeyStoreException, NoSuchAlgorithmException, IOException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // This store is filled by the system, so it is loaded with no input stream and no
        // password.
        ks.load(null);

        return ks;
    }

    public final SecretKey generateKey(String alias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        // The block mode and padding set here must match the transformation used with the key,
        // which in KeyStoreCrypto is "AES/CBC/PKCS7Padding"; another transformation is rejected at
        // cipher init.
        generator.init(
                new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());

        return generator.generateKey();
    }

    public final SecretKey getKey(String alias) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // Returns null when no key exists under the alias; the password is null because these keys
        // are not password-protected.
        return (SecretKey) keyStore.getKey(alias, null);
    }
}
