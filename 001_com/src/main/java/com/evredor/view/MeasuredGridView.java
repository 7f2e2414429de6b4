/*
 * A grid view that measures itself to the full height of its content rather than a scrollable
 * window.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * gridview自适应显示元素
 * </p>
 * 复写onMeasure设置内容显示最大view高度
 */
public class MeasuredGridView extends GridView {

    public MeasuredGridView(Context context) {
        this(context, null);
    }

    public MeasuredGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MeasuredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST limit of Integer.MAX_VALUE >> 2, which still fits the measure spec's size
        // bits, lets GridView measure every row.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
