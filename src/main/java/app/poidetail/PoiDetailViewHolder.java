/*
 * Holds one item view and hands all binding to a PoiDetailBinder; the binder's view fields are
 * bound to this view in the constructor, so bind just passes this holder, the item and the
 * selected flag to the binder.
 */
package app.poidetail;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import resources.ResourceProvider;
import adapters.BaseViewHolder;

public class PoiDetailViewHolder<T extends PoiDetailItem> extends BaseViewHolder {
    
    private final PoiDetailBinder<T> binder;
    public ResourceProvider viewHelper;

    public Context context;

    public PoiDetailViewHolder(View itemView, PoiDetailBinder<T> binder) {
        super(itemView);
        this.binder = binder;
        this.viewHelper =  new ResourceProvider(itemView.getContext());
        this.context = itemView.getContext();

        // The target is the binder, not this holder, so the binder's annotated view fields end up
        // pointing into this itemView.
        ButterKnife.bind(binder, itemView);
    }

    public void bind(T item, boolean selected) {
        binder.bind(this, item, selected);
    }
}
