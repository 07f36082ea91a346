package com.jalmetix.zachranka.core.compatibility.hawk;

import com.google.gson.Gson;
import com.orhanobut.hawk.Parser;

import java.lang.reflect.Type;

/**
 * JSON parser of the legacy Hawk store, backed by the app's Gson.
 */
public final class GsonParser implements Parser {
  private final Gson gson;

  public GsonParser(Gson gson) {
    this.gson = gson;
  }

  @Override
  public <T> T fromJson(String content, Type type) {
    // Null or empty content gives null, as in Gson. Malformed JSON throws JsonSyntaxException.
    return gson.fromJson(content, type);
  }

  @Override
  public String toJson(Object body) {
    return gson.toJson(body);
  }
}
