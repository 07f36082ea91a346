/*
 * Holds a copy of the places passed to setItems and binds each one to a row with its title, its
 * address and its formatted distance. A tap is resolved to the row's current position, and the
 * place at that position is handed to the presenter's onPoiSelected.
 */
package com.jalmetix.zachranka.core.ui.poicategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.format.DistanceFormatter;
import app.locator.LocatorPresenter;
import app.model2.Place;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

/**
 * The places of a category: title, address and distance; a tap opens the place.
 */
public class PoiCategoryAdapter extends RecyclerView.Adapter<PoiCategoryAdapter.ViewHolder> {

    /**
     * Receives the row taps.
     */
    LocatorPresenter presenter;
    Context context;
    ResourceProvider resources;
    DistanceFormatter distanceFormatter;

    private final List<Place> items = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * setItems runs again; notifyDataSetChanged redraws every row.
     */
    public void setItems(final List<Place> places) {
        items.clear();
        items.addAll(places);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_poicategory, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener per holder, set when the holder is created; the position is looked up at
        // tap time because the holder gets rebound to other rows.
        view.setOnClickListener(v -> {
            final int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder is not bound to a row at the moment, for example right
            // after the data was replaced; such a tap is dropped.
            if (position != RecyclerView.NO_POSITION) {
                presenter.onPoiSelected(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Place place = items.get(position);
        holder.titleTextView.setText(place.getTitleValue());
        holder.addressTextView.setText(place.getAddress());
        // A place without a distance gets an empty distance text from the null, rather than
        // keeping the old value of a recycled row.
        holder.distanceTextView.setText(place.distance != null ? distanceFormatter.formatDistance(place.distance) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView addressTextView;
        final TextView distanceTextView;

        ViewHolder(final View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.textview_poicategoryitem_title);
            addressTextView = itemView.findViewById(R.id.textview_poicategoryitem_address);
            distanceTextView = itemView.findViewById(R.id.textview_poicategoryitem_distance);
        }
    }
}
