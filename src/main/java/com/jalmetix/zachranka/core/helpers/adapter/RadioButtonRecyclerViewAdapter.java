/*
 * Shows SelectableItem rows as radio buttons in a RecyclerView, where a tap selects one row and
 * clears every other selected row. Holders are inflated with a click handler and bound from the
 * items list. onItemClicked rewrites that list and asks for a rebind of each row it touched. A
 * clicked row, or one requested through focusItem, waits in pendingFocusPosition until its next
 * bind, which posts an accessibility focus event. Context and resources must be injected before
 * any row is created or bound.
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

import com.jalmetix.zachranka.core.helpers.ui.RadioButtonLayout;

import hu.mentok.eletmento.R;

import java.util.Collections;
import java.util.List;

import resources.ResourceProvider;

import selection.SelectableItem;

import adapters.BaseViewHolder;

public class RadioButtonRecyclerViewAdapter extends RecyclerView.Adapter<RadioButtonRecyclerViewAdapter.ViewHolder>
{
    Context           context;
    public ResourceProvider resources;
    public  boolean   selectable      = true;
    /**
     * Replaced wholesale by setItems; onItemClicked calls set on it, so the list passed in must
     * allow that.
     */
    private List<SelectableItem> items = Collections.emptyList();
    private OnItemSelectListener listener;
    private boolean   alert           = false;
    private boolean   lastItemDivider = false;
    private Integer   pendingFocusPosition = null;

    @Override
    public RadioButtonRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // The layout variant follows the alert flag at the moment the holder is created.
        View view = LayoutInflater.from(context)
                                  .inflate(alert ? R.layout.item_general_radiobuttonalert
                                                 : R.layout.item_general_radiobutton, parent, false);
        RadioButtonRecyclerViewAdapter.ViewHolder holder = new RadioButtonRecyclerViewAdapter.ViewHolder(view);

        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(RadioButtonRecyclerViewAdapter.ViewHolder holder, int position)
    {
        SelectableItem item  = items.get(position);
        String         title = item.getOption()
                                   .descriptionRes() != null ? resources.getString(
                item.getOption()
                    .descriptionRes()) : item.getOption()
                                               .description();

        holder.radioButtonLayout.bindViews();
        holder.radioButtonLayout.setTitle(title);

        // lastItemDivider is only ever false in this class, so the last row hides its separator
        // and every other row shows one.
        if (position == getItemCount() - 1 && !lastItemDivider)
        {
            holder.radioButtonLayout.hideSeparator();
        }
        else
        {
            holder.radioButtonLayout.showSeparator();
        }
        holder.radioButtonLayout.setSelected(item.isSelected());
        holder.itemView.setContentDescription(
                resources.formatForAccessibility(title + " - " + resources.getString(
                    item.isSelected() ? R.string.general_accessibilityoptionchecked
                                      : R.string.general_accessibilityoptionunchecked)));

        // Reset first so the focus event fires once; it is sent 250 ms later through this thread's
        // looper, falling back to the main looper.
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

    private void onItemClicked(RadioButtonRecyclerViewAdapter.ViewHolder holder, View v)
    {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        int            position    = holder.getAdapterPosition();
        SelectableItem item        = items.get(position);
        // Tapping a row that is already selected does nothing, not even a listener call, so a
        // selection cannot be cleared by tapping it.
        if (item.isSelected()) return;
        SelectableItem updatedItem = item.withSelected(!item.isSelected());
        if (selectable)
        {
            pendingFocusPosition = position;
            items.set(pendingFocusPosition, updatedItem);
            // With rows A (selected), B and C, tapping C selects C; then row 0 is cleared and
            // rebound, row 1 is skipped, and row 2 is rebound.
            for (int i = 0; i < items.size(); i++)
            {
                SelectableItem curItem = items.get(i);
                if (i != pendingFocusPosition)
                {
                    if (!curItem.isSelected())
                    {
                        continue;
                    }
                    items.set(i, curItem.withSelected(false));
                }
                notifyItemChanged(i);
            }
        }
        // The listener gets the newly selected copy even when selectable is false and the list was
        // left unchanged.
        if (listener != null)
        {
            listener.onItemSelected(this, updatedItem);
        }
    }

    private static void sendFocusEvent(RadioButtonRecyclerViewAdapter.ViewHolder holder)
    {
        holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Lets a caller move accessibility focus to a row: notifyItemChanged rebinds that row, and its
     * bind posts the focus event.
     */
    public void focusItem(int index)
    {
        pendingFocusPosition = index;
        notifyItemChanged(index);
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

    public void setListener(OnItemSelectListener listener)
    {
        this.listener = listener;
    }

    static class ViewHolder extends BaseViewHolder
    {

        @BindView(R.id.layout_itemradiobutton_radiobutton)
        RadioButtonLayout radioButtonLayout;

        private ViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public interface OnItemSelectListener
    {
        void onItemSelected(RadioButtonRecyclerViewAdapter adapter, SelectableItem item);
    }
}
