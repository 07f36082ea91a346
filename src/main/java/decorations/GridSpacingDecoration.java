package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts even gaps between the cells of a grid: horizontalSpacing between neighbouring columns and
 * verticalSpacing between rows, none along the outer edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Without a GridLayoutManager every item is a row of one column, so only the top gap
        // applies.
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Each cell gives up part of the gap on both sides, so all columns keep the same width.
        outRect.left = column * horizontalSpacing / spanCount;
        // With spacing 30 and 3 columns the (left, right) offsets are (0,20), (10,10) and (20,0):
        // every gap is 30 and every cell gives up 20. Integer division can leave cells a pixel
        // apart: spacing 10 gives 7, 7 and 6.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Only rows after the first get a gap, so there is none at the top or bottom edge.
        outRect.top = row > 0 ? verticalSpacing : 0;
        outRect.bottom = 0;
    }
}
