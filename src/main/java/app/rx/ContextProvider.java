/*
 * Holds a Context and a Handler taken from the HandlerHolder at construction; only the Context is
 * exposed, through getContext.
 */
package app.rx;

import android.content.Context;
import android.os.Handler;

import location2.HandlerHolder;

/**
 * Provides a Context.
 */
public class ContextProvider {
    private final Context context;
    private final Handler handler;

    public ContextProvider(Context context, HandlerHolder handlerProvider) {
        this.context = context;
        this.handler = handlerProvider.getHandler();
    }

    public Context getContext() {
        return this.context;
    }
}
