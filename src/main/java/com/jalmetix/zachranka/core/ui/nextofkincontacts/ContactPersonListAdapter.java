/*
 * RecyclerView adapter that shows one row per contact with its name and phone number. setItems
 * replaces the whole list and redraws it. Each row's click listener is attached once, when the
 * holder is created. At click time it looks up the holder's current position and passes that
 * position and the contact to the listener given at construction.
 */
package com.jalmetix.zachranka.core.ui.nextofkincontacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import java.util.ArrayList;
import java.util.List;

import hu.mentok.eletmento.R;

/**
 * Rows of contact persons (name and phone); a tap reports the row's position.
 */
public class ContactPersonListAdapter extends RecyclerView.Adapter<ContactPersonListAdapter.ViewHolder> {

    public interface OnContactClickListener {
        void onContactClicked(int position, ContactPerson contactPerson);
    }

    /**
     * The adapter's own list: setItems copies into it, so later changes to the caller's list do
     * not reach the rows until setItems is called again.
     */
    private final List<ContactPerson> items = new ArrayList<>();
    private final OnContactClickListener listener;

    public ContactPersonListAdapter(final OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setItems(final List<ContactPerson> contacts) {
        items.clear();
        // A null argument leaves the list empty instead of failing.
        if (contacts != null) {
            items.addAll(contacts);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contactperson, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because holders are
            // reused for other rows. NO_POSITION, during a pending update, drops the tap.
            final int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onContactClicked(position, items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ContactPerson contactPerson = items.get(position);
        holder.nameTextView.setText(contactPerson.name());
        holder.phoneTextView.setText(contactPerson.phone());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView phoneTextView;

        ViewHolder(final View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.textview_contactperson_name);
            phoneTextView = itemView.findViewById(R.id.textview_contactperson_phone);
        }
    }
}
