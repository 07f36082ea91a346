/*
 * Abstract base that keeps a ProviderBase of type T given at construction.
 */
package app.di;

import base.ProviderBase;

public abstract class ProviderHolder<T extends ProviderBase> {
    private final T provider;

    public ProviderHolder(T provider) {
        this.provider = provider;
    }
}
