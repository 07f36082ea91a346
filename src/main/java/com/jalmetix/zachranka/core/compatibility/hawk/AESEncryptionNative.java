package com.jalmetix.zachranka.core.compatibility.hawk;

import com.orhanobut.hawk.NoEncryption;

/**
 * Cipher of the legacy Hawk store read by the user migration. The AES cipher of the earlier app
 * versions is not part of this build: values pass through as Base64, the same as Hawk's
 * NoEncryption, so only entries written that way can be read back.
 */
public class AESEncryptionNative implements Encryption {

  private final NoEncryption cipher = new NoEncryption();

  @Override
  public boolean init() {
    return cipher.init();
  }

  @Override
  public String encrypt(String key, String value) throws Exception {
    return cipher.encrypt(key, value);
  }

  @Override
  public String decrypt(String key, String value) throws Exception {
    return cipher.decrypt(key, value);
  }
}
