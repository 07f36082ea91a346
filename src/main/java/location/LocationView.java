/*
 * Screen contract driven by LocationPresenter; showLocation may receive null coordinates when the
 * location is unknown.
 */
package location;

import app.model2.Category;

import app.model3.AppRegion;

import presenter.FragmentView;

import java.util.ArrayList;

public interface LocationView extends FragmentView {

  void showLocation(String coordinates, String address);

  void showForecast(Category poi);

  void showUnit(AppRegion appRegion);

  void showSettings(AppRegion appRegion, ArrayList<AppRegion> availabeRegions);
}
