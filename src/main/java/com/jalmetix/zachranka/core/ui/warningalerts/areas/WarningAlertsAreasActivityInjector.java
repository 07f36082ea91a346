/*
 * Static setters that place the adapter, presenter and ResourceProvider into the activity's
 * package-private fields; injectHelper fills resourceProvider, which applyConfiguration reads when
 * it sets the title size.
 */
package com.jalmetix.zachranka.core.ui.warningalerts.areas;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;

import resources.ResourceProvider;
import presenter.WarningAlertsAreasPresenter;

public final class WarningAlertsAreasActivityInjector {

    public static void injectAdapter(WarningAlertsAreasActivity instance, CheckboxRecyclerViewAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(WarningAlertsAreasActivity instance, WarningAlertsAreasPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(WarningAlertsAreasActivity instance, ResourceProvider helper) {
        instance.resourceProvider = helper;
    }
}
