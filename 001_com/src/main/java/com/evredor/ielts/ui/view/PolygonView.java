/*
 * Draws a filled polygon, four-sided by default, whose vertices lie on evenly spaced spokes from
 * the view center at distances set by percents, then marks each vertex with a small colored dot.
 * onSizeChanged fixes the center and radius, setColor, setCount and setPercents change the look or
 * shape, and each change leads to a redraw through drawRegion.
 */
package com.evredor.ielts.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PolygonView extends View {

    private float radius;//蜘蛛网的半径
    private int centerX;//中心点坐标
    private int centerY;
    private int count = 4;//几边形
    private float angle;//每个角之间的夹角，弧度值
    /**
     * One fraction per vertex scales that vertex's distance from the center: 1 puts it on the
     * radius, 0 at the center.
     */
    private float[] percents;//百分比
    private int borderRadius;//顶点小圆点半径
    private int color;//填充蜘蛛网的颜色
    private Paint paint;//蜘蛛网画笔
    private Paint circlePaint;//顶点圆圈画笔
    private Paint borderPaint;//边界画笔
    /**
     * These are resource ids, not colors; drawRegion resolves one per vertex and cycles with i %
     * 4, so a fifth vertex would reuse the first color.
     */
    private int[] borderColors = {R.color.color_6591f5, R.color.color_f56565, R.color.color_f59265, R.color.color_9065f5};

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        // Index 0 is the first attribute of the PolygonView styleable; without it the fill falls
        // back to a semi-transparent color (alpha 0x80).
        color = ta.getColor(0, Color.parseColor("#80F46878"));
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        borderPaint.setStyle(Paint.Style.STROKE);
        // A full turn divided by the vertex count; with the default 4 the step is π/2 (90°), and
        // setCount recomputes it.
        angle = (float) (Math.PI * 2 / count);
        borderRadius = DensityUtils.dip2px(context, 4);
        // Starts as all zeros, so until setPercents is called every vertex sits on the center and
        // only the dots show.
        percents = new float[count];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRegion(canvas);
        super.onDraw(canvas);
    }

    /**
     * 绘制填充多边形区域
     *
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {
        canvas.save();
        // Turning the canvas 45° counterclockwise about the center moves the default top, left,
        // bottom and right vertices to the four corners.
        canvas.rotate(-45, centerX, centerY);
        paint.setColor(color);
        //计算节点坐标集合
        List<Point> pointList = new ArrayList<>();
        Point point;
        int x, y;
        for (int i = 0; i < count; i++) {
            // Vertex i sits at angle·i + π/2, so the first one points straight up, and y is
            // subtracted because screen y grows downward. For example, with center (100,100),
            // radius 100 and percents[0] = 0.5: x = 100 + 50·cos(π/2) = 100 and y = 100 −
            // 50·sin(π/2) = 50.
            x = (int) (centerX + percents[i] * radius * Math.cos(angle * i + Math.PI / 2));
            y = (int) (centerY - percents[i] * radius * Math.sin(angle * i + Math.PI / 2));
            point = new Point();
            point.set(x, y);
            pointList.add(point);
        }

        Path path = new Path();
        for (int i = 0; i < pointList.size(); i++) {
            if (i == 0) {
                //第一个点需要path.moveto，作为画笔起始位置
                path.moveTo(pointList.get(i).x, pointList.get(i).y);
            } else {
                //path.moveTo之后，就可以画直线了
                path.lineTo(pointList.get(i).x, pointList.get(i).y);
            }
        }
        path.close();//闭合包围区域，会连接终点和起点
        //画多边形填充区域
        canvas.drawPath(path, paint);
        //画顶点小圆圈
        for (int i = 0; i < pointList.size(); i++) {
            point = pointList.get(i);
            circlePaint.setColor(getContext().getResources().getColor(borderColors[i % borderColors.length]));
            canvas.drawCircle(point.x, point.y, borderRadius, circlePaint);
        }
        // Undoes the rotation so that super.onDraw draws unrotated.
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The integer division happens before the float store: a 300×201 view gets radius 100 and
        // center (150,100).
        radius = Math.min(h, w) / 2;
        centerX = w / 2;
        centerY = h / 2;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        angle = (float) (Math.PI * 2 / count);
        invalidate();
    }

    /**
     * The array is kept by reference, not copied, and must hold at least count entries because
     * drawRegion reads percents[0] through percents[count−1].
     */
    public void setPercents(float[] percents) {
        this.percents = percents;
        invalidate();
    }
}
