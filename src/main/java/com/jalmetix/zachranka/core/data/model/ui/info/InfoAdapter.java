/*
 * RecyclerView adapter that renders info items as grid tiles. Each tile shows the item's title and
 * an icon: the local display item's icon if present, else one loaded from the icon URL, else a
 * web-page drawable. Clicks go to the injected InfoPresenter with the item at the holder's current
 * position. The list starts empty and is replaced whole by setItems.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseViewHolder;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalmetix.zachranka.core.helpers.ui.GridTileLayout;

import hu.mentok.eletmento.R;

import items.InfoListItem;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.load.model.GlideUrl;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
  class ViewHolder extends BaseViewHolder {
    @BindView(R.id.layout_itemgridtile)
    public GridTileLayout gridTileLayout;

    private ViewHolder(View itemView) {
      super(itemView);
    }
  }

  @Inject InfoPresenter presenter;

  @Inject Context context;

  /**
   * Starts as an immutable empty list so counting works before setItems. The list passed to
   * setItems is kept as given, not copied.
   */
  private List<InfoListItem> items = Collections.emptyList();

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    InfoListItem info = items.get(position);
    viewHolder.gridTileLayout.bindViews();
    viewHolder.gridTileLayout.titleTextView.setText(info.getTitle());
    // Any pending Glide request on this recycled view is cleared first, so an old URL load cannot
    // finish later and overwrite the new icon.
    Glide.with(context).clear(viewHolder.gridTileLayout.iconImageView);
    // A display item wins over an icon URL, and the placeholder stays until the URL load
    // completes.
    if (info.getDisplayItem() != null) {
      viewHolder.gridTileLayout.iconImageView.setImageResource(info.getDisplayItem().getIcon());
    } else if (info.getIconUrl() != null) {
      Glide.with(context)
          .load(new GlideUrl(info.getIconUrl()))
          .placeholder(R.drawable.info_webpage)
          .into(viewHolder.gridTileLayout.iconImageView);
    } else {
      viewHolder.gridTileLayout.iconImageView.setImageResource(R.drawable.info_webpage);
    }
  }

  @Override
  public InfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_general_gridtile, parent, false);
    ViewHolder holder = new ViewHolder(v);
    holder.itemView.setOnClickListener(v1 -> onItemClick(holder, v1));
    return holder;
  }

  private void onItemClick(ViewHolder holder, View v) {
    // -1 is RecyclerView's NO_POSITION, seen while a holder is being removed or before layout
    // catches up. Such a click is ignored rather than used as an index.
    if (holder.getAdapterPosition() != -1) {
      presenter.onInfoClicked(items.get(holder.getAdapterPosition()));
    }
  }

  public void setItems(List<InfoListItem> infoItems) {
    this.items = infoItems;
    // Every visible tile is rebound, since no finer change information is given.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
