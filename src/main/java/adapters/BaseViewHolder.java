package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row whose ButterKnife-annotated views are bound from the row view on construction.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Binding runs before the subclass constructor body, so subclasses can already use their bound
     * views there.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
