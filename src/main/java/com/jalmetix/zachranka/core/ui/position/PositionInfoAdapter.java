/*
 * Keeps a copy of the position entries passed to setItems and binds each row's single text view to
 * the title of its entry. No click handling is attached to the rows.
 */
package com.jalmetix.zachranka.core.ui.position;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.position.PositionInfo;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

/**
 * Lists the position entries (coordinates, address, accuracy ...), one text row each.
 */
public class PositionInfoAdapter extends RecyclerView.Adapter<PositionInfoAdapter.ViewHolder> {

    Context context;
    ResourceProvider resources;

    private final List<PositionInfo> items = new ArrayList<>();

    /**
     * Replaces the contents with a copy of newItems and redraws every row; an empty list empties
     * the shown list.
     */
    public void setItems(final List<PositionInfo> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with the injected context rather than the parent's, so context must be set
        // before the first row is created.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_positioninfo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.titleTextView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;

        ViewHolder(final View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.textview_positioninfo_title);
        }
    }
}
