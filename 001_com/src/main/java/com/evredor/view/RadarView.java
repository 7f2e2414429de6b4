/*
 * Draws a five-axis radar chart in a square view: five nested dashed pentagons over a fixed-colour
 * filled outer pentagon, a spoke, icon and text label per axis, and a translucent polygon for the
 * five grades. Each onDraw first rebuilds the ring vertices from the measured width into
 * pointList, then the background and result passes read them. setGrades replaces the scores and
 * triggers a redraw. Vertex 0 is at the top and indices run counterclockwise on screen through
 * upper-left, lower-left, lower-right and upper-right, matching the order of Drawable and strings.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;

public class RadarView extends View {

    /**
     * Static, so the pad value 40 written in the constructor is shared by every RadarView created
     * afterwards.
     */
    private static int IMG_DEF_WIDTH = 16;
    private Paint linePaint, backPaint, markPaint, textPaint;
    private int width = 0;
    private int LineColor, backgroundColor, MarkColor, TextColor;
    private int TextSize;
    private int ImageWidth;
    private int maxRadius = 0;
    /**
     * Scores per axis in the same order as Drawable and strings; 0 maps to the innermost ring and
     * 4 to the outermost.
     */
    private float[] grades = new float[5];
    private ArrayList<Point[]> pointList = new ArrayList<Point[]>();
    private int[] Drawable = {R.drawable.img_radar_speak, R.drawable.img_radar_word, R.drawable.icon_radar_listen,
            R.drawable.icon_radar_grammar, R.drawable.icon_radar_read};
    private int[] strings = {R.string.speaking, R.string.word, R.string.listening, R.string.grammar,
            R.string.reading};
    // 图标和文字之间预留出5dp空隙
    private int radarMargin = DensityUtils.dip2px(getContext(), 5);
    private int textSize = 12;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (KuyuApplication.getIsPad()) {
            IMG_DEF_WIDTH = 40;
            radarMargin = DensityUtils.dip2px(getContext(), 6);
            textSize = 14;
        }

        // 获取属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarStyle);
        // Indices are positions within the RadarStyle styleable array: 0 icon size, 1 line colour,
        // 2 mark colour, 3 text colour, 4 text size.
        LineColor = typedArray.getColor(1, Color.parseColor("#eaeaea"));
        backgroundColor = Color.parseColor("#f6a623");// 背景设置为固定的
        MarkColor = typedArray.getColor(2, Color.parseColor("#83b0ff2b"));
        TextColor = typedArray.getColor(3, 0xFFFFFFFF);
        // 图标默认大小为16dp(平板40dp)，字体默认大小为12dp(平板14dp)
        ImageWidth = typedArray.getDimensionPixelSize(0, DensityUtils.dip2px(context,
                IMG_DEF_WIDTH));
        TextSize = typedArray.getDimensionPixelSize(4,
                DensityUtils.dip2px(context, textSize));
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        linePaint.setColor(LineColor);
        // Dash pattern of 12 px drawn and 6 px gap, used for every ring and spoke.
        PathEffect effect = new DashPathEffect(new float[]{12, 6}, 0);
        linePaint.setPathEffect(effect);
        linePaint.setStyle(Paint.Style.STROKE);

        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(backgroundColor);
        backPaint.setStrokeWidth(1);
        backPaint.setStyle(Paint.Style.FILL_AND_STROKE);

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

    private void initPoints() {

        if (!isInEditMode()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // Integer maths, for example width 600 gives maxRadius 150 and ring radii 30, 60, 90, 120,
        // 150.
        maxRadius = width * 3 / 12;// 最大半径为宽的四分之一

        pointList.clear();
        int oneseg = 0;
        // 雷达图分5层显示
        for (int i = 0; i < 5; i++) {
            oneseg = maxRadius * (i + 1) / 5;
            Point[] points = getPoints(oneseg);
            pointList.add(points);
        }
    }

    // 画底色
    private void drawBackgroundColor(Canvas canvas) {
        Path p = new Path();
        // Fills only once initPoints has built all five rings; index 4 is the outermost, so the
        // fill covers the whole chart area.
        if (pointList.size() == 5) {
            Point[] points = pointList.get(4);
            p.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i++) {
                p.lineTo(points[i].x, points[i].y);
            }
            canvas.drawPath(p, backPaint);
        }
        p.close();
    }

    public void setGrades(float[] grades) {
        // Arrays shorter than five are ignored. The array is stored as passed, not copied, so the
        // clamping in drawResult writes back into the caller's array.
        if (grades.length < 5) {
            return;
        }
        this.grades = grades;
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored: the view is always square, sized by the width spec, and
        // every coordinate derives from this width.
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertices are recomputed each frame so they follow the latest width; both drawing passes
        // need pointList to hold five rings.
        initPoints();
        drawBackgroundColor(canvas);
        drawResult(canvas);
    }

    private void drawResult(Canvas canvas) {

        // 画五个等分
        for (int i = 0; i < 5; i++) {
            Path p = new Path();
            Point points[] = pointList.get(i);
            // Starting at vertex 4 and ending the loop at vertex 4 closes each ring.
            p.moveTo(points[4].x, points[4].y);
            for (int j = 0; j < 5; j++) {
                p.lineTo(points[j].x, points[j].y);
            }
            canvas.drawPath(p, linePaint);
        }

        // 图标与顶点之间的间距
        int drawableWidth = DensityUtils.dip2px(getContext(), 10);
        int drawableY, drawableX;

        // 画五个角
        Point[] inpoints = pointList.get(0);
        Point[] outpoints = pointList.get(4);
        for (int i = 0; i < 5; i++) {
            Path p = new Path();
            // Each spoke starts from a point built from the innermost ring, with x midway between
            // vertices 2 and 3 and y midway between vertices 0 and 2. It then runs through inner
            // vertex i to outer vertex i.
            p.moveTo(inpoints[2].x + (inpoints[3].x - inpoints[2].x) / 2, inpoints[0].y + (inpoints[2].y - inpoints[0].y)
                    / 2);
            p.lineTo(inpoints[i].x, inpoints[i].y);
            p.lineTo(outpoints[i].x, outpoints[i].y);
            canvas.drawPath(p, linePaint);
            String mString = getContext().getString(strings[i]);
            int textWidth = (int) textPaint.measureText(mString);
            // A label block is the icon, the gap and the text side by side. Its height is the
            // taller of icon and text, which side labels use to centre on their vertex.
            int stringWidth = ImageWidth + textWidth + radarMargin;
            int height = ImageWidth > TextSize ? ImageWidth : TextSize;
            switch (i) {
                case 0:
                    // Top label is centred horizontally over vertex 0, with the text baseline
                    // drawableWidth above the vertex.
                    drawableX = outpoints[i].x - stringWidth / 2;
                    drawableY = outpoints[i].y - drawableWidth - TextSize;
                    // 图片Y轴起点:顶点Y坐标-图片与顶点的间距-文字高度
                    drawIcon(Drawable[0], drawableX, drawableY, canvas);
                    canvas.drawText(mString, drawableX + ImageWidth + radarMargin, outpoints[i].y
                            - drawableWidth, textPaint);
                    break;
                case 1:
                    drawableX = outpoints[i].x - stringWidth - drawableWidth;
                    // 图标与文字中较高者的中线对齐顶点
                    drawableY = outpoints[i].y - height / 2;
                    drawIcon(Drawable[1], drawableX, drawableY, canvas);
                    canvas.drawText(mString, drawableX + ImageWidth + radarMargin, drawableY + TextSize,
                            textPaint);
                    break;
                case 2:
                    // The lower-left label ends at the vertex x and the lower-right one (case 3)
                    // starts there. Both sit drawableWidth below the vertex, with the text
                    // baseline one TextSize under the icon top.
                    drawableX = outpoints[i].x - stringWidth;
                    drawableY = outpoints[i].y + drawableWidth;
                    drawIcon(Drawable[2], drawableX, drawableY, canvas);
                    canvas.drawText(mString, drawableX + ImageWidth + radarMargin, drawableY
                            + TextSize, textPaint);
                    break;
                case 3:
                    drawableX = outpoints[i].x;
                    drawableY = outpoints[i].y + drawableWidth;
                    drawIcon(Drawable[3], drawableX, drawableY, canvas);
                    canvas.drawText(mString, drawableX + ImageWidth + radarMargin, drawableY
                            + TextSize, textPaint);
                    break;
                case 4:
                    drawableX = outpoints[i].x + drawableWidth;
                    // 图标与文字中较高者的中线对齐顶点
                    drawableY = outpoints[i].y - height / 2;
                    drawIcon(Drawable[4], drawableX, drawableY, canvas);
                    canvas.drawText(mString, drawableX + ImageWidth + radarMargin, drawableY + TextSize,
                            textPaint);
                    break;
            }
        }
        Path p = new Path();
        int isData = 0;
        for (int i = 0; i < grades.length; i++) {

            // The compound assignment truncates to int after each addition. The polygon is filled
            // only if this sum ends positive, so the all-zero default grades draw no mark.
            isData += grades[i];

            if (grades[i] > 4) {
                this.grades[i] = 4;
            }

            // The radius (grade + 1) * maxRadius / 5 puts grade 0 on the innermost ring and grade
            // 4 on the outer one; with maxRadius 150, grade 2 gives 90.
            float px = getPointX((grades[i] + 1) * maxRadius / 5, i);
            float py = getPointY((grades[i] + 1) * maxRadius / 5, i);
            if (i == 0) {
                // The path starts at the axis 4 point, so the final lineTo back to axis 4 closes
                // the polygon.
                p.moveTo(getPointX((grades[4] + 1) * maxRadius / 5, 4), getPointY((grades[4] + 1) * maxRadius / 5, 4));
            }

            p.lineTo(px, py);
        }
        if (isData > 0) {
            canvas.drawPath(p, markPaint);
        }

        p.close();
    }

    /**
     * 图标在canvas上的指定位置进行绘制
     *
     * @param imgId：drawable资源普通id
     * @param x:起始X位置
     * @param y:起始Y位置
     * @param canvas:画布
     */
    private void drawIcon(int imgId, int x, int y, Canvas canvas) {
        try {
            // Failures such as a missing resource are printed and only that icon is skipped, so
            // the rest of the chart still draws.
            android.graphics.drawable.Drawable drawable = getContext().getResources().getDrawable(imgId);
            drawable.setBounds(x, y, ImageWidth + x, ImageWidth + y);
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Point[] getPoints(int oneseg) {
        Point[] points = new Point[5];
        for (int i = 0; i < 5; i++) {
            Point point = getPoint(oneseg, i);
            points[i] = point;
        }
        return points;
    }

    private float getPointX(float radius, float n) {
        // Same x as getPoint but with a float radius, so grade points are not rounded to whole
        // pixels. Axes are 72 degrees apart.
        return (float) (width / 2 - radius * Math.sin(Math.PI * 2 / 5 * n));
    }

    private float getPointY(float radius, float n) {
        // Simplifies to width / 2 + offset - radius * cos(angle), where the centre is pushed down
        // by offset = (int)(maxRadius * (1 - cos 30°)). For example, width 600 gives offset 20 and
        // centre (300, 320).
        return (float) (width / 2 - radius + (int) (maxRadius - maxRadius * Math.cos(Math.PI / 6)) + radius
                - radius * Math.cos(Math.PI * 2 / 5 * n));
    }

    private Point getPoint(int oneseg, int i) {

        int cx = width / 2;
        // cy + oneseg is the chart centre y. With width 600 and oneseg 150, vertex 0 lands at
        // (300, 170) and vertex 1, after int truncation, at (157, 273).
        int cy = width / 2 - oneseg + (int) (maxRadius - maxRadius * Math.cos(Math.PI / 6));

        Point point = new Point();
        point.x = (int) (cx - oneseg * (Math.sin(Math.PI * 2 / 5 * i)));
        point.y = (int) (cy + oneseg - oneseg * (Math.cos(Math.PI * 2 / 5 * i)));
        return point;
    }

}
