/*
 * Assigns the adapter's package-private context and clickListener fields from outside, with one
 * static method per field, for Dagger field injection.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.content.Context;

import detail.PoiDetailRepository;

import dagger.MembersInjector;

public final class PoiDetailAdapter_MembersInjector {
  public static void injectContext(PoiDetailAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectClickListener(PoiDetailAdapter instance, PoiDetailRepository clickListener) {
    instance.clickListener = clickListener;
  }
}
