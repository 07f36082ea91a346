/*
 * Supplies RadioButtonRecyclerViewAdapter instances for dependency injection; get delegates to the
 * static create, so every call yields a new adapter rather than a shared one.
 */
package app.ui.adapters;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;

import javax.inject.Provider;

public final class RadioButtonAdapterFactory implements Provider
{

    public static RadioButtonRecyclerViewAdapter create() {
        return new RadioButtonRecyclerViewAdapter();
    }

    @Override
    public RadioButtonRecyclerViewAdapter get() {
        return create();
    }
}
