/*
 * Adapter created by injection with a Context, which it uses to inflate rows and to resolve each
 * permission's title. setItems takes a copy of the list and redraws it. Each row is a
 * CheckboxLayout checked according to isGranted, and the last row hides its separator. Row taps go
 * through onItemClicked to the listener set with setOnPermissionClickListener, together with this
 * adapter.
 */
package com.jalmetix.zachranka.core.ui.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.helpers.ui.CheckboxLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import adapters.BaseViewHolder;

import app.items.PermissionItem;

import hu.mentok.eletmento.R;

/**
 * Lists the app's permissions, each checked when granted. A tap is handed to the listener, which
 * asks for the permission or opens its settings.
 */
public class PermissionsAdapter extends RecyclerView.Adapter<PermissionsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Replaced rather than changed by setItems; it starts empty, so the count is zero before the
     * first call.
     */
    private List<PermissionItem> items = new ArrayList<>();
    private OnPermissionClickListener listener;

    @Inject
    public PermissionsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PermissionItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setOnPermissionClickListener(OnPermissionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the injected context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_general_checkbox, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(v -> onItemClicked(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PermissionItem item = items.get(position);
        // Called first on every bind, reused rows included, before the title, separator and check
        // state are set.
        holder.checkboxLayout.bind();
        holder.checkboxLayout.setTitle(context.getString(item.getSetting().getTitleRes()));
        // Only the last row hides its separator; with three items, position 2 hides it and
        // positions 0 and 1 show it. Both branches set it because a reused holder may carry the
        // other state.
        if (position == getItemCount() - 1) {
            holder.checkboxLayout.hideSeparator();
        } else {
            holder.checkboxLayout.showSeparator();
        }
        holder.checkboxLayout.setChecked(item.isGranted(), false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClicked(ViewHolder holder) {
        // The position is read at click time; NO_POSITION or an unset listener makes the tap do
        // nothing.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || listener == null) return;
        listener.onPermissionClick(this, items.get(position));
    }

    static class ViewHolder extends BaseViewHolder {

        final CheckboxLayout checkboxLayout;

        ViewHolder(View itemView) {
            super(itemView);
            checkboxLayout = itemView.findViewById(R.id.layout_itemcheckbox_checkbox);
        }
    }

    public interface OnPermissionClickListener {
        void onPermissionClick(PermissionsAdapter adapter, PermissionItem item);
    }
}
