package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView shown at full height; isOnMeasure is true while it measures, so adapters can skip
 * the costly work of the measuring getView calls.
 */
public class FirstGridView extends GridView {

    public boolean isOnMeasure;

    public FirstGridView(Context context) {
        this(context, null);
    }

    public FirstGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // True from measure until the next layout. Adapters read it to skip heavy work in
        // measuring getView calls.
        isOnMeasure = true;
        // AT_MOST with a huge size makes the grid measure every row at full height. The >>2 keeps
        // the size within MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
