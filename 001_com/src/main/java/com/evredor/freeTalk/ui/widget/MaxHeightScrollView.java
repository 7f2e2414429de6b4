/*
 * A ScrollView whose height is capped by a maxHeight attribute that is read at construction and
 * applied on every measure pass.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.evredor.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * In pixels; stays 0 when the view is built with only a Context or shown in the layout editor,
     * because init is skipped in both cases.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.isInEditMode())
            this.init(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!this.isInEditMode())
            this.init(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        if (!this.isInEditMode())
            this.init(context, attrs);
    }

    private void init(Context paramContext, AttributeSet paramAttributeSet) {
        if (paramAttributeSet != null) {
            TypedArray tArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.MaxHeightScrollView);
            // Reads the first attribute of the styleable as a pixel size, falling back to 200 px
            // when it is absent.
            this.maxHeight = tArray.getDimensionPixelSize(0, 200);
            tArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, so the view may be at most
        // maxHeight tall; the height spec from the parent is ignored entirely.
        super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE));
    }
}
