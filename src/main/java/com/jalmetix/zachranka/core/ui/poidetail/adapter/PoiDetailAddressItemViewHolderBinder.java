/*
 * Fills one row of the POI detail view from an AddressItem with a title, a value, an icon and a
 * navigate button, and shows the separator only when hasNext says another row follows.
 * PoiDetailAddressItemViewHolderBinder_ViewBinding sets its view fields before bind runs, and
 * button clicks go to the NavigateListener passed to the constructor.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import hu.mentok.eletmento.R;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import app.poidetail.AddressItem;
import app.poidetail.PoiDetailBinder;
import app.poidetail.PoiDetailViewHolder;

public class PoiDetailAddressItemViewHolderBinder implements PoiDetailBinder<AddressItem> {

    @BindView(R.id.textview_itempoidetailaddress_title)
    TextView titleTextView;

    @BindView(R.id.textview_itempoidetailaddress_content)
    TextView contentTextView;

    @BindView(R.id.imageview_itempoidetailaddress_icon)
    ImageView imageView;

    @BindView(R.id.button_itempoidetailaddress_navigate)
    AutoBackgroundButton navigateButton;

    @BindView(R.id.view_itempoidetailaddress_separator)
    View separatorView;

    private NavigateListener navigateListener;
    /**
     * One listener instance per binder, attached again on every bind rather than created again.
     */
    private View.OnClickListener clickListener = v -> {
        onNavigateClicked(v);
    };

    /**
     * A null listener is allowed, and clicks are then ignored.
     */
    public PoiDetailAddressItemViewHolderBinder(NavigateListener navigateListener) {
        this.navigateListener = navigateListener;
    }

    private void onNavigateClicked(View v) {
        if (navigateListener != null) {
            navigateListener.onNavigate();
        }
    }

    @Override
    public void bind(PoiDetailViewHolder<AddressItem> viewHolder, AddressItem data, boolean hasNext) {
        titleTextView.setText(data.getName());
        contentTextView.setText(data.getValue());
        imageView.setImageResource(data.getIcon());
        separatorView.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
        navigateButton.setOnClickListener(clickListener);
    }

    /**
     * onNavigate takes no arguments, so the bound AddressItem is not passed to the callback.
     */
    public interface NavigateListener {
        void onNavigate();
    }
}
