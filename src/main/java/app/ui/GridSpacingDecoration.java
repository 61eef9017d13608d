package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (px) between the cells of a list or grid of spanCount columns: spacing between
 * rows, edge at the outer sides.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int orientation;
    public final int spacing;
    public final int edge;
    public final int offset;

    public GridSpacingDecoration(int spanCount, int orientation, int spacing, int edge, int offset) {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.spacing = spacing;
        this.edge = edge;
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) + offset;
        int column = position % spanCount;
        outRect.left = column == 0 ? edge : spacing / 2;
        outRect.right = column == spanCount - 1 ? edge : spacing / 2;
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
