/*
 * Reserves a strip below every row of a RecyclerView and paints it as a divider. getItemOffsets
 * pushes each following row down by the divider height, and onDraw fills exactly that gap under
 * each child currently attached, so both must use the same height for the line to sit in the space
 * made for it.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal line under every row of a vertical list: height in px, left/right margins and colour
 * (1 px light grey by default).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        // Defaults are a 1 px line, no margins and opaque light grey.
        this(null, 1, 0, 0, 0xFFEAEAEA);
    }

    public DividerItemDecoration(Context context) {
        this(context, 1, 0, 0, 0xFFEAEAEA);
    }

    public DividerItemDecoration(Context context, int marginLeft, int marginRight) {
        this(context, 1, marginLeft, marginRight, 0xFFEAEAEA);
    }

    public DividerItemDecoration(Context context, int height, int marginLeft, int marginRight, int color) {
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so the next row starts height pixels lower; with height 0
        // no gap and no line appear.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // Left and right are the same for every row: with width 1080, no padding and margins of
        // 30, the line runs from x 30 to 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts below the child's bottom margin, which is where the reserved gap
            // begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
