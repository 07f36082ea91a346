/*
 * Callbacks the presenter uses to drive the POI map screen: title, place details, a single place,
 * actions, location and view mode; finish closes it when there is nothing to show.
 */
package app.poimap;

import presenter.PresenterView;

import java.util.List;

import app.model2.Category;
import app.model2.Place;

/**
 * {@link PresenterView} containing methods related to {@link PoiMapView}
 */
public interface PoiMapView extends PresenterView {

  void showLocation(double lat, double lng);

  void showPoiDetails(List<Place> places, Category poi);

  void showPoi(Place place);

  void finish();

  void showActions();

  void setTitle2(String title);

  void setViewMode(int viewMode);

  void onLocationReady();
}
