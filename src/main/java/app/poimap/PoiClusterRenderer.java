package app.poimap;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

import app.model2.Category;
import app.model2.Place;

/**
 * The type PoiMap cluster renderer.
 */
public class PoiClusterRenderer
    extends t8.f_2<Place> {

  /**
   * Delegates marker look to the factory using the current category; setPoi should be called
   * before rendering.
   */
  private final PoiMarkerFactory markerFactory;
  private Category poi;
  public boolean clusterEnabled = true;

  public PoiClusterRenderer(Context context,
                            t4.c_2 clusterManager,
                            r8.c_2<Place> clusterAlgorithm,
                            PoiMarkerFactory markerFactory) {
    super(context, clusterManager, clusterAlgorithm);
    this.markerFactory = markerFactory;
  }

  @Override
  protected void U(r8.a_2<Place> cluster,
                   MarkerOptions markerOptions) {
    markerFactory.applyClusterOptions(markerOptions, cluster, this.poi);
  }

  @Override
  protected void Y(r8.a_2<Place> cluster, v4.d_2 marker) {
    markerFactory.applyClusterIcon(marker, cluster, poi);
  }

  /**
   * Single items are never drawn as a cluster, and setting clusterEnabled to false turns all
   * clustering off.
   */
  @Override
  protected boolean b0(r8.a_2 cluster) {
    return cluster.b() > 1 && clusterEnabled;
  }

  @Override
  protected void T(Place item, MarkerOptions markerOptions) {
    markerFactory.applyMarkerOptions(markerOptions, item, poi);
  }

  public void setPoi(Category poi) {
    this.poi = poi;
  }
}
