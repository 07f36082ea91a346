package com.jalmetix.zachranka.core.compatibility.hawk;

import com.orhanobut.hawk.NoEncryption;

/**
 * Cipher of the legacy Hawk store read by the user migration. The AES cipher of the earlier app
 * versions is not part of this build: values pass through as Base64, the same as Hawk's
 * NoEncryption, so only entries written that way can be read back.
 */
public class AESEncryptionNative extends NoEncryption implements Encryption {
}
