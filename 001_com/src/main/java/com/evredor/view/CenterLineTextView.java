/*
 * Draws a lined sheet made of three parts. The first is a set of horizontal rules 32 dp apart down
 * the screen height. The second is a paragraph of grey text laid out so that each of its lines
 * falls in one ruled row, starting at row 6. The third is a date right-aligned in row 8. init
 * fixes sizes from the screen and builds the rule path once, and setContent stores the text and
 * date and triggers a redraw. onDraw then paints the rules, the paragraph and the date before the
 * TextView's own text.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evredor.utils.DensityUtils;

/**
 * 自定义组件(check页段落)
 */
public class CenterLineTextView extends TextView {
    private Context context;
    private TextPaint tvPaint;
    private Paint linePaint;
    private Path linePath;

    private int width = 0;
    private int height = 0;
    private int lineHeight = 0;
    private int lineNum = 0;

    private String content = "";
    private String date = "";

    public CenterLineTextView(Context context) {
        this(context, null);
    }

    public CenterLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.tvPaint = new TextPaint();
        this.linePaint = new Paint();
        init();
    }

    private void init() {
        // Sizes come from the screen, not from measurement: on a 1920-pixel-high screen at density
        // 3, lineHeight is 96 and lineNum is 20, giving rules at y = 0, 96, up to 1824.
        width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(context, 20);
        height = DensityUtils.getScreenHeight();
        lineHeight = DensityUtils.dip2px(context, 32);
        lineNum = height / lineHeight;
        tvPaint.setColor(Color.parseColor("#999999"));
        tvPaint.setStyle(Paint.Style.FILL);
        tvPaint.setTextSize(DensityUtils.dip2px(context, 15));
        tvPaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#d8d8d8"));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1);
        linePath = new Path();
        for (int i = 0; i < lineNum; i++) {
            linePath.moveTo(0, lineHeight * i);
            linePath.rLineTo(width, 0);
        }
    }

    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        float x = DensityUtils.dip2px(context, 22);
        // Integer arithmetic centres the first line in row 6: with lineHeight 96 and text bounds
        // 33 high, y = 576 + 31 = 607.
        float y = lineHeight * (6) + (lineHeight - getTextHeight(content, tvPaint)) / 2;
        // A spacing multiplier of 0 plus an added lineHeight puts every laid-out line exactly one
        // rule apart, and the wrap width leaves a 22 dp margin on each side.
        StaticLayout layout = new StaticLayout(content, tvPaint, width - DensityUtils.dip2px(context, 22) * 2, Layout.Alignment.ALIGN_NORMAL, 0.0F, (float) lineHeight, false);
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(linePath, linePaint);
        drawText(canvas);
        drawDate(canvas);
        super.onDraw(canvas);
    }

    private void drawDate(Canvas canvas) {
        if (TextUtils.isEmpty(date)) {
            return;
        }

        float x = width - getTextWidth(date, tvPaint) - DensityUtils.dip2px(context, 22);
        // drawText takes a baseline, so subtracting the offset from the ninth rule centres the
        // date in the row just above it.
        float y = lineHeight * (9) - (lineHeight - getTextHeight(date, tvPaint)) / 2;
        canvas.drawText(date, x, y, tvPaint);
    }

    public int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public int getTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public void setContent(String content, String date) {
        this.content = content;
        this.date = date;
        invalidate();
    }
}
