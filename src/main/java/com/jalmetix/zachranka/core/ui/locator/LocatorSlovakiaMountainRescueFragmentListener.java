/*
 * Declares a members injector typed to LocatorSlovakiaMountainRescueFragment, plus a
 * ComponentHolder subclass whose package-private constructor only passes the fragment to its
 * superclass.
 */
package com.jalmetix.zachranka.core.ui.locator;

import app.di.ComponentHolder;
import app.injection.ViewMembersInjector;

public interface LocatorSlovakiaMountainRescueFragmentListener extends ViewMembersInjector<LocatorSlovakiaMountainRescueFragment> {
    class LocatorSlovakiaMountainRescueFragmentListenerAdapter extends ComponentHolder<LocatorSlovakiaMountainRescueFragment> {
        LocatorSlovakiaMountainRescueFragmentListenerAdapter(LocatorSlovakiaMountainRescueFragment fragment) {
            super(fragment);
        }
    }
}
