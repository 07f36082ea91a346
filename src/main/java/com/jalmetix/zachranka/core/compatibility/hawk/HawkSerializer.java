package com.jalmetix.zachranka.core.compatibility.hawk;

/**
 * Reads the stored text of a Hawk entry: "keyClass#valueClass#typeV@cipherText".
 */
public class HawkSerializer {
  private static final char DELIMITER = '@';
  private static final String INFO_DELIMITER = "#";

  /**
   * Null when the text is not a Hawk entry or names a class that does not exist.
   */
  public DataInfo deserialize(String serializedText) {
    if (serializedText == null) return null;
    // "java.lang.String##0V@abc" splits into "java.lang.String", "" and "0V@abc". That gives type
    // '0', a null value class and the cipher text "abc".
    String[] infos = serializedText.split(INFO_DELIMITER);
    if (infos.length < 3) return null;
    char type = infos[2].charAt(0);
    Class<?> keyClazz = null;
    Class<?> valueClazz = null;
    try {
      if (infos[0].length() != 0) keyClazz = Class.forName(infos[0]);
      if (infos[1].length() != 0) valueClazz = Class.forName(infos[1]);
    } catch (ClassNotFoundException e) {
      return null;
    }
    String last = infos[infos.length - 1];
    // Without '@', indexOf gives -1 and the whole last part is taken.
    String cipherText = last.substring(last.indexOf(DELIMITER) + 1);
    return new DataInfo(type, cipherText, keyClazz, valueClazz);
  }
}
