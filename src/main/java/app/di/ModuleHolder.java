/*
 * Abstract base that keeps a ModuleBase of type T given at construction.
 */
package app.di;

import base.ModuleBase;

public abstract class ModuleHolder<T extends ModuleBase> {
    private final T module;

    public ModuleHolder(T module) {
        this.module = module;
    }
}
