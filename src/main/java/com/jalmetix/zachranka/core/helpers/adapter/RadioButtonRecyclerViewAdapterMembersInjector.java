/*
 * Static setters that put the Context and ResourceProvider into a RadioButtonRecyclerViewAdapter,
 * which uses both when it inflates and binds rows.
 */
package com.jalmetix.zachranka.core.helpers.adapter;

import android.content.Context;

import dagger.MembersInjector;

import resources.ResourceProvider;

public final class RadioButtonRecyclerViewAdapterMembersInjector {
  public static void injectContext(RadioButtonRecyclerViewAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectResources(RadioButtonRecyclerViewAdapter instance,
      ResourceProvider resources) {
    instance.resources = resources;
  }
}
