/*
 * Abstract base that keeps a BaseFragment of type T given at construction.
 */
package app.di;

import base.BaseFragment;

public abstract class ComponentHolder<T extends BaseFragment> {
    private final T component;

    public ComponentHolder(T component) {
        this.component = component;
    }
}
