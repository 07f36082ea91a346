/*
 * Describes one map item with position, title, snippet and stack order.
 */
package app.map.cluster;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    String getSnippet();

    LatLng getPosition();

    String getTitle();

    Float getStackOrder();
}
