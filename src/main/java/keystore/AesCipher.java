/*
 * Turns text into an AES ciphertext string and back, using one Cipher created from the
 * transformation name given to the constructor. encrypt lets the cipher choose the IV and writes
 * Base64 of the IV, a "]" separator and Base64 of the ciphertext; decrypt splits on that separator
 * and feeds the IV back into init. Each call re-initialises the same Cipher, so calls on one
 * instance must not overlap.
 */
package keystore;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

class AesCipher {

    /**
     * Shared by encrypt and decrypt; each init call resets its mode, key and IV.
     */
    private final Cipher cipher;

    AesCipher(String cipherName) throws NoSuchPaddingException, NoSuchAlgorithmException {
        cipher = Cipher.getInstance(cipherName);
    }

    public String decrypt(String data, Key key)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException {
        // Expected format: base64(IV) + "]" + base64(ciphertext)
        String[] fields = data.split("]");

        // A value with no "]" gives one field, and "a]b]c" gives three; both are rejected before
        // any decoding.
        if (fields.length != 2) {
            throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.");
        }

        // The IV must be the one written by encrypt, or CBC turns the first block into garbage or
        // padding fails.
        byte[] iv = Base64.decode(fields[0], Base64.DEFAULT);
        IvParameterSpec ivParams = new IvParameterSpec(iv);

        cipher.init(Cipher.DECRYPT_MODE, key, ivParams);

        byte[] decodedData = Base64.decode(fields[1], Base64.DEFAULT);
        byte[] result = cipher.doFinal(decodedData);

        return new String(result, 0, result.length, "UTF-8");
    }

    public String encrypt(String data, Key key) throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // No IV is passed, so the cipher generates one; getIV reads it back so decrypt can use it
        // later.
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] iv = cipher.getIV();
        byte[] result = cipher.doFinal(data.getBytes());

        // Base64.DEFAULT may insert line breaks, and decode with DEFAULT accepts them, so output
        // and input match.
        return Base64.encodeToString(iv, Base64.DEFAULT) + "]" + Base64.encodeToString(result, Base64.DEFAULT);
    }
}
