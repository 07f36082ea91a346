/*
 * Describes a group of clustered map items with a count, members and position.
 */
package app.map.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    int getSize();

    Collection<T> getItems();

    LatLng getPosition();
}
