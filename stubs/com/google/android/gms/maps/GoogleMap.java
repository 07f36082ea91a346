// Stand-in for the maps renderer (it cannot run here): keeps the camera and the markers, shows each marker as a view and its info window as the adapter's view, and calls the ready, loaded, camera-idle and click callbacks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final float MAX_ZOOM = 21;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final FrameLayout view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private OnCameraIdleListener onCameraIdle;
    private OnMarkerClickListener onMarkerClick;
    private OnInfoWindowClickListener onInfoWindowClick;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private Marker infoWindowMarker;

    GoogleMap(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeViews();
            }
        };
    }

    View getView() {
        return view;
    }

    /**
     * Before layout, this stub falls back to the display size, so a bounds camera move works at
     * once. The Maps SDK instead throws for newLatLngBounds while the map still has no size.
     */
    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Markers centred on their position, the info window above its marker. */
    private void placeViews() {
        Projection projection = getProjection();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            Marker marker = child == infoWindow ? infoWindowMarker : (Marker) child.getTag();
            Point point = projection.toScreenLocation(marker.getPosition());
            child.setTranslationX(point.x - child.getWidth() / 2f);
            child.setTranslationY(point.y - (child == infoWindow ? child.getHeight() : child.getHeight() / 2f));
        }
    }

    private void onMarkerChanged(Marker marker) {
        if (marker.isInfoWindowShown() && marker != infoWindowMarker) {
            if (infoWindowMarker != null) {
                infoWindowMarker.hideInfoWindow();
            }
            View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
            if (window == null && infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
            // The fallback window here shows only the title, where the Maps SDK's default also
            // shows the snippet. Contents from getInfoContents are also used here as the whole
            // window, without the SDK's default frame.
            if (window == null) {
                window = new TextView(view.getContext());
                ((TextView) window).setText(marker.getTitle());
            }
            window.setOnClickListener(v -> {
                if (onInfoWindowClick != null) {
                    onInfoWindowClick.onInfoWindowClick(marker);
                }
            });
            infoWindow = window;
            infoWindowMarker = marker;
            view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!marker.isInfoWindowShown() && marker == infoWindowMarker) {
            view.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
        view.requestLayout();
    }

    /** A tap that no listener takes opens the marker's info window. */
    private void onMarkerTapped(Marker marker) {
        // The Maps SDK also moves the camera to the marker when no listener consumes the tap; this
        // stub only opens the info window.
        if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves at once (no animation) and reports the camera idle. */
    public final void animateCamera(CameraUpdate update) {
        if (update.bounds == null) {
            camera = new CameraPosition(update.target, update.zoom, 0, 0);
        } else {
            double west = Projection.worldX(update.bounds.southwest);
            double east = Projection.worldX(update.bounds.northeast);
            double north = Projection.worldY(update.bounds.northeast);
            double south = Projection.worldY(update.bounds.southwest);
            double scale = Math.min((width() - 2 * update.padding) / (east - west), (height() - 2 * update.padding) / (south - north)) / 256;
            camera = new CameraPosition(Projection.fromWorld((west + east) / 2, (north + south) / 2),
                    (float) Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)), 0, 0);
        }
        view.requestLayout();
        handler.post(() -> {
            if (onCameraIdle != null) {
                onCameraIdle.onCameraIdle();
            }
        });
    }

    public final Marker addMarker(MarkerOptions options) {
        ImageView markerView = new ImageView(view.getContext());
        Marker marker = new Marker(markerView, options, this::onMarkerChanged);
        markerView.setOnClickListener(v -> onMarkerTapped(marker));
        view.addView(markerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** The stand-in draws no tiles, so every type looks the same. */
    public final void setMapType(int type) {
    }

    /** The stand-in draws no position dot. */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    /** Markers are not dragged here. */
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    /** Info windows are not long-pressed here. */
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The stand-in has no tiles to wait for: the map counts as loaded at once. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        handler.post(callback::onMapLoaded);
    }
}
