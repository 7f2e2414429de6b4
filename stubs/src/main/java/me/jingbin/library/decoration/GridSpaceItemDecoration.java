// Stand-in for ByRecyclerView (me.jingbin.library.decoration): equal gaps between the cells of a grid list.
package me.jingbin.library.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;
    private int headerNoShowSize;
    private int footerNoShowSize;

    /**
     * @param spacing     gap in px between cells
     * @param includeEdge whether the outer edges of the grid get the gap too
     */
    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /** The first {@code headerNoShowSize} and last {@code footerNoShowSize} items get no gap. */
    public GridSpaceItemDecoration setNoShowSpace(int headerNoShowSize, int footerNoShowSize) {
        this.headerNoShowSize = headerNoShowSize;
        this.footerNoShowSize = footerNoShowSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position < headerNoShowSize || position >= count - footerNoShowSize) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int index = position - headerNoShowSize;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            spanCount = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            index = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount)
                    - grid.getSpanSizeLookup().getSpanGroupIndex(headerNoShowSize, spanCount);
            index = index * spanCount + column;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else {
            column = 0;
        }
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (index < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = index >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
