/*
 * Builds the tour screen's scope: the constructor turns the creation arguments into a mask list
 * provider and feeds that into the presenter provider. injectProvider later pulls a presenter and
 * the resource provider inherited from ActivityScope into the activity.
 */
package app.di3;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;
import com.jalmetix.zachranka.core.ui.tour.TourActivity;
import com.jalmetix.zachranka.core.ui.tour.TourActivityMembersInjector;
import com.jalmetix.zachranka.core.ui.tour.TourMaskInfosProvider;
import com.jalmetix.zachranka.core.ui.tour.TourPresenterContract;

import java.util.ArrayList;

import javax.inject.Provider;

import app.tour.presenter.TourPresenter;
import app.tour.presenter.TourPresenterProvider;

/**
 * Scope of the tour screen; the masks come from the module.
 */
final class TourComponentImpl extends ActivityScope<TourActivity> implements TourPresenterContract {
  private final Provider<TourPresenter> tourPresenterProvider;

  TourComponentImpl(DaggerAppComponent app, TourPresenterContract.TourPresenterArgs args) {
    super(app, args);
    // The mask list is derived only from the arguments given to this constructor, so a tour with
    // other masks needs a scope created with other arguments.
    Provider<ArrayList<TourMaskInfo>> masksProvider = TourMaskInfosProvider.create(args);
    this.tourPresenterProvider = TourPresenterProvider.create(masksProvider);
  }

  @Override
  public void injectProvider(TourActivity instance) {
    TourActivityMembersInjector.injectPresenter(instance, tourPresenterProvider.get());
    TourActivityMembersInjector.injectResources(instance, resourceProvider.get());
  }
}
