/*
 * Draws a five-axis radar chart in a square view. It draws five nested pentagon outlines, an icon
 * and a title beside each outer vertex, and a filled polygon for five grades. onMeasure fixes the
 * side to the offered width. Each onDraw rebuilds the ring points from that width before
 * drawResult uses them, so getPoint, getPointX and getPointY all depend on width and maxRadius.
 * setGrades stores the scores and invalidates. The grades start as five zeros, which draw no
 * filled area.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;

/**
 * Description: 五维图
 */

public class PentagoneView extends View {

    /**
     * Side of the square view, set in onMeasure; every vertex is placed around width / 2.
     */
    private int width = 0;
    /**
     * Radius of the outermost ring, 3/10 of width, so the rings span 60% of the side and leave
     * room for the labels.
     */
    private int maxRadius = 0;
    private float[] grades = new float[5];
    /**
     * Five rings of five vertices each, index 0 the innermost; rebuilt on every draw.
     */
    private ArrayList<Point[]> pointList = new ArrayList<>();
    private Paint linePaint, markPaint, textPaint;
    /**
     * Static, so the tablet value written in the constructor stays for every later instance in the
     * process.
     */
    private static int IMG_DEF_WIDTH = 30;
    /**
     * Icon per axis, indexed like the vertices: 0 top, 1 upper left, 2 lower left, 3 lower right,
     * 4 upper right; strings below follow the same order.
     */
    private int[] Drawable = new int[] {
            R.drawable.lang_native,
            R.drawable.lang_expression,
            R.drawable.lang_comprehensive, R.drawable.lang_application,
            R.drawable.lang_logical };
    private int[] strings = new int[] {
            R.string.native_think,
            R.string.language_expression,
            R.string.sentence_comprehension,
            R.string.comprehensive, R.string.language_logic };

    private int LineColor;  //网格颜色
    private int MarkColor;  //数据颜色
    private int TextColor;  //文字颜色
    private int ImageWidth; //图片大小
    private int TextSize;   //文字大小
    /**
     * Field initializers run after the View constructor has stored the context, so getContext()
     * works here.
     */
    private int radarMargin = DensityUtils.dip2px(getContext(), 4);
    private int textSize = 12;

    public PentagoneView(Context context) {
        this(context, null);
    }

    public PentagoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PentagoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(KuyuApplication.getIsPad()) {
            IMG_DEF_WIDTH = 40;
            radarMargin = DensityUtils.dip2px(getContext(), 6);
            textSize = 14;
        }
        // Attribute indices read below are 0 image width, 1 line color, 2 mark color, 3 text color
        // and 4 text size; missing ones fall back to defaults whose dp sizes were just raised for
        // tablets.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadarStyle);
        LineColor = ta.getColor(1, Color.WHITE);
        MarkColor = ta.getColor(2, Color.parseColor("#805ebb5e"));
        TextColor = ta.getColor(3, Color.WHITE);
        ImageWidth = ta.getDimensionPixelSize(0, DensityUtils.dip2px(context, IMG_DEF_WIDTH));
        TextSize = ta.getDimensionPixelSize(4, DensityUtils.dip2px(context, textSize));
        ta.recycle();
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        linePaint.setColor(LineColor);
        linePaint.setStyle(Paint.Style.STROKE);

        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setColor(MarkColor);
        markPaint.setStrokeWidth(3);
        markPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TextSize);
        textPaint.setColor(TextColor);
        textPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Derives maxRadius from the measured width and rebuilds the rings with radii maxRadius / 5 up
     * to maxRadius; with width 1000 they are 60, 120, 180, 240 and 300.
     */
    private void initPoints() {
        if (!isInEditMode()) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        maxRadius = width * 3 / 10;
        pointList.clear();
        for (int i = 0; i < 5; i++) {
            pointList.add(getPoints(((i + 1) * maxRadius) / 5));
        }
    }

    /**
     * Arrays shorter than five are ignored and the old grades stay; the array is kept by
     * reference, so the clamp in drawResult writes into the caller's array.
     */
    public void setGrades(float[] grades) {
        // 五个维度都需要分数
        if(grades.length < 5){
            return;
        }
        this.grades = grades;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the view is always square with side equal to the offered
        // width.
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initPoints();
        drawResult(canvas);
    }

    private void drawResult(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            Path path = new Path();
            Point[] points = pointList.get(i);
            // Starting at vertex 4 and ending with lineTo vertex 4 traces all five edges of each
            // ring.
            path.moveTo(points[4].x, points[4].y);
            for (int j = 0; j < 5; j++) {
                path.lineTo(points[j].x, points[j].y);
            }
            path.close();
            canvas.drawPath(path, linePaint);
        }

        // 最宽字符串的大小
        int widest = ImageWidth;
        float run;
        int x = 0;
        int y = 0;
        int textX = x;
        int textY = y;
        int margin = DensityUtils.dip2px(getContext(), 10);
        Point[] points = pointList.get(4);
        for (int i = 0; i < 5; i++) {
            String strTitle = getContext().getString(strings[i]);
            run = textPaint.measureText(strTitle);
            widest = ((int) run) > widest ? (int) run : widest;
            // 获取相应坐标
            int span = ImageWidth + TextSize + radarMargin;
            switch (i) {
                // Top vertex: the block sits above it, the icon top span + margin above the vertex
                // and the title baseline margin above it.
                case 0:
                    x = points[i].x - widest / 2;
                    y = points[i].y - span - margin;
                    // Centers the title within widest; for example, widest 80 and a title 50 wide
                    // shift it 15 px right.
                    textX = x + (widest > (int) run ? ((widest - (int) run) / 2) : 0);
                    textY = points[i].y - margin;
                    // 画图片
                    drawIcon(Drawable[i], ImageWidth < widest ? (x + (widest - ImageWidth) / 2) : x, y, canvas);
                    // 画文字
                    canvas.drawText(strTitle, textX, textY, textPaint);
                    break;
                case 1:
                    // Left-side vertices put the block's right edge margin to the left of the
                    // vertex; the upper one is centered vertically on the vertex.
                    x = points[i].x - widest - margin;
                    y = points[i].y - span / 2;
                    textX = x + (widest > (int) run ? ((widest - (int) run) / 2) : 0);
                    textY = y + span;
                    // 画图片
                    drawIcon(Drawable[i], ImageWidth < widest ? (x + (widest - ImageWidth) / 2) : x, y, canvas);
                    // 画文字
                    canvas.drawText(strTitle, textX, textY, textPaint);
                    break;
                case 2:
                    x = points[i].x - widest - margin;
                    // The lower-left block starts at the vertex height instead of being centered
                    // on it.
                    y = points[i].y;
                    textX = x + (widest > (int) run ? ((widest - (int) run) / 2) : 0);
                    textY = y + span;
                    // 画图片
                    drawIcon(Drawable[i], ImageWidth < widest ? (x + (widest - ImageWidth) / 2) : x, y, canvas);
                    // 画文字
                    canvas.drawText(strTitle, textX, textY, textPaint);
                    break;
                case 3:
                    // Right-side vertices put the block's left edge margin to the right of the
                    // vertex, with the same vertical rules as the left side.
                    x = points[i].x + margin;
                    y = points[i].y;
                    textX = x + (widest > (int) run ? ((widest - (int) run) / 2) : 0);
                    textY = y + span;
                    // 画图片
                    drawIcon(Drawable[i], ImageWidth < widest ? (x + (widest - ImageWidth) / 2) : x, y, canvas);
                    // 画文字
                    canvas.drawText(strTitle, textX, textY, textPaint);
                    break;
                case 4:
                    x = points[i].x + margin;
                    y = points[i].y - span / 2;
                    textX = x + (widest > (int) run ? ((widest - (int) run) / 2) : 0);
                    textY = y + span;
                    // 画图片
                    drawIcon(Drawable[i], ImageWidth < widest ? (x + (widest - ImageWidth) / 2) : x, y, canvas);
                    // 画文字
                    canvas.drawText(strTitle, textX, textY, textPaint);
                    break;
            }

        }

        Path path2 = new Path();
        // cj is an int, so each += truncates the running sum; five grades of 0.9 leave it at 0 and
        // the fill is skipped.
        int cj = 0;
        for (int i = 0; i < grades.length; i++) {
            cj += grades[i];
            // 超过4分按照4分算
            if(grades[i] > 4) grades[i] = 4;
            // A grade g maps to radius (1 + g) * maxRadius / 5, so 0 lands on the innermost ring
            // and 4 on the outermost; with maxRadius 300, grade 2 gives 180, the third ring.
            float x2 = getPointX(((1 + grades[i]) * maxRadius) / 5, i);
            float y2 = getPointY(((1 + grades[i]) * maxRadius) / 5, i);
            // The polygon starts at axis 4, so the lineTo for axis 4 at the end of the loop brings
            // the outline back to its start, as the grid outlines do.
            if (i == 0) {
                path2.moveTo(getPointX(((1 + grades[4]) * maxRadius) / 5, 4),
                        getPointY(((1 + grades[4]) * maxRadius) / 5, 4));
            }
            path2.lineTo(x2, y2);
        }
        // All-zero grades draw no fill.
        if (cj > 0)
            canvas.drawPath(path2, markPaint);
        path2.close();
    }

    /**
     * Draws the resource in an ImageWidth square with its top left at (x, y); any failure while
     * loading it is printed and that icon is skipped.
     */
    private void drawIcon(int icon, int x, int y, Canvas canvas) {
        Drawable drawable;
        try {
            drawable = getContext().getResources().getDrawable(icon);
            // 设置图片范围
            drawable.setBounds(x, y, ImageWidth + x, ImageWidth + y);
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Point[] getPoints(int radius) {
        Point[] points = new Point[5];
        for (int i = 0; i < 5; i++) {
            points[i] = getPoint(radius, i);
        }
        return points;
    }

    /**
     * @param radius 半径
     * @param i   位置
     * @return Point
     */
    private Point getPoint(int radius, int i) {
        // The center is (width / 2, width / 2 + offset), where offset = (int) (maxRadius * (1 -
        // cos 30°)). Vertex i sits at i * 72° counterclockwise from straight up: x = cx - r sin, y
        // = cy - r cos. With width 1000 and maxRadius 300, the offset is 40, the center is (500,
        // 540) and the outer top vertex is (500, 240).
        int x = width / 2;
        int y = width / 2 - radius + (int) (maxRadius - maxRadius * Math.cos(Math.PI / 6));
        Point point = new Point();
        point.x = (int) (x - radius * Math.sin(i * (2 * Math.PI / 5)));
        point.y = (int) (y + radius - radius * Math.cos(i * (2 * Math.PI / 5)));
        return point;
    }

    /**
     * Float form of getPoint's x, so the grade polygon can use fractional radii.
     */
    private float getPointX(float radius, float i) {
        return (float) ((float) (width / 2) - radius * Math.sin(i * (2 * Math.PI / 5)));
    }

    /**
     * Uses the same int-truncated center offset as getPoint, so grade points line up with the grid
     * rings.
     */
    private float getPointY(float radius, float i) {
        float y = width / 2 - radius;
        return (float) (y + (int) (maxRadius - maxRadius * Math.cos(Math.PI / 6)) + radius
                - radius * Math.cos(i * (2 * Math.PI / 5)));
    }
}
