/*
 * Fills one row of the POI detail view from a ClickableItem, setting its title, value text and
 * icon, and shows the separator only when hasNext says another row follows.
 * PoiDetailClickableItemViewHolderBinder_ViewBinding sets its views before bind runs.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import hu.mentok.eletmento.R;

import app.poidetail.ClickableItem;
import app.poidetail.PoiDetailBinder;
import app.poidetail.PoiDetailViewHolder;

public class PoiDetailClickableItemViewHolderBinder implements PoiDetailBinder<ClickableItem> {

    @BindView(R.id.textview_itempoidetailclickable_title)
    TextView titleTextView;

    @BindView(R.id.textview_itempoidetailclickable_content)
    TextView contentTextView;

    @BindView(R.id.imageview_itempoidetailclickable_icon)
    ImageView imageView;

    @BindView(R.id.view_itempoidetailclickable_separator)
    View separatorView;

    /**
     * Every view is written on each call, so a reused row shows nothing from its previous item.
     */
    @Override
    public void bind(PoiDetailViewHolder<ClickableItem> viewHolder, ClickableItem data, boolean hasNext) {
        titleTextView.setText(data.getName());
        contentTextView.setText(data.getValue());
        imageView.setImageResource(data.getIcon());
        separatorView.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
    }

}
