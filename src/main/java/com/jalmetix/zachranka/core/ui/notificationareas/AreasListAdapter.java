/*
 * Shows a tree of areas as a flat scrolling list of rows, each with indentation, a checkbox, a
 * title and an expand chevron. setAreas flattens the tree so that only top-level nodes and the
 * children of expanded nodes become rows, then rebinds every row, and onBindViewHolder reads each
 * row's node from that flat list by position. Row taps and toggle taps become checked/unchecked
 * and expanded/collapsed calls on the listener, chosen by the node's current flags. The adapter
 * changes no node itself, so the list changes only when setAreas is called again.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalmetix.zachranka.core.helpers.ui.AnimatedCheckbox;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.areas2.AreaNode;

import resources.ResourceProvider;

import adapters.BaseViewHolder;

public class AreasListAdapter extends RecyclerView.Adapter<AreasListAdapter.ViewHolder> {

    private boolean checkboxesVisible;
    private Context context;
    private AreaActionListener actionListener;
    private ResourceProvider textHelper;
    /**
     * Starts as an empty list so getItemCount returns 0 and nothing is bound before the first
     * setAreas call.
     */
    private List<AreaNode> areas = Collections.emptyList();

    public AreasListAdapter(Context context, AreaActionListener actionListener, boolean checkboxesVisible) {
        this.context = context;
        this.actionListener = actionListener;
        this.checkboxesVisible = checkboxesVisible;
        textHelper = new ResourceProvider(context);
    }

    // Lists every node, followed by the children of the expanded ones
    private List<AreaNode> flattenAreas(List<AreaNode> nodes) {
        // For nodes A (expanded, children A1 and A2) and B (collapsed, child B1) the result is A,
        // A1, A2, B; A1's own children appear only if A1 is expanded too.
        List<AreaNode> flat = new ArrayList<>();
        for (AreaNode node : nodes) {
            flat.add(node);
            if (node.expanded) {
                flat.addAll(flattenAreas(node.children));
            }
        }
        return flat;
    }

    private void onCheckboxClick(ViewHolder holder, View view) {

        // The position is NO_POSITION while the holder is detached or waiting for a relayout, so
        // returning early avoids calling areas.get with -1.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        AreaNode node = areas.get(adapterPosition);

        if ((actionListener != null) && (node != null)) {
            // The call is picked from the node's current state: a selected node asks to be
            // unchecked, and an unselected one asks to be checked.
            if (node.selected) {
                actionListener.onAreaUnchecked(this, node);
            }
            else {
                actionListener.onAreaChecked(this, node);
            }
        }
    }

    private void onToggleClick(ViewHolder holder, View view) {

        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        AreaNode node = areas.get(adapterPosition);

        if ((actionListener != null) && (node != null)) {
            if (node.expanded) {
                actionListener.onAreaCollapsed(this, node);
            }
            else {
                actionListener.onAreaExpanded(this, node);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaNode node = areas.get(position);
        if (node == null) {
            return;
        }

        // The indent grows with depth: with a 16 px level margin, a node at depth 2 gets 32 px of
        // left padding and a node at depth 0 gets none.
        int padding = (int) (node.depth * context.getResources().getDimension(R.dimen.margin_areaslist_hierarchylevel));
        holder.contentLayout.setPadding(padding, 0, 0, 0);

        holder
            .checkboxLayout
            .setChecked(node.selected, false);

        holder
            .checkboxLayout
            .setVisibility(checkboxesVisible ? View.VISIBLE : View.GONE);

        holder
            .titleTextView
            .setText(node.area.getLocalizedName());

        holder
            .chevronImageView
            .setImageResource(node.expanded ? R.drawable.general_chevrondown : R.drawable.general_chevronright);

        // Only the last row hides its separator; INVISIBLE keeps the space it takes.
        holder
            .separatorView
            .setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // A node without children gets an invisible toggle that still takes its space, so titles
        // at one depth stay aligned and a leaf offers nothing to expand.
        holder
            .toggleLayout
            .setVisibility(node.children.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        int titleId = node.selected
            ? R.string.general_accessibilityoptionchecked
            : R.string.general_accessibilityoptionunchecked;

        // The spoken description joins the area name and the checked or unchecked label, because
        // the row takes the click, not the checkbox.
        holder
            .itemView
            .setContentDescription(textHelper.formatForAccessibility(node.area.getLocalizedName() + " - " + textHelper.getString(titleId)));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_areaslist, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // A tap anywhere on the row toggles selection, while the toggle area has its own listener
        // for expanding and collapsing; the holder is captured so that the position is read at
        // click time, not at creation.
        holder.itemView.setOnClickListener(v -> onCheckboxClick(holder, v));
        holder.toggleLayout.setOnClickListener(v -> onToggleClick(holder, v));
        return holder;
    }

    public void setAreas(List<AreaNode> areas) {
        this.areas = flattenAreas(areas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public interface AreaActionListener {
        void onAreaChecked(AreasListAdapter source, AreaNode node);
        void onAreaUnchecked(AreasListAdapter source, AreaNode node);
        void onAreaExpanded(AreasListAdapter source, AreaNode node);
        void onAreaCollapsed(AreasListAdapter source, AreaNode node);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_itemareaslist_content)
        LinearLayout contentLayout;
        @BindView(R.id.layout_itemareaslist_checkbox)
        AnimatedCheckbox checkboxLayout;
        @BindView(R.id.textview_itemareaslist_title)
        TextView titleTextView;
        @BindView(R.id.layout_itemareaslist_toggle)
        RelativeLayout toggleLayout;
        @BindView(R.id.imageview_itemareaslist_chevron)
        ImageView chevronImageView;
        @BindView(R.id.view_itemareaslist_separator)
        View separatorView;

        private ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
