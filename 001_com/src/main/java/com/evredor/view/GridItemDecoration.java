/*
 * Spaces the cells of a RecyclerView grid and paints the spaces. getItemOffsets splits
 * horizontalSpan between neighbouring cells by column and adds verticalSpan under each row,
 * optionally leaving out the last row. onDraw calls it again for each attached child and fills the
 * same gaps around that child. Values come only through Builder, which reads dimension and colour
 * resources.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontalSpan between columns, verticalSpan between rows,
 * painted in the given colour; with showLastLine a gap is left under the last row too.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder b) {
        horizontalSpan = b.horizontalSpan;
        verticalSpan = b.verticalSpan;
        showLastLine = b.showLastLine;
        paint.setColor(b.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager, or none at all, counts as one column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        int column = position % spanCount;
        // The last row starts at count minus the size of the final row: with 7 items and 3 columns
        // it is position 6 on, and with 6 items it is position 3 on.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        int left = column * horizontalSpan / spanCount;
        // With a span of 30 and 3 columns, column 0 gets 0 and 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0. Each gap between neighbours adds up to 30, and every cell loses
        // the same width.
        int right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        // No top offset is used, so the gap between rows is the bottom offset of the row above.
        outRect.set(left, 0, right, lastRow && !showLastLine ? 0 : verticalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect r = new Rect();
            getItemOffsets(r, child, parent, state);
            // The three rectangles fill the gap under the child, including its side gaps, then the
            // strip on its left and the strip on its right.
            c.drawRect(child.getLeft() - r.left, child.getBottom(), child.getRight() + r.right, child.getBottom() + r.bottom, paint);
            c.drawRect(child.getLeft() - r.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + r.right, child.getBottom(), paint);
        }
    }

    public static class Builder {

        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /** Gap between columns, as a dimension resource. */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** Gap between rows, as a dimension resource. */
        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            // Without this call the colour stays 0, which Android reads as fully transparent, so
            // the gaps appear but nothing visible is painted.
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
