/*
 * Static setters that write the injected TourScreenPresenter and ResourceProvider into
 * BaseImportantInfoActivity's package-private fields; injectDimensionHelper fills
 * resourceProvider.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import dagger.MembersInjector;

import resources.ResourceProvider;

import app.tour.view.TourScreenPresenter;

public final class BaseImportantInfoActivityInjector {

    public static void injectPresenter(final BaseImportantInfoActivity p_object, final TourScreenPresenter p_value) {
        p_object.presenter = p_value;
    }

    public static void injectDimensionHelper(final BaseImportantInfoActivity p_object, final ResourceProvider p_value) {
        p_object.resourceProvider = p_value;
    }

}
