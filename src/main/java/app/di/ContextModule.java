/*
 * Holds one activity and offers it as both the typed module and its Context, plus a helper that
 * builds a new ResourceProvider per call.
 */
package app.di;

import android.content.Context;

import base.BaseActivity;
import resources.ResourceProvider;

public abstract class ContextModule<T extends BaseActivity> {
    private final T module;

    public ContextModule(T module) {
        this.module = module;
    }

    public T getModule() {
        return module;
    }

    public Context getContext() {
        // The activity itself is returned, since T is a Context.
        return module;
    }

    public ResourceProvider createHelper(Context context) {
        return new ResourceProvider(context);
    }
}
