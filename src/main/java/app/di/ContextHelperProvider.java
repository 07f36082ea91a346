/*
 * Static helper that wraps a Context in a new ResourceProvider.
 */
package app.di;

import android.content.Context;

import resources.ResourceProvider;

public class ContextHelperProvider {
  static ResourceProvider provideHelper(Context context) {
    return new ResourceProvider(context);
  }
}
