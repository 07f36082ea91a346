/*
 * Dependency-injection provider that builds a fresh PoiDetailAdapter on each get, then fills its
 * context and click listener from the two providers it holds.
 */
package app.poidetail;

import android.content.Context;

import com.jalmetix.zachranka.core.ui.poidetail.adapter.PoiDetailAdapter;
import com.jalmetix.zachranka.core.ui.poidetail.adapter.PoiDetailAdapter_MembersInjector;

import javax.inject.Provider;

import detail.PoiDetailRepository;

// Creates the adapter and injects its context and repository.
public final class PoiDetailAdapterProvider implements Provider<PoiDetailAdapter> {

	private final Provider<Context> contextProvider;
	private final Provider<PoiDetailRepository> repositoryProvider;

	public PoiDetailAdapterProvider(
			Provider<Context> contextProvider,
			Provider<PoiDetailRepository> repositoryProvider) {
		this.contextProvider = contextProvider;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public PoiDetailAdapter get() {
		// The adapter is built with no arguments, so its context and listener stay unset until the
		// two inject calls below run.
		PoiDetailAdapter instance = newInstance();
		PoiDetailAdapter_MembersInjector.injectContext(instance, contextProvider.get());
		// The repository is what gets injected as the adapter's click listener. Each get asks both
		// providers again, so their scoping decides whether instances are shared.
		PoiDetailAdapter_MembersInjector.injectClickListener(instance, repositoryProvider.get());
		return instance;
	}

	public static PoiDetailAdapterProvider create(
			Provider<Context> contextProvider,
			Provider<PoiDetailRepository> repositoryProvider) {
		return new PoiDetailAdapterProvider(
				contextProvider,
				repositoryProvider);
	}

	/**
	 * Returns a bare adapter with nothing injected.
	 */
	public static PoiDetailAdapter newInstance() {
		return new PoiDetailAdapter();
	}
}
