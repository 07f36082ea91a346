/*
 * Shows a list of SelectableItem rows as checkboxes in a RecyclerView and toggles them on tap.
 * Rows are inflated with a click handler and filled from the shared items list on bind. A tap goes
 * through onItemClicked, which may rewrite that list and then asks for a rebind.
 * pendingFocusPosition links the two: a click records the row, and that row's next bind posts an
 * accessibility focus event. Context and resources must be injected before the first row is
 * created or bound.
 */
package com.jalmetix.zachranka.core.helpers.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalmetix.zachranka.core.helpers.ui.CheckboxLayout;

import hu.mentok.eletmento.R;

import java.util.Collections;
import java.util.List;

import resources.ResourceProvider;

import selection.SelectableItem;

import adapters.BaseViewHolder;

public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter<CheckboxRecyclerViewAdapter.ViewHolder>
{

    public ResourceProvider resources;
    Context           context;
    public  boolean   selectable          = true;
    /**
     * Starts as an empty immutable list; onItemClicked writes into it with set, so any list handed
     * to setItems must allow replacing elements.
     */
    private List<SelectableItem> items = Collections.emptyList();
    private OnItemChangeListener listener;
    private boolean   alert               = false;
    private boolean   lastItemDivider     = false;
    /**
     * Row that should receive accessibility focus on its next bind; null when there is none.
     */
    private Integer   pendingFocusPosition = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // The alert flag is read when a holder is created, and picks between the alert and the
        // normal checkbox layout.
        View view = LayoutInflater.from(context)
                                  .inflate(alert ? R.layout.item_general_checkboxalert
                                                 : R.layout.item_general_checkbox, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        SelectableItem item  = items.get(position);
        // Prefers the option's string resource id when it has one, otherwise uses the option's
        // plain description.
        String         title = item.getOption()
                                   .descriptionRes() != null ? resources.getString(
                item.getOption()
                    .descriptionRes()) : item.getOption()
                                               .description();

        holder.checkboxLayout.bind();
        holder.checkboxLayout.setTitle(title);
        // With three items and lastItemDivider false, rows 0 and 1 show a separator and row 2
        // hides it; with it true, all three show one.
        if (position == getItemCount() - 1 && !lastItemDivider)
        {
            holder.checkboxLayout.hideSeparator();
        }
        else
        {
            holder.checkboxLayout.showSeparator();
        }
        holder.checkboxLayout.setChecked(item.isSelected(), false);
        holder.itemView.setContentDescription(
                resources.formatForAccessibility(title + " - " + resources.getString(
                    item.isSelected() ? R.string.general_accessibilityoptionchecked
                                      : R.string.general_accessibilityoptionunchecked)));

        // Cleared before posting so later binds of the same row do not refocus it; the event goes
        // out 250 ms later on this thread's looper, or on the main looper if this thread has none.
        if (pendingFocusPosition != null && pendingFocusPosition == position)
        {
            pendingFocusPosition = null;
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(
                    () -> sendFocusEvent(holder), 250);
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    private void onItemClicked(ViewHolder holder, View v)
    {
        // Ignores taps on a holder that has no adapter position, as after its row was removed.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        int            position     = holder.getAdapterPosition();
        SelectableItem item         = items.get(position);
        SelectableItem updatedItem  = item.withSelected(!item.isSelected());
        // When selectable is false, the list and the checkbox stay as they were, yet the listener
        // still receives the toggled copy.
        if (selectable)
        {
            pendingFocusPosition = position;
            items.set(pendingFocusPosition, updatedItem);

            if (holder.checkboxLayout != null)
            {
                holder.checkboxLayout.setChecked(updatedItem.isSelected(), true);
            }
            // The rebind refreshes the content description and, through pendingFocusPosition,
            // posts the focus event.
            notifyItemChanged(position);
        }
        if (listener != null)
        {
            listener.onItemChanged(this, updatedItem);
        }
    }

    private static void sendFocusEvent(ViewHolder holder)
    {
        holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void setItems(List<SelectableItem> items)
    {
        setItemsWithStyle(items, alert);
    }

    public void setItemsWithStyle(List<SelectableItem> items, boolean alert)
    {
        this.items = items;
        this.alert = alert;
        notifyDataSetChanged();
    }

    public void setListener(OnItemChangeListener listener)
    {
        this.listener = listener;
    }

    public void setLastItemDivider(boolean lastItemDivider)
    {
        this.lastItemDivider = lastItemDivider;
    }

    static class ViewHolder extends BaseViewHolder
    {

        @BindView(R.id.layout_itemcheckbox_checkbox)
        CheckboxLayout checkboxLayout;

        private ViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public interface OnItemChangeListener
    {
        void onItemChanged(CheckboxRecyclerViewAdapter adapter, SelectableItem item);
    }
}
