/*
 * Reserves a gap below each item except the one at the last adapter position, then paints a filled
 * rectangle into each gap across the list's padded width. getItemOffsets and onDraw use the same
 * height helper and skip the same position, so each painted band matches the space reserved for
 * it.
 */
package com.evredor.translate.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin light grey line under every row of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        paint.setColor(0xFFEEEEEE);
    }

    /**
     * The thickness in pixels is half the display density, rounded, and never below 1. For
     * example, density 3.0 gives round(1.5) = 2, density 1.0 gives round(0.5) = 1, and density
     * 0.75 gives round(0.375) = 0, which is raised to 1.
     */
    private static int height(View view) {
        return Math.max(1, Math.round(view.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height(view));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This is the same last-item test as in getItemOffsets, so no band is drawn where no
            // gap was reserved.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            // The band starts at the child's bottom edge, which is where the reserved offset
            // begins.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height(child), paint);
        }
    }
}
