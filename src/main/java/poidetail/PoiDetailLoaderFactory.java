/*
 * Creates a PoiDetailLoader on each get call and fills its four dependencies from the providers it
 * holds. get builds a bare loader with newInstance and then sets strings, intents, links and
 * context through PoiDetailLoaderMembersInjector. Each provider is asked once per get, so whether
 * loaders share an instance depends on that provider. withData still has to be called on the
 * result before it runs.
 */
package poidetail;

import android.content.Context;

import app.format.UrlStripper;

import javax.inject.Provider;

import resources.ResourceProvider;

import intents.EmailIntentFactory;

public final class PoiDetailLoaderFactory implements Provider<PoiDetailLoader> {
    private final Provider<ResourceProvider> stringsProvider;

    private final Provider<EmailIntentFactory> intentsProvider;

    private final Provider<UrlStripper> linksProvider;

    private final Provider<Context> contextProvider;

    public PoiDetailLoaderFactory(Provider<ResourceProvider> stringsProvider,
                                  Provider<EmailIntentFactory> intentsProvider, Provider<UrlStripper> linksProvider,
                                  Provider<Context> contextProvider) {
        this.stringsProvider = stringsProvider;
        this.intentsProvider = intentsProvider;
        this.linksProvider = linksProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Every call returns a new loader; none is cached.
     */
    @Override
    public PoiDetailLoader get() {
        PoiDetailLoader instance = newInstance();
        PoiDetailLoaderMembersInjector.injectStrings(instance, stringsProvider.get());
        PoiDetailLoaderMembersInjector.injectIntents(instance, intentsProvider.get());
        PoiDetailLoaderMembersInjector.injectLinks(instance, linksProvider.get());
        PoiDetailLoaderMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static PoiDetailLoaderFactory create(Provider<ResourceProvider> stringsProvider,
                                                Provider<EmailIntentFactory> intentsProvider, Provider<UrlStripper> linksProvider,
                                                Provider<Context> contextProvider) {
        return new PoiDetailLoaderFactory(stringsProvider, intentsProvider, linksProvider, contextProvider);
    }

    /**
     * The loader returned here has all four injected fields null until the injector methods set
     * them.
     */
    public static PoiDetailLoader newInstance() {
        return new PoiDetailLoader();
    }
}
