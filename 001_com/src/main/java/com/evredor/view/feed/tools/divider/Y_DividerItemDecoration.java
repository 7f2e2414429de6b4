/*
 * Asks a subclass for a Y_Divider per adapter position and turns its bottom line into both
 * reserved space and paint. getItemOffsets adds the line's width below each item, and onDraw fills
 * exactly that strip, from the child's bottom edge downward, narrowed by the start and end insets.
 * Both call getDivider for the same position, so it must answer the same way each time, or lines
 * and gaps will disagree.
 */
package com.evredor.view.feed.tools.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration whose line under each item is chosen per position by getDivider.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return Dp2Px.convert(context, dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        // A null divider, or hasBottom false, reserves nothing.
        outRect.set(0, 0, 0, divider != null && divider.hasBottom ? px(divider.bottomWidthDp) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null || !divider.hasBottom) {
                continue;
            }
            // One Paint is shared by all items, so its colour is set again for each.
            paint.setColor(divider.bottomColor);
            int top = child.getBottom();
            // For example, at density 3 a child spanning x 0 to 1080 with 16dp insets gets a strip
            // from x 48 to 1032.
            c.drawRect(child.getLeft() + px(divider.bottomStartPaddingDp), top,
                    child.getRight() - px(divider.bottomEndPaddingDp), top + px(divider.bottomWidthDp), paint);
        }
    }
}
