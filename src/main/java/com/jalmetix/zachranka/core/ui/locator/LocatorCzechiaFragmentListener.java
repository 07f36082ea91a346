/*
 * Declares a members injector typed to LocatorCzechiaFragment, plus a ComponentHolder subclass
 * whose constructor only hands the fragment to its superclass.
 */
package com.jalmetix.zachranka.core.ui.locator;

import app.di.ComponentHolder;
import app.injection.ViewMembersInjector;

public interface LocatorCzechiaFragmentListener extends ViewMembersInjector<LocatorCzechiaFragment> {
    class LocatorCzechiaFragmentListenerAdapter extends ComponentHolder<LocatorCzechiaFragment> {
        LocatorCzechiaFragmentListenerAdapter(LocatorCzechiaFragment fragment) {
            super(fragment);
        }
    }
}
