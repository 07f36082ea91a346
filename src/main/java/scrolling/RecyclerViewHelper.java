package scrolling;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers for lists.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /**
     * Scrolls the list so that the item at position is shown; a missing list or a position
     * outside the list does nothing.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        // A list with no adapter yet is ignored, as it has no positions.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        // Valid positions run from 0 to itemCount − 1; an empty adapter never scrolls.
        if (position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }
}
