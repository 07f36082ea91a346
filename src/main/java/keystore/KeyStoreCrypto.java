/*
 * Static entry point for encrypting and decrypting strings with one AES master key kept in the
 * Android key store. initialize(context) must run first: it creates the store wrapper and, through
 * init and ensureMasterKey, generates the master key under a fixed alias if none exists. encrypt
 * and decrypt then fetch that key by the same alias on every call and hand it to a fresh
 * AesCipher, so no cipher state is carried between calls. Before initialize runs, keyStore is null
 * and every other method throws a NullPointerException.
 */
package keystore;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class KeyStoreCrypto {

    /**
     * Static for the life of the process; the wrapper keeps the Context it was built with.
     */
    @SuppressLint("StaticFieldLeak")
    private static AndroidKeyStoreWrapper keyStore;

    private static void ensureMasterKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, KeyStoreException {
        // A key is generated only when none is found, so calling init again keeps the existing key
        // and text encrypted earlier can still be decrypted.
        if (keyStore.getKey("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey") == null) {
            keyStore.generateKey("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey");
        }
    }

    public static void init() throws NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchProviderException,
            InvalidAlgorithmParameterException, UnrecoverableKeyException, KeyStoreException {
        ensureMasterKey();
    }

    public static String decrypt(String cipherText)
            throws NoSuchPaddingException, UnsupportedEncodingException,
            UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException, InvalidKeyException, InvalidAlgorithmParameterException {
        return decryptAes(cipherText);
    }

    private static String decryptAes(String cipherText)
            throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        SecretKey key = keyStore.getKey("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey");
        // Takes the "IV]ciphertext" form written by encryptAes; other input fails with
        // IllegalArgumentException or a crypto exception.
        return new AesCipher("AES/CBC/PKCS7Padding").decrypt(cipherText, key);
    }

    public static String encrypt(String plainText) throws NoSuchPaddingException,
            UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        return encryptAes(plainText);
    }

    private static String encryptAes(String plainText)
            throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            NoSuchPaddingException, BadPaddingException, InvalidKeyException, IllegalBlockSizeException {
        SecretKey key = keyStore.getKey("com.jalmetix.zachranka.hu.general.keyStore.masterEncryptionKey");
        // A new AesCipher per call keeps concurrent encrypt and decrypt calls from sharing one
        // Cipher.
        return new AesCipher("AES/CBC/PKCS7Padding").encrypt(plainText, key);
    }

    public static void initialize(Context context) {
        // Every checked failure is only printed; keyStore may then stay null or hold a wrapper
        // with no master key, and the later encrypt or decrypt call fails.
        try {
            keyStore = new AndroidKeyStoreWrapper(context);
            KeyStoreCrypto.init();
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException
                | InvalidAlgorithmParameterException | NoSuchProviderException | UnrecoverableKeyException
                | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }
}
