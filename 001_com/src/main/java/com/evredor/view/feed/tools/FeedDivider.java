/*
 * Supplies the per-item bottom divider for a RecyclerView through the Y_DividerItemDecoration
 * base, which asks getDivider for each position. Items before startPos get a transparent
 * zero-width bottom line, and later items get a 1-wide light grey line, both inset horizontally by
 * a padding computed once in the constructor.
 */
package com.evredor.view.feed.tools;

import android.content.Context;
import android.graphics.Color;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.view.feed.tools.divider.Y_Divider;
import com.evredor.view.feed.tools.divider.Y_DividerBuilder;
import com.evredor.view.feed.tools.divider.Y_DividerItemDecoration;

public class FeedDivider extends Y_DividerItemDecoration {
    private int startPos;
    private int horizontalPaddingDp;

    public FeedDivider(Context context) {
        super(context);
    }

    public FeedDivider(Context context, int startPos) {
        super(context);
        this.startPos = startPos;
        getHPaddingDp(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // With the one-argument constructor, startPos and the padding both stay 0, so every
        // non-negative position takes the grey branch with no inset.
        if (itemPosition < startPos) {

            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, Color.TRANSPARENT, 0, horizontalPaddingDp, horizontalPaddingDp)// 空白线条
                    .create();

        } else {
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0XFFF2F2F2, 1f, horizontalPaddingDp, horizontalPaddingDp)
                    .create();
        }

        return divider;
    }

    private void getHPaddingDp(Context context) {
        float size = context.getResources().getDimension(R.dimen.dp16);
        horizontalPaddingDp = DensityUtils.px2dip(context, size);
    }
}
