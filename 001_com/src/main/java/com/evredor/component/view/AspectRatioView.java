/*
 * FrameLayout that forces its height to its width times a ratio read from the AspectRatioView
 * styleable. A missing or zero ratio makes the constructor throw.
 */
package com.evredor.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evredor.R;

/**
 * 带有长宽比的View
 */
public class AspectRatioView extends FrameLayout {

    private float mAspectRatio;

    public AspectRatioView(Context context) {
        this(context, null);
    }

    public AspectRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.AspectRatioView, defStyleAttr, 0);
        // Attribute index 0 of the styleable, with a default of 0, so an absent attribute fails
        // the check that follows.
        mAspectRatio = ta.getFloat(0, 0);
        if (mAspectRatio == 0) {
            throw new IllegalArgumentException("You must specify an aspect ratio when using AspectRatioView.");
        }

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 400 with ratio 0.75 gives height 300. Fractions are dropped by the
            // int cast.
            int height = (int) (width * mAspectRatio);
            // Passing exact specs makes FrameLayout measure its children against this fixed box.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
