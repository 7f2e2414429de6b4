/*
 * CardView whose height is tied to its width through a ratio read from the RatioCardView
 * styleable. Layout inflation fails with an exception when that ratio is missing or zero.
 */
package com.evredor.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.evredor.R;

/**
 * 带有长宽比的CardView
 */
public class RatioCardView extends CardView {

    private float mAspectRatio;

    public RatioCardView(Context context) {
        this(context, null);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RatioCardView, defStyleAttr, 0);
        // Index 0 of the RatioCardView styleable, with a default of 0, so an unset attribute
        // throws below.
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
            // Example: width 600 with ratio 1.5 gives height 900, producing a card taller than it
            // is wide.
            int height = (int) (width * mAspectRatio);
            // Exact specs pin the card to this size whatever its content measures.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
