// Stand-in for the maps renderer's marker: a view of the stand-in map (its title read out as its description) that keeps its position, texts and info window state and tells the map of each change.
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.function.Consumer;

public final class Marker {
    private final ImageView view;
    private final Consumer<Marker> onChange;
    private LatLng position;
    private String title;
    private String snippet;
    private boolean infoWindowShown;

    public Marker(ImageView view, MarkerOptions options, Consumer<Marker> onChange) {
        this.view = view;
        this.onChange = onChange;
        view.setTag(this);
        position = options.getPosition();
        snippet = options.getSnippet();
        setTitle(options.getTitle());
        // With no icon the view stays empty, where the Maps SDK draws its default marker.
        if (options.getIcon() != null) {
            setIcon(options.getIcon());
        }
        setVisible(options.isVisible());
    }

    public final void remove() {
        hideInfoWindow();
        ((ViewGroup) view.getParent()).removeView(view);
    }

    public final void setPosition(LatLng latLng) {
        position = latLng;
        onChange.accept(this);
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setIcon(BitmapDescriptor iconDescriptor) {
        view.setImageBitmap(iconDescriptor.bitmap);
    }

    public final void setTitle(String title) {
        this.title = title;
        view.setContentDescription(title);
    }

    public final String getTitle() {
        return title;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final void showInfoWindow() {
        infoWindowShown = true;
        onChange.accept(this);
    }

    public final void hideInfoWindow() {
        infoWindowShown = false;
        onChange.accept(this);
    }

    public final boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public final void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
