/*
 * Abstract base that keeps a ServiceBase of type T and a Context given at construction.
 */
package app.di;

import android.content.Context;

import base.ServiceBase;

public abstract class ContextServiceHolder<T extends ServiceBase> {
    private final T service;
    private final Context context;

    public ContextServiceHolder(T service, Context context) {
        this.service = service;
        this.context = context;
    }
}
