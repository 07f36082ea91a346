/*
 * Declares a members injector typed to LocatorHungaryFragment, plus a ComponentHolder subclass
 * that wraps the fragment passed to injectDependencies' subcomponent call.
 */
package com.jalmetix.zachranka.core.ui.locator;

import app.di.ComponentHolder;
import app.injection.ViewMembersInjector;

public interface LocatorHungaryFragmentListener extends ViewMembersInjector<LocatorHungaryFragment> {
    class LocatorHungaryFragmentListenerAdapter extends ComponentHolder<LocatorHungaryFragment> {
        LocatorHungaryFragmentListenerAdapter(LocatorHungaryFragment fragment) {
            super(fragment);
        }
    }
}
