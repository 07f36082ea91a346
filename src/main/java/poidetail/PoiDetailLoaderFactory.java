package poidetail;

import android.content.Context;

import app.format.UrlStripper;

import dh.a_2;

import resources.ResourceProvider;

import actions.EmailIntentFactory;

/**
 * Provider for PoiDetailLoader. Each get() returns a new loader with its four fields filled from
 * the providers.
 */
public final class PoiDetailLoaderFactory implements a_2<PoiDetailLoader> {
    private final a_2<ResourceProvider> stringsProvider;

    private final a_2<EmailIntentFactory> intentsProvider;

    private final a_2<UrlStripper> linksProvider;

    private final a_2<Context> contextProvider;

    public PoiDetailLoaderFactory(a_2<ResourceProvider> stringsProvider,
                                  a_2<EmailIntentFactory> intentsProvider, a_2<UrlStripper> linksProvider,
                                  a_2<Context> contextProvider) {
        this.stringsProvider = stringsProvider;
        this.intentsProvider = intentsProvider;
        this.linksProvider = linksProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PoiDetailLoader get() {
        // Field injection happens after construction, so the loader's fields stay null until get()
        // finishes.
        PoiDetailLoader instance = newInstance();
        PoiDetailLoaderMembersInjector.injectStrings(instance, stringsProvider.get());
        PoiDetailLoaderMembersInjector.injectIntents(instance, intentsProvider.get());
        PoiDetailLoaderMembersInjector.injectLinks(instance, linksProvider.get());
        PoiDetailLoaderMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static PoiDetailLoaderFactory create(a_2<ResourceProvider> stringsProvider,
                                                a_2<EmailIntentFactory> intentsProvider, a_2<UrlStripper> linksProvider,
                                                a_2<Context> contextProvider) {
        return new PoiDetailLoaderFactory(stringsProvider, intentsProvider, linksProvider, contextProvider);
    }

    /**
     * Creates a loader with no fields set. Callers must inject them before use.
     */
    public static PoiDetailLoader newInstance() {
        return new PoiDetailLoader();
    }
}
