// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a line chart with x axis, left/right y axes, grid, fills, circles and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

/**
 * Line chart that, in calcMinMax, takes the x range over all non-empty sets and a y range per axis
 * side (a side with no sets borrows the other side's range, or 0 to 1 when both are empty), then
 * on each draw sizes the content rectangle from the label widths and draws the grid, axes, each
 * set's path, fill, circles and values, and the highlight lines; a tap picks the entry with the
 * smallest x-weighted pixel distance.
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private boolean drawGridBackground;
    private int gridBackgroundColor = 0xFFF0F0F0;
    /**
     * The drag, scale and pinch-zoom flags are only stored: this stub never pans or zooms, unlike
     * MPAndroidChart.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected boolean isEmpty() {
        for (ILineDataSet set : mData.getDataSets()) if (set.getEntryCount() > 0) return false;
        return true;
    }

    @Override
    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] l = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet s : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            float[] t = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? l : r;
            t[0] = Math.min(t[0], set.getYMin());
            t[1] = Math.max(t[1], set.getYMax());
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
        }
        if (l[0] > l[1]) l = r[0] <= r[1] ? r : new float[]{0, 1};
        if (r[0] > r[1]) r = l;
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(l[0], l[1]);
        axisRight.calculate(r[0], r[1]);
    }

    private YAxis axisOf(LineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    private float px(float x) {
        float range = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        return content.left + (x - xAxis.mAxisMinimum) / range * content.width();
    }

    private float py(YAxis axis, float y) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return content.bottom - (y - axis.mAxisMinimum) / range * content.height();
    }

    private void textStyle(AxisBase axis) {
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        textStyle(axis);
        float w = 0;
        for (float v : yLabels(axis)) w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return w + dp(8);
    }

    /**
     * Y labels are always labelCount values spread evenly from the axis minimum to its maximum, as
     * if labels were forced; MPAndroidChart picks rounded intervals unless forcing is enabled.
     */
    private static float[] yLabels(YAxis axis) {
        int n = axis.getLabelCount();
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = axis.mAxisMinimum + i * (axis.mAxisMaximum - axis.mAxisMinimum) / (n - 1);
        return v;
    }

    private float[] xLabels() {
        float min = xAxis.mAxisMinimum, max = xAxis.mAxisMaximum, range = max - min;
        int n = xAxis.getLabelCount();
        if (xAxis.isForceLabelsEnabled()) {
            float[] v = new float[n];
            for (int i = 0; i < n; i++) v[i] = min + i * range / (n - 1);
            return v;
        }
        float step = range / n;
        if (xAxis.getValueFormatter().getDecimalDigits() == 0) step = Math.max(1f, (float) Math.ceil(step));
        float first = (float) Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step) + 1;
        float[] v = new float[Math.max(0, count)];
        for (int i = 0; i < v.length; i++) v[i] = first + i * step;
        return v;
    }

    private void stroke(int color, float widthPx, android.graphics.PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(widthPx);
        paint.setPathEffect(effect);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        boolean bottom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean top = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                && (xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED);
        float xLabelH = dp(xAxis.getTextSize()) + dp(8);
        content.set(getPaddingLeft() + labelWidth(axisLeft) + dp(4), getPaddingTop() + dp(8) + (top ? xLabelH : 0),
                getWidth() - getPaddingRight() - labelWidth(axisRight) - dp(8), getHeight() - getPaddingBottom() - (bottom ? xLabelH : 0));
        if (content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, bottom, top);
        for (int i = 0; i < mData.getDataSetCount(); i++) drawDataSet(canvas, (LineDataSet) mData.getDataSetByIndex(i), i);
        // Only a vertical highlight line is drawn; MPAndroidChart by default draws a horizontal
        // one through the entry as well.
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                LineDataSet set = (LineDataSet) mData.getDataSetByIndex(h.getDataSetIndex());
                if (set == null) continue;
                stroke(set.getHighLightColor(), dp(0.5f), null);
                float x = px(h.getX());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        for (float v : yLabels(axis)) {
            float y = py(axis, v);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), dp(axis.getGridLineWidth()), axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textStyle(axis);
                textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float tx = left ? content.left - dp(4) : content.right + dp(4);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), tx, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum < 0 && axis.mAxisMaximum > 0) {
            stroke(axis.getGridColor(), dp(1), null);
            canvas.drawLine(content.left, py(axis, 0), content.right, py(axis, 0), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            stroke(axis.getAxisLineColor(), dp(axis.getAxisLineWidth()), axis.getAxisLineDashPathEffect());
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom, boolean top) {
        if (!xAxis.isEnabled()) return;
        textStyle(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : xLabels()) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                stroke(xAxis.getGridColor(), dp(xAxis.getGridLineWidth()), xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
            if (bottom) canvas.drawText(label, x, content.bottom + dp(4) + textPaint.getTextSize(), textPaint);
            if (top) canvas.drawText(label, x, content.top - dp(4), textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            stroke(xAxis.getAxisLineColor(), dp(xAxis.getAxisLineWidth()), xAxis.getAxisLineDashPathEffect());
            if (xAxis.getPosition() != XAxis.XAxisPosition.TOP) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, int index) {
        int n = set.getEntryCount();
        if (n == 0) return;
        YAxis axis = axisOf(set);
        int visible = Math.max(1, Math.min(n, (int) Math.ceil(phaseX * n)));
        Path line = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < visible; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(axis, e.getY() * phaseY);
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(x, prevY);
                line.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                line.lineTo(x, y);
            } else {
                // Every mode other than STEPPED and LINEAR uses control points at the horizontal
                // midpoint; MPAndroidChart shapes CUBIC_BEZIER with the set's cubic intensity
                // instead.
                float mid = prevX + (x - prevX) / 2;
                line.cubicTo(mid, prevY, mid, y, x, y);
            }
            prevX = x;
            prevY = y;
        }
        canvas.save();
        canvas.clipRect(content.left, content.top - dp(set.getCircleRadius()), content.right + dp(set.getCircleRadius()), content.bottom);
        if (set.isDrawFilledEnabled() && visible > 1) {
            float fillPos = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : axis.mAxisMinimum;
            float fillY = py(axis, fillPos);
            Path fill = new Path(line);
            fill.lineTo(prevX, fillY);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        stroke(set.getColor(), dp(set.getLineWidth()), set.getDashPathEffect());
        canvas.drawPath(line, paint);
        canvas.restore();
        IValueFormatter formatter = mData.getValueFormatter();
        DecimalFormat plain = new DecimalFormat("###,###,##0.#");
        for (int i = 0; i < visible; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(axis, e.getY() * phaseY);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, index) : plain.format(e.getY());
                canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(2), textPaint);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(s);
            YAxis axis = axisOf(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dist = Math.abs(px(e.getX()) - x) * 4 + Math.abs(py(axis, e.getY()) - y);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        LineDataSet set = (LineDataSet) mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null || h.getEntryIndex() >= set.getEntryCount() ? null : set.getEntryForIndex(h.getEntryIndex());
    }

    @Override
    protected float[] positionFor(Highlight h) {
        LineDataSet set = (LineDataSet) mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : new float[]{px(h.getX()), py(axisOf(set), h.getY() * phaseY)};
    }
}
