/*
 * Builds InfoAdapter instances for injection. get first creates a bare adapter through
 * newInstance, then sets its presenter and then its context, each taken from the matching provider
 * held by the factory. Each get call asks both providers again, so whether adapters share a
 * presenter or context depends on how those providers are scoped.
 */
package app.info.di;

import android.content.Context;

import com.jalmetix.zachranka.core.data.model.ui.info.InfoAdapter;
import com.jalmetix.zachranka.core.data.model.ui.info.InfoAdapterMembersInjector;
import com.jalmetix.zachranka.core.data.model.ui.info.InfoPresenter;

import javax.inject.Provider;

public final class InfoAdapterFactory implements Provider<InfoAdapter> {
    private final Provider<InfoPresenter> presenterProvider;

    private final Provider<Context> contextProvider;

    public InfoAdapterFactory(Provider<InfoPresenter> presenterProvider,
            Provider<Context> contextProvider) {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public InfoAdapter get() {
        InfoAdapter instance = newInstance();
        // The presenter and context are set only after construction, so the adapter's constructor
        // cannot use either of them.
        InfoAdapterMembersInjector.injectPresenter(instance, presenterProvider.get());
        InfoAdapterMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static InfoAdapterFactory create(Provider<InfoPresenter> presenterProvider,
            Provider<Context> contextProvider) {
        return new InfoAdapterFactory(presenterProvider, contextProvider);
    }

    /**
     * Returns an adapter whose presenter and context are still unset; only get fills them.
     */
    public static InfoAdapter newInstance() {
        return new InfoAdapter();
    }
}
