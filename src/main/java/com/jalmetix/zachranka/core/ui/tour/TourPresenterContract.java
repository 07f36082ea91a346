/*
 * Declares TourActivity's injection component type. Its TourPresenterArgs holds the activity,
 * which is passed to ContextModule, and the mask list that TourMaskInfosProvider reads. The
 * constructor and getter are package-private, so only this package can use them.
 */
package com.jalmetix.zachranka.core.ui.tour;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import app.injection.ProviderMembersInjector;

import app.di.ContextModule;

import java.util.ArrayList;

public interface TourPresenterContract extends ProviderMembersInjector<TourActivity> {

    class TourPresenterArgs extends ContextModule<TourActivity> {

        private final ArrayList<TourMaskInfo> maskInfos;

        TourPresenterArgs(TourActivity view, ArrayList<TourMaskInfo> maskInfos) {
            super(view);
            this.maskInfos = maskInfos;
        }

        ArrayList<TourMaskInfo> getMaskInfos() {
            return maskInfos;
        }
    }

}
