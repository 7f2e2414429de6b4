/*
 * Draws one horizontal divider under each of lineCount rows of fixed height on top of a
 * RecyclerView's children. The divider colour and thickness come from XML attributes. The row
 * height and margin come from dimension resources. The view's height is forced to lineCount times
 * the row height. setLineCount triggers a new measure, and onSizeChanged records the width each
 * line spans.
 */
package com.evredor.course.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

/**
 * 自定义分割线（横线）RecyclerView
 */

public class HDividerRecyclerView extends RecyclerView {

    private Paint paint;    //画笔
    private int color;    //分隔线的颜色
    private float dividerHeight;    //分隔线的高度
    private float itemHeight;   //item的高度值
    private float itemMarginTop;    //item的上margin值
    private float itemMarginBottom;    //item的下margin值
    private float lineHeight;   //每行的高度
    private int lineCount;    //行数
    private int width;   //测量的宽度

    public HDividerRecyclerView(Context context) {
        this(context, null);
    }

    public HDividerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HDividerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HDividerRecyclerView);
        // Attributes are read by index 0 and 1 of the styleable, with 0 as the default for a
        // missing colour or thickness.
        color = a.getColor(0, 0);
        dividerHeight = a.getDimension(1, 0);
        a.recycle();
        itemHeight = context.getResources().getDimension(R.dimen.study_sytem_make_sentence_item_height);
        itemMarginTop = context.getResources().getDimension(R.dimen.dp14) / 2;
        itemMarginBottom = context.getResources().getDimension(R.dimen.dp14) / 2;
        // One row is the item height plus the full dp14 margin, the top and bottom halves added
        // together.
        lineHeight = context.getResources().getDimension(R.dimen.study_sytem_make_sentence_item_height)
                + context.getResources().getDimension(R.dimen.dp14);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stays 0 until the first size change, so lines drawn before layout have no length.
        width = w;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming height spec is ignored. With lineCount 0 the view measures to zero height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) (lineCount * lineHeight), MeasureSpec.EXACTLY));
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);   //抗锯齿
        paint.setStrokeWidth(dividerHeight);
        paint.setColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Dividers are drawn after the children so they appear on top of the items.
        super.dispatchDraw(canvas);
        drawHorizontalDivider(canvas);
    }

    /**
     * 绘制横向的分隔线
     */
    private void drawHorizontalDivider(Canvas canvas) {
        for (int i = 0; i < lineCount; i++) {
            // With equal half-margins m, this reduces to i*lineHeight + itemHeight + m -
            // dividerHeight/2. For example, itemHeight 40, m 7 and divider 2 give y values of 46
            // and 100, exactly one lineHeight of 54 apart. Subtracting half the thickness puts the
            // stroke's lower edge at i*lineHeight + itemHeight + m.
            float lineMarginY = itemMarginTop * i + itemHeight * (i + 1) + itemMarginBottom * (i + 1) - dividerHeight / 2;
            canvas.drawLine(0, lineMarginY, width, lineMarginY, paint);
        }
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        // A new count changes the forced height, so a layout pass is requested to run onMeasure
        // again.
        requestLayout();
    }
}
