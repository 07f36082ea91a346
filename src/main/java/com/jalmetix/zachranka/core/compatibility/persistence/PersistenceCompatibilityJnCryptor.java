/*
 * Keeps key-value data in a Hawk store. Values are serialized with the supplied Gson and passed
 * through an AESEncryption instance. One facade is built in the constructor and shared by every
 * later call. Each public method forwards to it and returns its result unchanged.
 */
package com.jalmetix.zachranka.core.compatibility.persistence;

import android.content.Context;

import com.jalmetix.zachranka.core.compatibility.hawk.AESEncryption;

import com.google.gson.Gson;

import com.orhanobut.hawk.DefaultHawkFacade;
import com.orhanobut.hawk.GsonParser;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.HawkFacade;

public class PersistenceCompatibilityJnCryptor {

    private final HawkFacade hawkFacade;

    public PersistenceCompatibilityJnCryptor(Context context, Gson gson) {
        // Built once per instance, so each put, get, delete and contains call on this object goes
        // through the same parser and encryption settings.
        hawkFacade = new DefaultHawkFacade(new HawkBuilder(context)
                .setEncryption(new AESEncryption())
                .setParser(new GsonParser(gson)));
    }

    public <T> boolean put(String key, T data) {
        return hawkFacade.put(key, data);
    }

    public <T> T get(String key) {
        return hawkFacade.get(key);
    }

    /**
     * Returns defaultValue when the facade has no value stored for the key.
     */
    public <T> T get(String key, T defaultValue) {
        return hawkFacade.get(key, defaultValue);
    }

    public boolean delete(String key) {
        return hawkFacade.delete(key);
    }

    public boolean contains(String key) {
        return hawkFacade.contains(key);
    }

    public boolean clear() {
        // Named clear here but maps to the facade's deleteAll, passing back the success flag it
        // reports.
        return hawkFacade.deleteAll();
    }

}
