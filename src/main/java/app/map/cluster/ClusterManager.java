/*
 * Holds map items in a screen-based clustering algorithm and computes clusters on a background
 * AsyncTask, then hands the result set to a ClusterRenderer on the main thread. onCameraIdle
 * decides whether to recluster, and requestClusters replaces any pending task with a new one that
 * carries the current zoom. Item changes and the background getClusters call both hold the
 * algorithm's own lock. clusterTaskLock only guards swapping the task. Marker and info window
 * clicks go to the MarkerManager. The click listeners are also kept in fields so that setAlgorithm
 * can pass them to a new renderer.
 */
package app.map.cluster;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithm;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps items in a clusterer and reclusters on the camera callback onCameraIdle(). Results are handed to the
 * renderer.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    private GoogleMap map;
    private final MarkerManager markerManager;
    private ClusterRenderer<T> renderer;
    private ScreenBasedAlgorithm<T> algorithm;
    /**
     * Stays null until the first onCameraIdle call that reaches the zoom comparison, and it is the
     * only input to that comparison.
     */
    private CameraPosition previousCameraPosition;
    /**
     * Created in the constructor, so the first requestClusters always has a task to cancel.
     */
    private ClusterManager<T>.ClusterTask clusterTask;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterClickListener<T> onClusterClickListener;
    /**
     * Only the write lock is taken, around cancelling and replacing clusterTask.
     */
    private final ReadWriteLock clusterTaskLock = new ReentrantReadWriteLock();

    /**
     * Both caches come from markerManager in the constructor and are emptied when the renderer is
     * swapped.
     */
    private final MarkerManager.Collection clusterCache;

    private final MarkerManager.Collection itemCache;

    /**
     * Holds the algorithm lock so the addition cannot interleave with a background getClusters. It
     * does not recluster, so the new items appear only after the next requestClusters.
     */
    public boolean addItems(Collection<T> collection) {
        Algorithm<T> clusterer = getClusterer();
        clusterer.lock();
        try {
            return clusterer.addItems(collection);
        } finally {
            clusterer.unlock();
        }
    }

    /**
     * Same locking as addItems, and the markers stay until clustering runs again.
     */
    public void clearItems() {
        Algorithm<T> clusterer = getClusterer();
        clusterer.lock();
        try {
            clusterer.clearItems();
        } finally {
            clusterer.unlock();
        }
    }

    /**
     * Cancels the running task before starting the next one, all under the write lock. AsyncTask
     * skips onPostExecute for a cancelled task, so stale clusters never reach the renderer. The
     * camera's zoom value is read here, on the calling thread, and passed to the task.
     */
    public void requestClusters() {
        this.clusterTaskLock.writeLock().lock();
        try {
            this.clusterTask.cancel(true);
            ClusterManager<T>.ClusterTask clusterTask = new ClusterTask();
            this.clusterTask = clusterTask;
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Float.valueOf(this.map.getCameraPosition().zoom));
        } finally {
            this.clusterTaskLock.writeLock().unlock();
        }
    }

    /**
     * Returns the screen-based adapter typed as a plain Algorithm, which is enough for locking and
     * item access.
     */
    public Algorithm<T> getClusterer() {
        return this.algorithm;
    }

    /**
     * The field copy keeps the listener across a renderer swap in setAlgorithm.
     */
    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener) {
        this.onClusterItemInfoWindowClickListener = onClusterItemInfoWindowClickListener;
        this.renderer.setOnClusterItemInfoWindowClickListener(onClusterItemInfoWindowClickListener);
    }

    /**
     * doInBackground runs on a pool thread, and onPostExecute runs on the main thread only when
     * the task was not cancelled.
     */
    private class ClusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {
        @Override // android.os.AsyncTask
        protected Set<? extends Cluster<T>> doInBackground(Float... zooms) {
            Algorithm<T> clusterer = ClusterManager.this.getClusterer();
            clusterer.lock();
            try {
                // requestClusters always passes exactly one zoom value, so index 0 is the only
                // element.
                return clusterer.getClusters(zooms[0]);
            } finally {
                clusterer.unlock();
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Set<? extends Cluster<T>> set) {
            ClusterManager.this.renderer.onClustersChanged(set);
        }
    }

    /**
     * Replaces the renderer, not the algorithm. The old renderer's click listeners are cleared and
     * onRemove() is called before it is dropped. The new one gets onAdd() and the stored listeners, then
     * clustering is rerun.
     */
    public void setAlgorithm(ClusterRenderer<T> newRenderer) {
        this.renderer.setOnClusterClickListener(null);
        this.renderer.setOnClusterItemClickListener(null);
        // Both caches are emptied before the old renderer's onRemove and before the new renderer
        // takes over.
        this.clusterCache.clear();
        this.itemCache.clear();
        this.renderer.onRemove();
        this.renderer = newRenderer;
        newRenderer.onAdd();
        this.renderer.setOnClusterClickListener(this.onClusterClickListener);
        this.renderer.setOnClusterInfoWindowClickListener(null);
        this.renderer.setOnClusterInfoWindowLongClickListener(null);
        this.renderer.setOnClusterItemClickListener(this.onClusterItemClickListener);
        this.renderer.setOnClusterItemInfoWindowClickListener(this.onClusterItemInfoWindowClickListener);
        this.renderer.setOnClusterItemInfoWindowLongClickListener(null);
        requestClusters();
    }

    /**
     * Creates its own MarkerManager over the same map.
     */
    public ClusterManager(Context context, GoogleMap map) {
        this(context, map, new MarkerManager(map));
    }

    /**
     * Reclusters on every call while algorithm.shouldReclusterOnMapMovement() is true. Otherwise it reclusters only on the
     * first call or when the camera's zoom value changed.
     */
    @Override // GoogleMap.OnCameraIdleListener
    public void onCameraIdle() {
        ClusterRenderer<T> currentRenderer = this.renderer;
        if (currentRenderer instanceof GoogleMap.OnCameraIdleListener) {
            ((GoogleMap.OnCameraIdleListener) currentRenderer).onCameraIdle();
        }
        this.algorithm.onCameraChange(this.map.getCameraPosition());
        if (this.algorithm.shouldReclusterOnMapMovement()) {
            requestClusters();
            return;
        }
        // Example: the last stored zoom is 12. A pan that ends at zoom 12 does nothing, while
        // ending at 13 stores the new position and reclusters.
        CameraPosition cameraPosition = this.previousCameraPosition;
        if (cameraPosition == null || cameraPosition.zoom != this.map.getCameraPosition().zoom) {
            this.previousCameraPosition = this.map.getCameraPosition();
            requestClusters();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Info window clicks are forwarded to the MarkerManager, not to the ClusterRenderer.
        getRenderer().onInfoWindowClick(marker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The MarkerManager's return value is passed back to the map unchanged.
        return getRenderer().onMarkerClick(marker);
    }

    /**
     * Stored as well as set, so setAlgorithm can pass it to a new renderer.
     */
    public void setOnClusterClickListener(OnClusterClickListener<T> onClusterClickListener) {
        this.onClusterClickListener = onClusterClickListener;
        this.renderer.setOnClusterClickListener(onClusterClickListener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> onClusterItemClickListener) {
        this.onClusterItemClickListener = onClusterItemClickListener;
        this.renderer.setOnClusterItemClickListener(onClusterItemClickListener);
    }

    public MarkerManager.Collection getClusterCache() {
        return this.clusterCache;
    }

    public MarkerManager.Collection getItemCache() {
        return this.itemCache;
    }

    /**
     * Returns the MarkerManager, not the ClusterRenderer held in the renderer field.
     */
    public MarkerManager getRenderer() {
        return this.markerManager;
    }

    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.map = map;
        this.markerManager = markerManager;
        this.clusterCache = markerManager.newCollection();
        this.itemCache = markerManager.newCollection();
        // The renderer receives this manager, so the caches and markerManager are assigned before
        // it is built.
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        // Stacks a distance-based clusterer inside a pre-caching decorator inside a screen-based
        // adapter.
        this.algorithm = new ScreenBasedAlgorithmAdapter<>(new PreCachingAlgorithmDecorator<>(new NonHierarchicalDistanceBasedAlgorithm<>()));
        this.clusterTask = new ClusterTask();
        // onAdd runs once here, and later renderers get it in setAlgorithm.
        this.renderer.onAdd();
    }

    /**
     * These three listener interfaces declare no methods. setAlgorithm passes null for the
     * renderer's matching listeners.
     */
    public interface OnClusterItemInfoWindowLongClickListener<T extends ClusterItem> {}

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {}

    public interface OnClusterInfoWindowLongClickListener<T extends ClusterItem> {}

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }
}
