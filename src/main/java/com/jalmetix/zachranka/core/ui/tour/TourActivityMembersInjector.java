package com.jalmetix.zachranka.core.ui.tour;

import dagger.MembersInjector;

import app.tour.presenter.TourPresenter;

import resources.ResourceProvider;

/**
 * Sets the presenter and resources fields of TourActivity. TourActivity uses both once
 * injectDependencies has run, so both must be set then.
 */
public final class TourActivityMembersInjector {

    public static void injectPresenter(TourActivity instance, TourPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(TourActivity instance, ResourceProvider resources) {
        instance.resources = resources;
    }

}
