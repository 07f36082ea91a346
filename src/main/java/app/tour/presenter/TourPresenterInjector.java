/*
 * Writes the masks field of a TourPresenter directly; TourPresenterProvider calls it right after
 * construction.
 */
package app.tour.presenter;

import dagger.MembersInjector;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import java.util.ArrayList;

public final class TourPresenterInjector {
  public static void injectMasks(TourPresenter instance,
      ArrayList<TourMaskInfo> param) {
    instance.masks = param;
  }
}
