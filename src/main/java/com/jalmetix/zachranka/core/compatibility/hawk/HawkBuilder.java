/*
 * Collects what is needed to read the legacy store: storage over shared preferences, cipher, JSON
 * parser, entry serializer and converter. Each getter builds a default on its first call and keeps
 * it. A setter only replaces its field, so an object a getter handed out earlier is unchanged. The
 * converter is built once with the parser current at that moment, so setParser must come before
 * the first getConverter.
 */
package com.jalmetix.zachranka.core.compatibility.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.orhanobut.hawk.Parser;

/**
 * Opens the Hawk store of earlier app versions (the "Hawk2" shared preferences) for reading;
 * parts that are not set get Hawk's defaults.
 */
public class HawkBuilder {
  private static final String STORAGE_TAG = "Hawk2";

  private final Context context;
  private Storage storage;
  private Encryption encryption;
  private Parser parser;
  private HawkSerializer serializer;
  private HawkConverter converter;

  public HawkBuilder(Context context) {
    // Keeps the application context, not the caller's, so the builder does not hold on to an
    // activity.
    this.context = context.getApplicationContext();
  }

  public HawkBuilder setEncryption(Encryption encryption) {
    this.encryption = encryption;
    return this;
  }

  public HawkBuilder setParser(Parser parser) {
    this.parser = parser;
    return this;
  }

  public Storage getStorage() {
    if (storage == null) {
      storage = new Storage(context.getSharedPreferences(STORAGE_TAG, Context.MODE_PRIVATE));
    }
    return storage;
  }

  public Encryption getEncryption() {
    if (encryption == null) {
      encryption = new AESEncryptionNative();
    }
    return encryption;
  }

  public Parser getParser() {
    if (parser == null) {
      parser = new GsonParser(new Gson());
    }
    return parser;
  }

  public HawkSerializer getSerializer() {
    if (serializer == null) {
      serializer = new HawkSerializer();
    }
    return serializer;
  }

  public HawkConverter getConverter() {
    if (converter == null) {
      converter = new HawkConverter(getParser());
    }
    return converter;
  }

  /**
   * The stored entries, as the raw serialized strings.
   */
  public static class Storage {
    private final SharedPreferences preferences;

    Storage(SharedPreferences preferences) {
      this.preferences = preferences;
    }

    public boolean contains(String key) {
      return preferences.contains(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
      // Gives the raw string, or null when the key is absent. The cast is unchecked, so a caller
      // expecting anything but String or a supertype fails with ClassCastException at its own
      // assignment.
      return (T) preferences.getString(key, null);
    }
  }
}
