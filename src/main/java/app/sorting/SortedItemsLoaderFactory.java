/*
 * Creates SortedItemsLoader objects for injection. get builds a new loader and sets its context
 * and string resolver from the providers, which are read again on every call. The region list and
 * the selection are not set here, so callers still need withItems before loading.
 */
package app.sorting;

import android.content.Context;

import javax.inject.Provider;
import resources.ResourceProvider;

public final class SortedItemsLoaderFactory implements Provider<SortedItemsLoader> {
    private final Provider<Context> contextProvider;
    private final Provider<ResourceProvider> resolverProvider;

    public SortedItemsLoaderFactory(Provider<Context> contextProvider, Provider<ResourceProvider> resolverProvider) {
        this.contextProvider = contextProvider;
        this.resolverProvider = resolverProvider;
    }

    public static SortedItemsLoaderFactory create(Provider<Context> contextProvider, Provider<ResourceProvider> resolverProvider) {
        return new SortedItemsLoaderFactory(contextProvider, resolverProvider);
    }

    /**
     * The loader returned here has no context or resolver until the inject methods run.
     */
    public static SortedItemsLoader newInstance() {
        return new SortedItemsLoader();
    }

    @Override
    public SortedItemsLoader get() {
        SortedItemsLoader instance = newInstance();
        SortedItemsLoaderMembersInjector.injectContext(instance, contextProvider.get());
        SortedItemsLoaderMembersInjector.injectStringResolver(instance, resolverProvider.get());
        return instance;
    }
}
