/*
 * Shows the detail rows of a place in a RecyclerView. Each item's layout resource id is also its
 * view type, so onCreateViewHolder picks a binder by layout. onBindViewHolder passes the item to
 * its holder along with whether any later row is visible. The context and click target are set on
 * fields from outside before any views are created. setItems replaces the whole list and redraws
 * it. Taps on clickable rows, on address rows and on the address row's navigate button all end in
 * the same onItemClicked call on the injected repository.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hu.mentok.eletmento.R;

import java.util.Collections;
import java.util.List;

import app.poidetail.AddressItem;
import app.poidetail.ClickableItem;
import app.poidetail.PoiDetailItem;
import app.poidetail.PoiDetailViewHolder;
import detail.PoiDetailRepository;

public class PoiDetailAdapter extends RecyclerView.Adapter<PoiDetailViewHolder<PoiDetailItem>> {
	/**
	 * Used only to get a LayoutInflater, so it must be set before the first onCreateViewHolder
	 * call.
	 */
	Context context;
	/**
	 * Receives every row tap; it is set from outside through PoiDetailAdapter_MembersInjector.
	 */
	PoiDetailRepository clickListener;
	
	/**
	 * Starts as an empty list so getItemCount returns 0 before setItems is first called.
	 */
	private List<PoiDetailItem> items = Collections.emptyList();
	
	private void onClickableItemClicked(final PoiDetailViewHolder viewHolder, final View view) {
		// The position is NO_POSITION while a holder is being removed or the list is being
		// rebuilt, so such a tap is dropped rather than indexing the list with -1.
		if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
			// The cast relies on items that report the clickable layout being ClickableItem
			// instances, since only holders made for that layout get this listener.
			ClickableItem item = (ClickableItem) items.get(viewHolder.getAdapterPosition());
			clickListener.onItemClicked(item);
		}
	}
	
	private void onAddressItemClicked(final PoiDetailViewHolder viewHolder, final View view) {
		if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
			AddressItem item = (AddressItem) items.get(viewHolder.getAdapterPosition());
			clickListener.onItemClicked(item);
		}
	}
	
	/**
	 * The navigate button of the address row: the same as tapping the address row (the map at the
	 * place).
	 */
	private void onNavigate() {
		// Takes the first AddressItem in list order and stops there; if the list has none, the
		// button does nothing.
		for (PoiDetailItem item : items) {
			if (item instanceof AddressItem) {
				clickListener.onItemClicked((AddressItem) item);
				return;
			}
		}
	}
	
	@Override
	public void onBindViewHolder(final PoiDetailViewHolder<PoiDetailItem> holder, final int position) {
		PoiDetailItem item = items.get(position);
		// search visible items after this one. if it exists, we'll show the separator below this item
		boolean isNextVisible = false;
		// Starting at 0 and skipping indices up to position gives the same result as starting at
		// position + 1. For example, with rows visible, hidden, visible, the row at 0 gets a
		// separator and the row at 2 does not.
		for (int i = 0; i < items.size(); i++) {
			if ((i > position) && items.get(i).isVisible()) {
				isNextVisible = true;
				break;
			}
		}
		// Binding also runs for hidden items, so their views still match the data.
		holder.bind(item, isNextVisible);
		if (item.isVisible()) {
			holder.itemView.setVisibility(View.VISIBLE);
			// New params are set on every bind because holders are recycled: a holder last used
			// for a hidden row still has 0x0 params and would stay collapsed.
			holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			holder.itemView.setVisibility(View.GONE);
			// GONE plus 0x0 params makes a hidden row take no space, while it keeps its adapter
			// position, so visibility can change without changing the list.
			holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
		}
	}
	
	@Override
	public PoiDetailViewHolder<PoiDetailItem> onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// viewType is a layout id (see getItemViewType), so it is inflated directly; attachToRoot
		// is false so the RecyclerView adds the view itself.
		View itemView = inflater.inflate(viewType, parent, false);
		PoiDetailViewHolder holder = null;
		switch (viewType) {
			case R.layout.item_poidetail_clickable: {
				final PoiDetailViewHolder clickableHolder = new PoiDetailViewHolder<>(itemView, new PoiDetailClickableItemViewHolderBinder());
				// The listener captures the holder rather than a position and reads the adapter
				// position at tap time, so a row that moved after binding still maps to the right
				// item.
				clickableHolder.itemView.setOnClickListener(v -> onClickableItemClicked(clickableHolder, v));
				holder = clickableHolder;
				break;
			}
			case R.layout.item_poidetail_openinghours:
				holder = new PoiDetailViewHolder<>(itemView, new PoiDetailOpeningHoursItemViewHolderBinder());
				break;
			case R.layout.item_poidetail_address: {
				// The address binder gets onNavigate as its navigate action, which sends the first
				// address item to the same click target.
				final PoiDetailViewHolder addressHolder = new PoiDetailViewHolder<>(itemView, new PoiDetailAddressItemViewHolderBinder(this::onNavigate));
				addressHolder.itemView.setOnClickListener(v -> onAddressItemClicked(addressHolder, v));
				holder = addressHolder;
				break;
			}
			case R.layout.item_poidetail_text:
				holder = new PoiDetailViewHolder<>(itemView, new PoiDetailTextItemViewHolderBinder());
				break;
			case R.layout.item_poidetail_images:
				holder = new PoiDetailViewHolder<>(itemView, new PoiDetailImagesItemViewHolderBinder());
				break;
			default:
				break;
		}
		return holder;
	}
	
	public void setItems(final List<PoiDetailItem> items) {
		// The list is stored by reference, and notifyDataSetChanged rebinds every row because no
		// per-item change set is computed.
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public int getItemViewType(final int position) {
		// Using the layout id as the view type lets onCreateViewHolder inflate it with no separate
		// mapping table.
		return items.get(position).getLayoutResId();
	}
}
