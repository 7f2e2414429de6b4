/*
 * A card view whose height is forced to a fixed multiple of its measured width, so it keeps the
 * same proportions at any width; the computed height is also written back into its layout params.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

/**
 * 自定义模块卡片
 */
public class AspectRatioCardView extends CardView {


    /**
     * Height-to-width factor: a card measured 300 px wide becomes 360 px tall.
     */
    private float ratio = 1.2f;

    public AspectRatioCardView(Context context) {
        this(context, null);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int height = (int) (getMeasuredWidth() * ratio);
            setMeasuredDimension(getMeasuredWidth(), height);

            //同步修改LayoutParams的高度
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            // setLayoutParams requests a new layout, keeping the params in step with the measured
            // height.
            setLayoutParams(params);
        }
    }
}
