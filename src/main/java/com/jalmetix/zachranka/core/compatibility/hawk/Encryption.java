package com.jalmetix.zachranka.core.compatibility.hawk;

/**
 * Cipher of the Hawk store written by earlier app versions.
 */
public interface Encryption {

  /**
   * Implemented through methods inherited from Hawk's NoEncryption, so the signatures must match
   * it.
   */
  boolean init();

  String encrypt(String key, String value) throws Exception;

  String decrypt(String key, String value) throws Exception;
}
