/*
 * A RecyclerView whose measured height is capped at a size read from its layout attributes. The
 * cap is read once at construction and then applied on every measure pass.
 */
package com.evredor.component.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero or less means no cap. The one-argument constructor never reads attributes, so for that
     * path it stays 0.
     */
    private int mMaxHeight = 0;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension can also return the negative match_parent or wrap_content constants,
        // and these leave the cap off.
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight);
        array.recycle();
    }

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;

        if (mMaxHeight > 0) {
            // Replaces the parent's spec rather than combining with it. With a 300px cap, 500px of
            // rows measure 300 and 100px of rows measure 100.
            newHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                    MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }
}
