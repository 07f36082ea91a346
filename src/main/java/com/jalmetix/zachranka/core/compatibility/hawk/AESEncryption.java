package com.jalmetix.zachranka.core.compatibility.hawk;

import com.orhanobut.hawk.NoEncryption;

/**
 * Cipher of the legacy encrypted persistence, plugged into the served Hawk builder (hence a
 * NoEncryption subclass: Hawk's Encryption interface is package-private). The AES cipher of the
 * earlier app versions is not part of this build: values pass through as Base64, as in Hawk's
 * NoEncryption.
 */
public class AESEncryption extends NoEncryption implements Encryption {
}
