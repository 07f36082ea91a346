package app.map.cluster;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps items in a clusterer and reclusters on the camera callback a(). Results are handed to the
 * renderer.
 */
public class ClusterManager<T extends ClusterItem> implements t4.c_2.b_2, t4.c_2.f_2, t4.c_2.c_3 {
    private t4.c_2 map;
    private final u8.b_2 markerManager;
    private t8.a_2<T> renderer;
    private s8.e_2<T> algorithm;
    private CameraPosition previousCameraPosition;
    private ClusterManager<T>.ClusterTask clusterTask;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterClickListener<T> onClusterClickListener;
    private final ReadWriteLock clusterTaskLock = new ReentrantReadWriteLock();

    private final u8.b_2.a_2 clusterCache;

    private final u8.b_2.a_2 itemCache;

    /**
     * Holds the clusterer lock, so items never change while a background task is clustering.
     */
    public boolean addItems(Collection<T> collection) {
        s8.b_2<T> clusterer = getClusterer();
        clusterer.lock();
        try {
            return clusterer.c(collection);
        } finally {
            clusterer.unlock();
        }
    }

    public void clearItems() {
        s8.b_2<T> clusterer = getClusterer();
        clusterer.lock();
        try {
            clusterer.d();
        } finally {
            clusterer.unlock();
        }
    }

    /**
     * Cancels the running task before starting the next one, all under the write lock. AsyncTask
     * skips onPostExecute for a cancelled task, so stale clusters never reach the renderer. The
     * camera's n value is read here, on the calling thread, and passed to the task.
     */
    public void requestClusters() {
        this.clusterTaskLock.writeLock().lock();
        try {
            this.clusterTask.cancel(true);
            ClusterManager<T>.ClusterTask clusterTask = new ClusterTask();
            this.clusterTask = clusterTask;
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Float.valueOf(this.map.c().n));
        } finally {
            this.clusterTaskLock.writeLock().unlock();
        }
    }

    public s8.b_2<T> getClusterer() {
        return this.algorithm;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener) {
        this.onClusterItemInfoWindowClickListener = onClusterItemInfoWindowClickListener;
        this.renderer.d(onClusterItemInfoWindowClickListener);
    }

    /**
     * Clusters off the main thread and renders on it. Only the newest task stored in clusterTask
     * can deliver results.
     */
    private class ClusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {
        @Override // android.os.AsyncTask
        protected Set<? extends Cluster<T>> doInBackground(Float... zooms) {
            s8.b_2<T> clusterer = ClusterManager.this.getClusterer();
            clusterer.lock();
            try {
                return clusterer.b(zooms[0]);
            } finally {
                clusterer.unlock();
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Set<? extends Cluster<T>> set) {
            ClusterManager.this.renderer.f(set);
        }
    }

    /**
     * Replaces the renderer, not the algorithm. The old renderer's click listeners are cleared and
     * i() is called before it is dropped. The new one gets c() and the stored listeners, then
     * clustering is rerun.
     */
    public void setAlgorithm(t8.a_2<T> newRenderer) {
        this.renderer.g(null);
        this.renderer.h(null);
        this.clusterCache.b();
        this.itemCache.b();
        this.renderer.i();
        this.renderer = newRenderer;
        newRenderer.c();
        this.renderer.g(this.onClusterClickListener);
        this.renderer.b(null);
        this.renderer.a(null);
        this.renderer.h(this.onClusterItemClickListener);
        this.renderer.d(this.onClusterItemInfoWindowClickListener);
        this.renderer.e(null);
        requestClusters();
    }

    public ClusterManager(Context context, t4.c_2 map) {
        this(context, map, new u8.b_2(map));
    }

    /**
     * Reclusters on every call while algorithm.f() is true. Otherwise it reclusters only on the
     * first call or when the camera's n value changed.
     */
    @Override // t4.c_2.b_2
    public void a() {
        t8.a_2<T> currentRenderer = this.renderer;
        if (currentRenderer instanceof t4.c_2.b_2) {
            ((t4.c_2.b_2) currentRenderer).a();
        }
        this.algorithm.a(this.map.c());
        if (this.algorithm.f()) {
            requestClusters();
            return;
        }
        CameraPosition cameraPosition = this.previousCameraPosition;
        if (cameraPosition == null || cameraPosition.n != this.map.c().n) {
            this.previousCameraPosition = this.map.c();
            requestClusters();
        }
    }

    @Override
    public void e(v4.d_2 marker) {
        getRenderer().e(marker);
    }

    @Override
    public boolean f(v4.d_2 marker) {
        return getRenderer().f(marker);
    }

    /**
     * The listener is kept in a field as well, so setAlgorithm can attach it to a replacement
     * renderer.
     */
    public void setOnClusterClickListener(OnClusterClickListener<T> onClusterClickListener) {
        this.onClusterClickListener = onClusterClickListener;
        this.renderer.g(onClusterClickListener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> onClusterItemClickListener) {
        this.onClusterItemClickListener = onClusterItemClickListener;
        this.renderer.h(onClusterItemClickListener);
    }

    public u8.b_2.a_2 getClusterCache() {
        return this.clusterCache;
    }

    public u8.b_2.a_2 getItemCache() {
        return this.itemCache;
    }

    public u8.b_2 getRenderer() {
        return this.markerManager;
    }

    /**
     * clusterTask starts as an unstarted task, so the first requestClusters has something to
     * cancel.
     */
    public ClusterManager(Context context, t4.c_2 map, u8.b_2 markerManager) {
        this.map = map;
        this.markerManager = markerManager;
        this.clusterCache = markerManager.l();
        this.itemCache = markerManager.l();
        this.renderer = new t8.f_2<>(context, map, this);
        this.algorithm = new s8.f_2<>(new s8.d_2<>(new s8.c_2<>()));
        this.clusterTask = new ClusterTask();
        this.renderer.c();
    }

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
