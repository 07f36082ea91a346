/*
 * Supplies, through createDefault, a new factory that resolves adapters for the app's model
 * classes.
 */
package com.jalmetix.zachranka.core.data.typeadapter;

import com.google.gson.TypeAdapterFactory;

public abstract class GsonAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory createDefault() {
    return new AutoValueGson_GsonAdapterFactory();
  }

}
