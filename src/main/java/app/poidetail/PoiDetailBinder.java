/*
 * Callback that fills a view holder's views from one item, given whether that item is shown as
 * selected.
 */
package app.poidetail;

public interface PoiDetailBinder<T extends PoiDetailItem> {
    void bind(PoiDetailViewHolder<T> holder, T item, boolean selected);
}
