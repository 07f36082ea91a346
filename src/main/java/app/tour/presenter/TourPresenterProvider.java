/*
 * Creates TourPresenter instances for injection. Each get builds a new presenter and hands it the
 * mask list from the wrapped provider. The dependency provider is queried again on every call.
 */
package app.tour.presenter;

import javax.inject.Provider;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import java.util.ArrayList;

public final class TourPresenterProvider implements Provider<TourPresenter> {
  private final Provider<ArrayList<TourMaskInfo>> dependencyProvider;

  public TourPresenterProvider(Provider<ArrayList<TourMaskInfo>> param) {
    dependencyProvider = param;
  }

  public static TourPresenterProvider create(Provider<ArrayList<TourMaskInfo>> param) {
    return new TourPresenterProvider(param);
  }

  public static TourPresenter newPresenter() {
    return new TourPresenter();
  }

  @Override
  public TourPresenter get() {
    TourPresenter instance = newPresenter();
    // The injection has to happen before attachView, because that method reads masks.size().
    TourPresenterInjector.injectMasks(instance, dependencyProvider.get());
    return instance;
  }
}
