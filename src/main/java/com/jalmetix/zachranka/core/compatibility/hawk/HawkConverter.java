/*
 * Picks the Gson target type from the entry's data type char, then parses the decrypted JSON into
 * it.
 */
package com.jalmetix.zachranka.core.compatibility.hawk;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Parser;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns the decrypted JSON of a Hawk entry back into its value, using the classes in DataInfo.
 */
public class HawkConverter {
  private final Parser parser;

  public HawkConverter(Parser parser) {
    this.parser = parser;
  }

  @SuppressWarnings("unchecked")
  public <T> T fromString(String value, DataInfo info) throws Exception {
    // A null value gives null before info is read.
    if (value == null) return null;
    // keyClazz is the element type for lists and sets and the key type for maps. Any other char,
    // TYPE_OBJECT included, parses straight into keyClazz. For example, '1' with String gives
    // List<String>.
    switch (info.dataType) {
      case DataInfo.TYPE_LIST:
        return (T) parser.fromJson(value, TypeToken.getParameterized(List.class, info.keyClazz).getType());
      case DataInfo.TYPE_MAP:
        return (T) parser.fromJson(value, TypeToken.getParameterized(Map.class, info.keyClazz, info.valueClazz).getType());
      case DataInfo.TYPE_SET:
        return (T) parser.fromJson(value, TypeToken.getParameterized(Set.class, info.keyClazz).getType());
      default:
        return (T) parser.fromJson(value, info.keyClazz);
    }
  }
}
