/*
 * RelativeLayout whose height is forced to its width times a ratio read from the AspectRatioView
 * styleable. Construction throws if the ratio is absent or zero.
 */
package com.evredor.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evredor.R;

/**
 * 带有长宽比的RelativeLayout
 */
public class AspectRatioRelativeLayout extends RelativeLayout {

    private float mAspectRatio;

    public AspectRatioRelativeLayout(Context context) {
        this(context, null);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.AspectRatioView, defStyleAttr, 0);
        // Reads the first attribute of the styleable, with a default of 0, so an unset ratio fails
        // the check below.
        mAspectRatio = ta.getFloat(0, 0);
        if (mAspectRatio == 0) {
            throw new IllegalArgumentException(
                    "You must specify an aspect ratio when using AspectRatioView.");
        }

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The ratio is height over width. For example, width 1080 with ratio 0.5625 gives
            // 607.5, which is truncated to 607.
            int height = (int) (width * mAspectRatio);
            // Both specs are EXACTLY, so the layout takes exactly width by height whatever its
            // children request.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
