/*
 * Static setters for the position list adapter's context and resource provider fields; the context
 * must be set before any row is inflated.
 */
package com.jalmetix.zachranka.core.ui.position;

import android.content.Context;

import resources.ResourceProvider;

/**
 * Sets the adapter's package-private fields.
 */
public final class PositionInfoAdapterMembersInjector {
  public static void injectContext(PositionInfoAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectResources(PositionInfoAdapter instance, ResourceProvider resources) {
    instance.resources = resources;
  }
}
