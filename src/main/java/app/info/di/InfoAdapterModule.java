/*
 * Declares a members injector for MoreInfoFragment and a nested holder that passes a fragment
 * straight to ComponentHolder.
 */
package app.info.di;

import app.di.ComponentHolder;
import app.info.MoreInfoFragment;
import app.injection.ViewMembersInjector;

public interface InfoAdapterModule extends ViewMembersInjector<MoreInfoFragment> {

    public static class InfoViewHolder extends ComponentHolder<MoreInfoFragment> {
        public InfoViewHolder(MoreInfoFragment moreInfoFragment) {
            super(moreInfoFragment);
        }
    }
}
