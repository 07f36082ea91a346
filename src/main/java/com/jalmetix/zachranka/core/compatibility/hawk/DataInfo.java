package com.jalmetix.zachranka.core.compatibility.hawk;

/**
 * One stored Hawk entry split into its parts: the data type (object, list, map or set), the
 * cipher text and the classes needed to rebuild the value. keyClazz may be replaced before
 * conversion, for example with a concrete class when the stored one cannot be built.
 */
public class DataInfo {
  /**
   * Read from the first character of the third '#'-separated part of the stored text.
   */
  public static final char TYPE_OBJECT = '0';
  public static final char TYPE_LIST = '1';
  public static final char TYPE_MAP = '2';
  public static final char TYPE_SET = '3';

  public char dataType;
  public String cipherText;
  /**
   * The element class for lists and sets, the key class for maps, and the value's own class for
   * objects. Null when the stored name was empty.
   */
  public Class keyClazz;
  public Class valueClazz;

  public DataInfo(char dataType, String cipherText, Class keyClazz, Class valueClazz) {
    this.dataType = dataType;
    this.cipherText = cipherText;
    this.keyClazz = keyClazz;
    this.valueClazz = valueClazz;
  }
}
