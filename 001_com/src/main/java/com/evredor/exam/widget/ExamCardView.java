package com.evredor.exam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public class ExamCardView extends CardView {

    private float ratio = 1.07f;

    public ExamCardView(Context context) {
        this(context, null);
    }

    public ExamCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            // With a width of 300 px and a ratio of 1.07, the height becomes 321, and the cast
            // truncates any fraction.
            int viewHeight = (int) (getMeasuredWidth() * ratio);
            setMeasuredDimension(getMeasuredWidth(), viewHeight);

            // The derived height is also written into the layout params, so the parent sees it as
            // the requested height.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = viewHeight;
            setLayoutParams(params);
        }
    }
}
