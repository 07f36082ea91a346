/*
 * Map cluster renderer that hands every marker and cluster icon to PoiMarkerFactory, passing it
 * the one Category set through setPoi so all markers share its style. Whether a group is drawn as
 * a cluster is decided in shouldRenderAsCluster.
 */
package app.poimap;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

import app.model2.Category;
import app.model2.Place;

/**
 * The type PoiMap cluster renderer.
 */
public class PoiClusterRenderer
    extends com.google.maps.android.clustering.view.DefaultClusterRenderer<Place> {

  private final PoiMarkerFactory markerFactory;
  /**
   * Shared by every marker built here; the factory reads its info, so setPoi must run before
   * rendering.
   */
  private Category poi;
  public boolean clusterEnabled = true;

  public PoiClusterRenderer(Context context,
                            com.google.android.gms.maps.GoogleMap clusterManager,
                            com.google.maps.android.clustering.ClusterManager<Place> clusterAlgorithm,
                            PoiMarkerFactory markerFactory) {
    super(context, clusterManager, clusterAlgorithm);
    this.markerFactory = markerFactory;
  }

  @Override
  protected void onBeforeClusterRendered(com.google.maps.android.clustering.Cluster<Place> cluster,
                   MarkerOptions markerOptions) {
    markerFactory.applyClusterOptions(markerOptions, cluster, this.poi);
  }

  @Override
  protected void onClusterUpdated(com.google.maps.android.clustering.Cluster<Place> cluster, com.google.android.gms.maps.model.Marker marker) {
    // Redraws the count bitmap when an existing cluster marker's contents change.
    markerFactory.applyClusterIcon(marker, cluster, poi);
  }

  @Override
  protected boolean shouldRenderAsCluster(com.google.maps.android.clustering.Cluster cluster) {
    // Single items are never clustered; setting clusterEnabled to false draws every place as its
    // own marker.
    return cluster.getSize() > 1 && clusterEnabled;
  }

  @Override
  protected void onBeforeClusterItemRendered(Place item, MarkerOptions markerOptions) {
    markerFactory.applyMarkerOptions(markerOptions, item, poi);
  }

  public void setPoi(Category poi) {
    this.poi = poi;
  }
}
