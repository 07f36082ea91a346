/*
 * Fills a text row with a name and a value, and shows the row's bottom separator only when a
 * visible row follows. The three view fields are filled by the matching _ViewBinding class and
 * must be bound before bind runs.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import hu.mentok.eletmento.R;

import app.poidetail.PoiDetailBinder;
import app.poidetail.PoiDetailViewHolder;
import app.poidetail.TextItem;

public class PoiDetailTextItemViewHolderBinder implements PoiDetailBinder<TextItem> {
	@BindView(R.id.textview_itempoidetailtext_title)
	TextView titleTextView;
	@BindView(R.id.textview_itempoidetailtext_content)
	TextView contentTextView;
	@BindView(R.id.view_itempoidetailtext_separator)
	View separatorView;
	
	@Override
	public void bind(final PoiDetailViewHolder<TextItem> viewHolder, final TextItem item, boolean isNextVisible) {
		titleTextView.setText(item.getName());
		contentTextView.setText(item.getValue());
		
		// INVISIBLE rather than GONE keeps the separator's space, so the row height does not
		// change with the next row's visibility.
		separatorView.setVisibility(isNextVisible ? View.VISIBLE : View.INVISIBLE);
	}
}
