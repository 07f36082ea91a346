/*
 * Injection provider that builds a What3WordsConverter from a Context. get pulls the Context from
 * the held provider at call time and passes it to createInstance, so each get creates a new
 * converter. The static create only wraps the constructor.
 */
package location2;

import android.content.Context;

import javax.inject.Provider;

public final class ContextBoundProviderFactory implements Provider
{
    private final Provider<Context> contextProvider;

    public ContextBoundProviderFactory(Provider<Context> contextProvider){
        this.contextProvider = contextProvider;
    }

    public static ContextBoundProviderFactory create(Provider<Context> contextProvider) {
        return new ContextBoundProviderFactory(contextProvider);
    }

    public static What3WordsConverter createInstance(Context context) {
        return new What3WordsConverter(context);
    }

    @Override
    public What3WordsConverter get() {
        return createInstance(contextProvider.get());
    }
}
