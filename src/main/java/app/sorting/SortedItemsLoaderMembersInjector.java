/*
 * Assigns SortedItemsLoader's package-private context and string resolver fields; the factory
 * calls both right after construction, before any names are resolved.
 */
package app.sorting;

import android.content.Context;

import dagger.MembersInjector;
import resources.ResourceProvider;

public final class SortedItemsLoaderMembersInjector {
    public static void injectContext(SortedItemsLoader instance, Context context) {
        instance.context = context;
    }

    public static void injectStringResolver(SortedItemsLoader instance, ResourceProvider stringResolver) {
        instance.stringResolver = stringResolver;
    }
}
