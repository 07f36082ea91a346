/*
 * Supplies CheckboxRecyclerViewAdapter instances for dependency injection; get delegates to the
 * static create, so every call yields a new adapter rather than a shared one.
 */
package app.ui.adapters;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;

import javax.inject.Provider;

public final class CheckboxAdapterFactory implements Provider
{

    public static CheckboxRecyclerViewAdapter create() {
        return new CheckboxRecyclerViewAdapter();
    }

    @Override
    public CheckboxRecyclerViewAdapter get() {
        return create();
    }

}
