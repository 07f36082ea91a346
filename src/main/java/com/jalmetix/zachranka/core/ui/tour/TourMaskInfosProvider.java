/*
 * Feeds the mask-info list stored in TourPresenterArgs into the injection graph; get and the
 * static provideMaskInfos return the same list. checkNotNull throws NullPointerException when that
 * list is null, for example when the launching Intent lacked the "tourMaskInfos" extra.
 */
package com.jalmetix.zachranka.core.ui.tour;

import dagger.internal.Preconditions;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import javax.inject.Provider;

import java.util.ArrayList;

public final class TourMaskInfosProvider implements Provider<ArrayList<TourMaskInfo>> {

  private final TourPresenterContract.TourPresenterArgs args;

  public TourMaskInfosProvider(TourPresenterContract.TourPresenterArgs args) {
    this.args = args;
  }

  @Override
  public ArrayList<TourMaskInfo> get() {
    return provideMaskInfos(args);
  }

  public static TourMaskInfosProvider create(TourPresenterContract.TourPresenterArgs args) {
    return new TourMaskInfosProvider(args);
  }

  public static ArrayList<TourMaskInfo> provideMaskInfos(
      TourPresenterContract.TourPresenterArgs args) {
    return Preconditions.checkNotNull(args.getMaskInfos());
  }
}
